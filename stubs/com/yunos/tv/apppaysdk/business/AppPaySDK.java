package com.yunos.tv.apppaysdk.business;

import android.app.Application;

import com.yunos.tv.apppaysdk.business.listener.CreateOrderCallBack;
import com.yunos.tv.apppaysdk.business.parameters.CreateOrderParams;

/**
 * Stand-in for the AliTV app pay SDK, which no registry serves. There is no AliTV pay service
 * here: every order request fails, so nothing is ever paid.
 */
public class AppPaySDK {
    private static AppPaySDK instance;

    public static void init(Application application, String appKey, String appSecret) {
        instance = new AppPaySDK();
    }

    public static AppPaySDK getInstance() {
        if (instance == null) {
            instance = new AppPaySDK();
        }
        return instance;
    }

    public void createOrder(CreateOrderParams params, CreateOrderCallBack callBack) {
        callBack.requestFailure("AliTV pay service not available", null);
    }

    public void destroy() {
        instance = null;
    }
}
