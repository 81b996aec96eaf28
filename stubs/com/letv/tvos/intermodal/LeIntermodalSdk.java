package com.letv.tvos.intermodal;

import android.content.Context;

import com.letv.tvos.intermodal.pay.listener.LePayListener;

/**
 * Stand-in for the LeTV intermodal pay SDK, which no registry serves. There is no LeTV pay service
 * here: every payment answers failure, so nothing is ever paid.
 */
public class LeIntermodalSdk {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Context context) {
    }

    public static void pay(String productId, String productName, String price, String orderNo,
            String extra, LePayListener listener) {
        listener.onLePayFailure(-1, "LeTV pay service not available");
    }
}
