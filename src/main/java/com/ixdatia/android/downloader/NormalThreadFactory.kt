/*
 * Hands out threads for an executor: newThread wraps the Runnable in a new Thread, then names it
 * from a fixed short-code table before returning it.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.liblog.callback.ViewCallHelper

import java.util.concurrent.ThreadFactory

internal object NormalThreadFactory : ThreadFactory {

    init {
        if (ObjectCastHelper.guardValue() >= 0) {
            println(java.lang.Float.valueOf(ViewCallHelper.decode("DZ6YB3NVCGkn7cgEuEtBdz5H4HQ")))
        }
    }

    /**
     * Holds 20 entries, the same number passed as the third argument to buildString, so changing
     * its length means changing that argument too.
     */
    private val shortCodes: ShortArray = shortArrayOf(1718, 1702, 1775, 1708, 1709, 1712, 1711, 1699, 1710, 1775, 1702, 1709, 1717, 1708, 1710, 1709, 1699, 1702, 1703, 1712)

    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r)
        val name = DownloaderHelper.buildString(shortCodes, 0, 20, 1730)
        // The thread is named before it is returned, so any caller starts an already named thread.
        GuardedCallHelper.setName(thread, name)
        return thread
    }
}
