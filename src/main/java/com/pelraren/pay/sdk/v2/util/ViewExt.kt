/*
 * Shortcuts that set a View's visibility to GONE, INVISIBLE or VISIBLE.
 */
package com.pelraren.pay.sdk.v2.util

import android.view.View

fun View.setViewGone() {
    visibility = View.GONE
}

fun View.setViewInVisible() {
    visibility = View.INVISIBLE
}

fun View.setViewVisible() {
    visibility = View.VISIBLE
}
