package com.ralrovel.bokecc.sqaredancetv.utils;

import android.text.TextUtils;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;

/**
 * Questions about the channel the build is made for (SqareApplication.getPayChannel()).
 */
public class ChannelUtil {

    private static final String CHANNEL_BSL = "bsl";
    private static final String CHANNEL_HUANWANG = "huanwang";
    private static final String CHANNEL_CIBN = "cibn";

    /**
     * The BSL channel: its own dialog colours and the music entry.
     */
    public static boolean checkBSLPay() {
        return TextUtils.equals(SqareApplication.getPayChannel(), CHANNEL_BSL);
    }

    /**
     * Huanwang devices pay by their own QR screens, without an order made here.
     */
    public static boolean checkHuanwangPay() {
        return TextUtils.equals(SqareApplication.getPayChannel(), CHANNEL_HUANWANG);
    }

    /**
     * The app's own pay: WeChat public-account QR, no device pay SDK.
     */
    public static boolean checkOwerPay() {
        return TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_WEIXIN);
    }

    /**
     * CIBN licence boxes: AMS auth at start and play reports.
     */
    public static boolean checkIsCIBN() {
        return TextUtils.equals(SqareApplication.getPayChannel(), CHANNEL_CIBN);
    }
}
