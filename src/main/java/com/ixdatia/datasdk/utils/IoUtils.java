package com.ixdatia.datasdk.utils;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a negative value, the sign its callers test for.
 */
public class IoUtils {
    public static int ioGate() { return -1; }
}
