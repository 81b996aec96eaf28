/*
 * Forwards debug and error messages to android.util.Log under the given tag.
 */
package com.pelraren.utils

import android.util.Log

object KLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
