/*
 * Parses one order with Gson and sends it through ChannelPay twice, once per channel, with a
 * listener that records each outcome as a string.
 */
package com.caldedex.channelpay;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Kukai and Shafa orders go through ChannelPay; without a pay service they stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPayTest {
    @Test
    public void orderOfThousandsOfYuanIsSentAndAnswersUnpaid() {
        Payment payment = new Gson().fromJson(
                "{\"order_no\":\"N1\",\"product_id\":\"7\",\"product_name\":\"VIP\",\"price\":\"123456\"}",
                Payment.class);
        // The list holds "paid" for a success and the message for an error, so its size counts the
        // callbacks from both calls.
        final List<String> results = new ArrayList<>();
        OnCallbackPaymentListener listener = new OnCallbackPaymentListener() {
            @Override
            public void paySucess() {
                results.add("paid");
            }

            @Override
            public void payOnError(String message) {
                results.add(message);
            }
        };
        ChannelPay pay = ChannelPay.Companion.getPurchase(RuntimeEnvironment.getApplication());
        pay.startPayment(payment, ChannelPayConstants.PAYCHANNEL_TYPE_KUKAI, listener);
        pay.startPayment(payment, ChannelPayConstants.PAYCHANNEL_TYPE_SHAFA, listener);
        // The two payments give one callback between them, and neither is "paid": the only outcome
        // is the error message, matched exactly, trailing space included.
        assertEquals(1, results.size());
        assertEquals("订单信息请求出错 ", results.get(0));
    }
}
