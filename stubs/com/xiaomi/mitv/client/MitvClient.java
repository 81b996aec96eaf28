package com.xiaomi.mitv.client;

import android.content.Context;

import com.xiaomi.mitv.entity.OrderInfoParam;
import com.xiaomi.mitv.exception.MitvCommonException;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the Xiaomi TV pay SDK, which no registry serves. There is no Xiaomi pay server
 * here: no short key for a price tag can be made, so no order is ever paid.
 */
public class MitvClient {

    public static void initContext(Context context) {
    }

    public static String createShortkey(OrderInfoParam param, int width, int height, boolean debug)
            throws MitvCommonException, UnsupportedEncodingException {
        throw new MitvCommonException("Xiaomi pay server not available, order "
                + param.getCustomerOrderId() + " unpaid");
    }
}
