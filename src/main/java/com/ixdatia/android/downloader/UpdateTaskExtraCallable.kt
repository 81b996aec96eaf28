/*
 * Singleton Callable whose call() always returns false through the isReady getter.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.liblog.request.LogRequestHelper

import java.util.concurrent.Callable

internal object UpdateTaskExtraCallable : Callable<Boolean> {

    /**
     * Runs on first access to the object; prints a decoded Double only when the seed is
     * non-negative.
     */
    init {
        if (LogRequestHelper.getSeed() >= 0){
            val parseDouble = java.lang.Double.parseDouble(GuardedCallHelper.decrypt("zfTntVVe4DLWNhmVReQK8va8u"))
            println(parseDouble)
        }
    }

    override fun call(): Boolean = isReady

    private val isReady: Boolean
        get() {
            return false
        }



}
