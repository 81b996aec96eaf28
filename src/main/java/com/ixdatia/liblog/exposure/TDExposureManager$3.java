package com.ixdatia.liblog.exposure;

import com.ixdatia.datasdk.DataSdkHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.TypeAdapterHelper;
import com.ixdatia.datasdk.callback.CallbackGate;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.RequestTypeHelper;

class TDExposureManager$3 {
    /**
     * Sized to the count of ExposureUIType constants, so every ordinal has a slot; unset slots
     * stay 0.
     */
    static final int[] $SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType = new int[RequestTypeHelper.getExposureUITypes().length];

    // maps ExposureUIType ordinals to switch indices; missing constants are skipped
    static {
        try {
            // Writes 1 through 5 in order. The first write goes to the field directly and the rest
            // go through getSwitchMap.
            $SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType[LogRequestUtils.ordinalOf(DataSdkHelper.getExposureUIType())] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            getSwitchMap()[LogRequestUtils.ordinalOf(ObjectCastHelper.getExposureUIType())] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            getSwitchMap()[LogRequestUtils.ordinalOf(RequestTypeHelper.getExposureUIType())] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            getSwitchMap()[LogRequestUtils.ordinalOf(TypeAdapterHelper.getExposureUIType())] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            getSwitchMap()[LogRequestUtils.ordinalOf(TypeAdapterHelper.getNextExposureUIType())] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * Returns the table only when the flow key is zero or negative, and null otherwise.
     */
    public static int[] getSwitchMap() {
        int flag = CallbackGate.flowKey();
        if (flag <= 0) {
            return $SwitchMap$com$ixdatia$liblog$exposure$ExposureUIType;
        }
        return null;
    }
}
