/*
 * Supplies threads to an executor: each call to newThread wraps the given Runnable in a new Thread
 * and names it with a string built from a fixed short-code table.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.liblog.request.LogRequestHelper

import java.util.concurrent.ThreadFactory

internal object MtThreadFactory : ThreadFactory {

    init {
        if (LogRequestHelper.guardValue() >= 0) {
            println(java.lang.Float.valueOf(GuardedCallHelpers.decode("V0B3yO7QAo2yRTZx072LrRfWo")))
        }
    }

    /**
     * Holds 16 entries, the same number passed as the third argument to buildString in newThread.
     */
    private val shortCodes: ShortArray = shortArrayOf(3122, 3106, 3179, 3115, 3122, 3179, 3106, 3113, 3121, 3112, 3114, 3113, 3111, 3106, 3107, 3124)

    override fun newThread(r: Runnable): Thread {
        val name = DelegateHelper.buildString(shortCodes, 0, 16, 3142)
        val thread = Thread(r)
        // The name is set before the thread is returned, so no caller can start it unnamed.
        GuardedCallHelper.setName(thread, name)
        return thread
    }
}
