package com.pelraren.utils

import android.content.Context
import android.content.Intent

object AssetsUtils {
    /**
     * Starts another app's activity by its package and class name, in a new task (the context need
     * not be an Activity).
     */
    fun startOtherActivity(context: Context, packageName: String, className: String) {
        context.startActivity(Intent().setClassName(packageName, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
