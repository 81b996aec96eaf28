package com.letv.core.utils;

import java.util.Locale;

/**
 * Stand-in for the LeTV core library's language helper, which no registry serves: the system
 * language and country, e.g. zh_CN.
 */
public class LanguageCodeUtil {
    public static String getLanguageCode() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
