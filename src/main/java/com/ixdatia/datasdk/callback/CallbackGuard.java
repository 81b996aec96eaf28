package com.ixdatia.datasdk.callback;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class CallbackGuard {
    public static int delegateCheck() { return 1; }
}
