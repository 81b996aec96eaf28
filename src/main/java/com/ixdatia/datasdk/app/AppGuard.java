package com.ixdatia.datasdk.app;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class AppGuard {
    public static int guardCheck() { return 1; }
}
