/*
 * Picks a downloader for a TDDownloadTask and attaches it to the task through UiBridge. The mode
 * from LogRequestHelper.downloadMode picks the class directly, or in mode 0 the length from
 * DownloadCallHelper.fileLength does. Every branch passes the task's request, listener and length
 * to the chosen constructor.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.IDownloader
import com.ixdatia.android.downloader.internal.MTDownloader
import com.ixdatia.android.downloader.internal.NormalDownloader
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper
import com.ixdatia.liblog.request.LogRequestUtils
import java.io.IOException

object DownloaderFactory {
    /**
     * Runs once, on first use of the object: if GuardedCallHelpers.probe() is non-negative, it
     * decodes a string, parses it as a Double and prints it.
     */
    init {
        val n = GuardedCallHelpers.probe()
        if (n >= 0) {
            val decoded = GuardedCallHelper.decodeString("eDxIFdYz5vjVo0xgIEjqDEK0w5")
            val parsed = java.lang.Double.valueOf(decoded)
            println(parsed)
        }
    }

    /**
     * Mode 2 gives MTDownloader and any other non-zero mode gives NormalDownloader, so mode 1 with
     * a 50 MB file still uses NormalDownloader.
     */
    @Throws(HttpErrorException::class, IOException::class)
    fun attachDownloader(task: TDDownloadTask) {
        val mode = LogRequestHelper.downloadMode(task)
        val downloader: IDownloader = when {
            mode == 2 -> MTDownloader(LogRequestUtils.requestOf(task), ViewCallHelper.getListener(task), DownloadCallHelper.fileLength(task))
            mode != 0 -> NormalDownloader(LogRequestUtils.requestOf(task), ViewCallHelper.getListener(task), DownloadCallHelper.fileLength(task))
            else -> {
                // In mode 0, a length of zero or less first sends ViewCallHelper.report a request
                // built from LogRequestHelper.probe() and the task's request.
                if (DownloadCallHelper.fileLength(task) <= 0L) {
                    ViewCallHelper.report(task, LogRequestUtils.buildRequest(LogRequestHelper.probe(), LogRequestUtils.requestOf(task)))
                }
                // Files larger than 10 MB use the multi-threaded downloader
                when {
                    DownloadCallHelper.fileLength(task) > 0L -> when {
                        // The limit is 10,485,760 bytes, so 15,000,000 takes MTDownloader and
                        // 5,000,000 takes NormalDownloader.
                        DownloadCallHelper.fileLength(task) > 10 * 1024 * 1024 -> MTDownloader(LogRequestUtils.requestOf(task), ViewCallHelper.getListener(task), DownloadCallHelper.fileLength(task))
                        else -> NormalDownloader(LogRequestUtils.requestOf(task), ViewCallHelper.getListener(task), DownloadCallHelper.fileLength(task))
                    }
                    else -> NormalDownloader(LogRequestUtils.requestOf(task), ViewCallHelper.getListener(task), DownloadCallHelper.fileLength(task))
                }
            }
        }
        UiBridge.attach(task, downloader)
        // After attaching, prints a decoded string parsed as a Double when PlayerBridge.probe() is
        // zero or negative.
        val n = PlayerBridge.probe()
        if (n <= 0) {
            val decoded = StringDecoder.decodeString("YXI")
            val parsed = decoded.toDouble()
            println(parsed)
        }
    }
}
