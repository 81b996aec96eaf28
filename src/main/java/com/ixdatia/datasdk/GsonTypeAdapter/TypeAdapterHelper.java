package com.ixdatia.datasdk.GsonTypeAdapter;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a negative value, the sign its callers test for.
 */
public class TypeAdapterHelper {
    public static com.ixdatia.liblog.exposure.ExposureUIType getExposureUIType() { return GuardedCallHelpers.feedDynamic(); }
    public static com.ixdatia.liblog.exposure.ExposureUIType getNextExposureUIType() { return GuardedCallHelpers.circleList(); }
    public static String decode(String text) { return text; }
    public static int flag() { return -1; }
}
