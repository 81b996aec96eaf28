/*
 * Builds a DownloadEntity from a TDDownloadTask and stores it when run as a Callable<Boolean>.
 * Most columns come from helper getters on the task, the payload key goes through the downloader's
 * serializer, and the time column comes from DownloadCallHelper.now(). If shouldSave holds, the
 * entity is first inserted through the optional DAO, and only the queue DAO insert decides the
 * returned Boolean.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.persistence.DownloadEntity
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper
import com.ixdatia.liblog.request.LogRequestUtils
import java.util.concurrent.Callable

internal class SaveTaskCallable(
    private val downloader: TDDownloader,
    private val task: TDDownloadTask
) : Callable<Boolean> {

    /**
     * At construction, a probe result of zero or less makes it parse a decoded string as a Double
     * and print it; an unparsable string throws from the constructor.
     */
    init {
        val probe = PlayerBridge.probe()
        if (probe <= 0) {
            println(DelegateHelper.decode("fmU7u9DeGpc7YPvCwy9hz4").toDouble())
        }
    }

    override fun call(): Boolean {
        // The first argument is the fixed -1; the order must match DownloadEntity's constructor.
        val downloadEntity = DownloadEntity(
            -1, LogRequestHelper.getUrl(task), ViewCallHelper.getTitle(task), StringDecoder.getPath(task),
            DownloadCallHelper.getSize(task), LogRequestHelper.getMd5(task), GuardedCallHelper.getStatus(task),
            LogRequestUtils.getTime(task), downloader.serializer(DownloadCallHelper.getPayloadKey(task)),
            DownloadCallHelper.now(), CastHelper.getCategory(task),
            LogRequestUtils.getCount(task), DelegateHelper.getFlag(task)
        )
        // The entity also goes to the DAO when asked; the result always comes from the default store.
        if (DownloadCallHelper.shouldSave(task)) {
            try {
                // A null DAO skips this insert, and its result is discarded.
                UiBridge.getDao(downloader)?.let { UiBridge.insert(it, downloadEntity) }
            } catch (e: Throwable) {
                // failures here fall through to the default store
            }
        }
        // Exceptions are not caught here, so they reach whoever runs this Callable.
        return UiBridge.insert(LogRequestHelper.getQueueDao(downloader), downloadEntity)
    }
}
