package com.letv.core.utils;

import android.os.Build;

/**
 * Stand-in for the LeTV core library's device facts, which no registry serves. This is no LeTV
 * device: it has no LeTV device key, and the model is Android's.
 */
public class LetvManagerUtil {
    public static String getLetvDeviceKey() {
        return "";
    }

    public static String getLetvModel() {
        return Build.MODEL;
    }
}
