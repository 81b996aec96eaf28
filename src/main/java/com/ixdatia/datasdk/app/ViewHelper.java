package com.ixdatia.datasdk.app;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a positive value, the sign its callers test for.
 */
public class ViewHelper {
    public static int flag() { return 1; }
    public static void setText(Object view, Object text) { GuardedCallHelper.setText(view, text); }
}
