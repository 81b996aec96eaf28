package com.ixdatia.datasdk;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a negative value, the sign its callers test for.
 */
public class DataSdkHelper {
    public static com.ixdatia.liblog.exposure.ExposureUIType getExposureUIType() { return CastHelper.defaultUIType(); }
    public static int flowKey() { return -1; }
}
