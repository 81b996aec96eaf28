package com.ixdatia.liblog.callback;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a negative value, the sign its callers test for.
 */
public class LogCallbackGuard {
    public static int viewCheck() { return -1; }
}
