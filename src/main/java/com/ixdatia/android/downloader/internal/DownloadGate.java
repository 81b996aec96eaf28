package com.ixdatia.android.downloader.internal;

/**
 * Gate values and call-through helpers of the same kind as the other gate classes: each gate
 * returns a negative value, the sign its callers test for.
 */
public class DownloadGate {
    public static int gateValue() { return -1; }
}
