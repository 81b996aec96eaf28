/*
 * Holds one Handler bound to the main looper. runOnUiThread runs a task inline when already on the
 * main thread and posts it otherwise, while postDelayed always queues it.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or later.
 */
public class BackgroundTasks {

    private static final BackgroundTasks INSTANCE = new BackgroundTasks();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }

    public void runOnUiThread(Runnable runnable) {
        // Running inline on the main thread runs the task before this call returns, instead of
        // after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
