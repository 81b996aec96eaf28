/*
 * Keeps the screen on and bright through one static wake lock: acquireWakeLock creates and
 * acquires it only while none is stored, and releaseWakeLock releases and clears it, so a later
 * acquire builds a fresh lock.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * WakeLock工具类
 */
public class WakeLockUtils {

    private static PowerManager.WakeLock wakeLock;

    /**
     * 获取WakeLock锁，防止息屏
     */
    public static void acquireWakeLock(Context context, Class clazz) {
        if (wakeLock == null) {
            //PowerManager用来控制CPU，屏幕，键盘灯的电源状态
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ON_AFTER_RELEASE keeps the screen lit a little longer after release; the lock's tag
            // is the caller class's canonical name.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, clazz.getCanonicalName());
            wakeLock.acquire();
        }
    }

    /**
     * 释放WakeLock锁
     */
    public static void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

}
