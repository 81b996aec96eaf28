package com.konka.tvpay;

import android.content.Context;
import android.util.Log;

import com.konka.tvpay.data.bean.builder.KonkaPayOrderBuilder;

/**
 * Stand-in for the Konka TV pay SDK, which no registry serves. There is no Konka pay service here:
 * no pay screen opens and the order stays unpaid.
 */
public class KKPayClient {

    public KKPayClient(Context context) {
    }

    public void pay(Context context, KonkaPayOrderBuilder order) {
        Log.i("KKPayClient", "Konka pay service not available, order " + order.getCpOrderId() + " unpaid");
    }
}
