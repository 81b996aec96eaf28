package com.letv.core.utils;

/**
 * Stand-in for the LeTV core library's string checks, which no registry serves.
 */
public class StringUtils {
    /** Null, empty or blank. */
    public static boolean isStringEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Null, empty, or the text "null". */
    public static boolean equalsNull(String text) {
        return text == null || text.isEmpty() || "null".equalsIgnoreCase(text);
    }
}
