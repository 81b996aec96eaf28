package com.ralrovel.bokecc.sqaredancetv.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringUtils {

    private static final String IMAGE_HOST = "https:";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Yuan to fen: "12.5" gives "1250". Empty or unreadable text gives "0".
     */
    public static String changeY2F(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * Fen to yuan: "1250" gives "12.5", "1200" gives "12". Empty or unreadable text gives "0".
     */
    public static String changeF2Y(String fen) {
        try {
            BigDecimal yuan = new BigDecimal(fen.trim()).movePointLeft(2).stripTrailingZeros();
            return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * The backend sends image addresses without a scheme ("//host/pic.jpg"); they get https.
     */
    public static String addHttpUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return url.startsWith("//") ? IMAGE_HOST + url : IMAGE_HOST + "//" + url;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNO(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
