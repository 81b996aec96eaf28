package com.pelraren.commondr.util

import android.util.Log

/**
 * Debug and error lines to the Android log, under the caller's tag or this one.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
