package com.ixdatia.liblog.request;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class RequestTypeHelper {
    public static com.ixdatia.liblog.exposure.ExposureUIType[] getExposureUITypes() { return com.ixdatia.liblog.exposure.ExposureUIType.values(); }
    public static com.ixdatia.liblog.exposure.ExposureUIType getExposureUIType() { return com.ixdatia.liblog.exposure.ExposureUIType.MULTIPLE_COLUMNS_SINGLE_PAGE; }
}
