/*
 * Reports whether the running Android SDK level is at least Oreo or at least Nougat.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.os.Build;

public class DeviceUtils {

    public static boolean isVersionMoreO(){
        return  Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isVersionMoreN(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
