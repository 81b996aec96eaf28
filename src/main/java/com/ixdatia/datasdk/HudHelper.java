package com.ixdatia.datasdk;

/**
 * Call-through helper of the same kind as the other gate classes.
 */
public class HudHelper {
    public static void updateSeekCost(Object holder, long cost) { CastHelper.applySeek(holder, cost); }
}
