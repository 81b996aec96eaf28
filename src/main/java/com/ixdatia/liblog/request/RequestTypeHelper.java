package com.ixdatia.liblog.request;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class RequestTypeHelper {
    public static com.ixdatia.liblog.exposure.ExposureUIType[] getExposureUITypes() { return LogRequestHelper.exposureUITypes(); }
    public static com.ixdatia.liblog.exposure.ExposureUIType getExposureUIType() { return LogRequestHelper.multipleColumnsSinglePage(); }
}
