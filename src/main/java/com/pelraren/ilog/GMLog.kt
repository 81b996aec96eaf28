package com.pelraren.ilog

import android.util.Log

/**
 * Log of the user-centre client (com.pelraren.sdk); Java callers reach it as GMLog.INSTANCE.
 */
object GMLog {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
