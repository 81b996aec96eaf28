package com.ixvevio.pay;

import android.app.Application;

/**
 * Stand-in for the sofa-style (Shafa) TV pay SDK, which no registry serves. There is no pay
 * service here: every order answers code 2 (order request failed) and is never paid.
 */
public class TVPayment {

    /** What a callback gets besides its code. */
    public static class Info {
        public String callbackOrderID;
    }

    public interface PayCallback {
        void onCallback(int code, Info info);
    }

    private static Application application;

    public static void init(Application app, String appId, String appKey) {
        application = app;
    }

    public static void create(PayInfo payInfo, PayCallback callback) {
        Info info = new Info();
        info.callbackOrderID = payInfo.customData == null ? null : payInfo.customData.optString("order_no");
        callback.onCallback(2, info);
    }
}
