package com.ixdatia.datasdk.app;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class AppHelper {
    public static String decode(short[] data, int offset, int count, int key) { return GuardedCallHelper.decodeChars(data, offset, count, key); }
    public static String prefix() { return Constants.getBaseUrl(); }
    public static int flag() { return 1; }
}
