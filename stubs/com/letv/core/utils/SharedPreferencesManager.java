package com.letv.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the LeTV core library's preferences, which no registry serves: one preferences file
 * of the app, opened by init.
 */
public class SharedPreferencesManager {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("letv_pay", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }
}
