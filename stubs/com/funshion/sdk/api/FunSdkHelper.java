package com.funshion.sdk.api;

import android.content.Context;

import com.funshion.sdk.api.callback.IFunInitCallback;
import com.funshion.sdk.api.callback.IFunPayOrderCallback;

/**
 * Stand-in for the Funshion TV pay SDK, which no registry serves. Init succeeds, but there is no
 * Funshion pay service here, so every order fails and nothing is ever paid.
 */
public class FunSdkHelper {
    private static FunSdkHelper instance;

    public static synchronized FunSdkHelper getInstance() {
        if (instance == null) {
            instance = new FunSdkHelper();
        }
        return instance;
    }

    public void funInit(Context context, IFunInitCallback callback) {
        callback.onInitSuccess("init");
    }

    public void funPayOrder(PayOrderData data, IFunPayOrderCallback callback) {
        callback.onPayOrderFailed(-1, "Funshion pay service not available");
    }

    public void funOnPayOrderCompleted(boolean success) {
    }
}
