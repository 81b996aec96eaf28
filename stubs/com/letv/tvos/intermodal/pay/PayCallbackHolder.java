package com.letv.tvos.intermodal.pay;

import com.letv.tvos.intermodal.pay.listener.OnLePayListener;

/**
 * Stand-in for the LeTV pay SDK's holder of the caller's pay listener while its pay screen is
 * open, which no registry serves.
 */
public class PayCallbackHolder {
    private static OnLePayListener callback;

    public static void setCallback(OnLePayListener listener) {
        callback = listener;
    }

    public static OnLePayListener getCallback() {
        return callback;
    }

    public static void clear() {
        callback = null;
    }
}
