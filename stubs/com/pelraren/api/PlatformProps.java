/*
 * Part of the stand-in for the TV maker's platform API (com.pelraren.api, no public artifact).
 * Platform properties are the device's system properties (android.os.SystemProperties); on a box
 * without the platform nothing has set them, so they read as the caller's default.
 */
package com.pelraren.api;

import android.os.SystemProperties;

final class PlatformProps {
    private PlatformProps() {
    }

    static String get(String key, String def) {
        return key == null || key.isEmpty() ? def : SystemProperties.get(key, def);
    }

    static void set(String key, String value) {
        SystemProperties.set(key, value == null ? "" : value);
    }

    /** The platform publishes its API level here; a box without the platform has none (0). */
    static int apiVersion() {
        return SystemProperties.getInt("pelraren.api.version", 0);
    }
}
