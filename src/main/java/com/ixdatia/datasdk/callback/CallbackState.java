package com.ixdatia.datasdk.callback;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a negative value, the sign its callers test for.
 */
public class CallbackState {
    public static int flag() { return -1; }
}
