package com.letv.tvos.intermodal;

import android.content.Context;
import android.content.Intent;

import com.letv.core.utils.SharedPreferencesManager;
import com.letv.tvos.intermodal.pay.PayCallbackHolder;
import com.letv.tvos.intermodal.pay.activity.PayActivity;
import com.letv.tvos.intermodal.pay.listener.LePayListener;
import com.letv.tvos.intermodal.pay.listener.OnLePayListener;

/**
 * Stand-in for the LeTV intermodal pay SDK's entry, which no registry serves: pay (and the older
 * getInstance().payCp) opens the SDK's pay screen, whose server stand-ins answer that the LeTV pay
 * server cannot be reached, so nothing is ever paid. Before init there is no screen to open and
 * pay answers failure at once.
 */
public class LeIntermodalSdk {
    private static boolean debug;
    private static Context appContext;
    private static final LeIntermodalSdk INSTANCE = new LeIntermodalSdk();

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferencesManager.init(appContext);
    }

    public static void pay(String productId, String productName, String price, String orderNo,
            String extra, final LePayListener listener) {
        getInstance().payCp(appContext, productId, productName, price, orderNo, extra, new OnLePayListener() {
            @Override
            public void onLePaySuccess() {
                listener.onLePaySuccess();
            }

            @Override
            public void onLePayFailure(int code, String message) {
                listener.onLePayFailure(code, message);
            }
        });
    }

    /** The older SDK's entry: one instance whose payCp does what pay does. */
    public static LeIntermodalSdk getInstance() {
        return INSTANCE;
    }

    public void payCp(Context context, String productId, String productName, String price,
            String orderNo, String extra, OnLePayListener listener) {
        if (appContext == null) {
            listener.onLePayFailure(-1, "LeTV pay SDK not initialised");
            return;
        }
        PayCallbackHolder.setCallback(listener);
        appContext.startActivity(new Intent(appContext, PayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
