package com.pelraren.commondr

import android.content.Context

/**
 * Holds the application context that DataReporter.register hands in, for the collectors that are
 * objects and so take no context of their own.
 */
object ContextManager {
    var context: Context? = null
        private set

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun unRegister() {
        context = null
    }

    fun isRegister(): Boolean = context != null
}
