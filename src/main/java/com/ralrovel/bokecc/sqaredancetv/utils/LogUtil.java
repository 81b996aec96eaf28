/*
 * Every log call, with or without a tag, ends in an empty method; TAG is only the default tag.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

public class LogUtil {

    public static String TAG = "Test";

    public static void e(String message) {
        e(TAG, message);
    }

    // 日志输出已关闭
    public static void e(String tag, String message) {
    }

}
