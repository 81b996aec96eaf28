package com.ixdatia.ijk.widget;

/**
 * Build choices of the Exo player.
 */
public final class DemoUtil {
    private DemoUtil() {
    }

    /** No extension renderers (ffmpeg, opus, vp9) are built into this app. */
    public static boolean useExtensionRenderers() {
        return false;
    }
}
