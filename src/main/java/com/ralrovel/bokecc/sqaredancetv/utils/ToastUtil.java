/*
 * Every request goes through one main-looper Handler, so the toast field is read and written only
 * on the main thread.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;

/**
 * Toasts on the application context, from any thread; a new toast replaces the one showing.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToastShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToastLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showToast(String msg, int duration) {
        // The request is posted even when the caller is already on the main thread, so toasts run
        // in the order they were asked for.
        handler.post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            // duration is passed through as given; the two helpers pass Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG.
            toast = Toast.makeText(SqareApplication.getAppContext(), msg, duration);
            toast.show();
        });
    }
}
