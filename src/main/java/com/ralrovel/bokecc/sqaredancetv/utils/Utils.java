package com.ralrovel.bokecc.sqaredancetv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;

    /**
     * Whether the activity's theme makes its window translucent or floating.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean result = array.getBoolean(0, false) || array.getBoolean(1, false);
        array.recycle();
        return result;
    }

    /**
     * Clears the fixed orientation of a translucent activity, which Android 8.0 refuses to start.
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A UUID that stays the same for this device.
     */
    public static String getUUID(Context context) {
        return UUID.nameUUIDFromBytes(getDeviceID(context).getBytes()).toString();
    }

    /**
     * "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String millsecondsToStr(int milliseconds) {
        int seconds = Math.max(milliseconds, 0) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True for a second click within half a second of the last one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /**
     * The list cut into rows of size items; the last row holds the rest.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> rows = new ArrayList<>();
        if (list == null || size <= 0) {
            return rows;
        }
        for (int i = 0; i < list.size(); i += size) {
            rows.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return rows;
    }

    /**
     * A count in 万 (10^4) or 亿 (10^8) from those sizes on, with one decimal when decimal is set.
     */
    public static String converttoYi(String count, boolean decimal) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        int scale = decimal ? 1 : 0;
        if (value.compareTo(BigDecimal.valueOf(100000000L)) >= 0) {
            return value.divide(BigDecimal.valueOf(100000000L), scale, RoundingMode.DOWN).toPlainString() + "亿";
        }
        if (value.compareTo(BigDecimal.valueOf(10000L)) >= 0) {
            return value.divide(BigDecimal.valueOf(10000L), scale, RoundingMode.DOWN).toPlainString() + "万";
        }
        return value.toPlainString();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
