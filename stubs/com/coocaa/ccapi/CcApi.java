package com.coocaa.ccapi;

import android.content.Context;

/**
 * Stand-in for the Coocaa (Kukai) pay SDK, which no registry serves. There is no Coocaa pay
 * service here, so every purchase answers failed (result code 1): unpaid.
 */
public class CcApi {

    public interface PurchaseCallBack {
        void pBack(int resultCode, String resultMsg, String userLevel, String extInfo,
                String accBal, String payWay, String address);
    }

    public CcApi(Context context) {
    }

    public void purchase(OrderData order, PurchaseCallBack callBack) {
        callBack.pBack(1, order.getTradeId(), "", "pay service not available", "", "", "");
    }
}
