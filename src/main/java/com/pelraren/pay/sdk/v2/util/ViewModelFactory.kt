/*
 * Wraps a lambda as a ViewModelProvider.Factory whose create ignores the requested class and casts
 * whatever the lambda returns.
 */
package com.pelraren.pay.sdk.v2.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactory {
    fun <T> build(method: () -> T) = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            return method() as VM
        }
    }
}
