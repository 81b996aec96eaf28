package com.ixdatia.datasdk.utils;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class UtilsFlag {
    public static int flowKey() { return 1; }
}
