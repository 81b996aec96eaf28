/*
 * Reports whether the device has a finger touchscreen, based on the configuration's touchscreen
 * value. A null context, or any other value, gives false. The no-argument form uses the
 * application context.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;

/**
 * 屏幕帮助类
 */

public class ScreenUtils {
    /**
     * 判断是否支持触摸屏
     */
    public static boolean getTouchscreen(Context context) {
        if (null == context) {
            return false;
        }
        // 1 is Configuration.TOUCHSCREEN_NOTOUCH and 3 is TOUCHSCREEN_FINGER; other values, such
        // as stylus, fall through to false.
        if (1 == context.getResources().getConfiguration().touchscreen) {
            return false;
        }
        return 3 == context.getResources().getConfiguration().touchscreen;
    }

    public static boolean getTouchscreen() {
        return getTouchscreen(SqareApplication.getAppContext());
    }
}
