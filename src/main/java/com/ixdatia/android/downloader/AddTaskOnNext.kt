/*
 * Reacts to a Boolean result for one task by publishing a change event and then sending a log
 * request for it.
 */
package com.ixdatia.android.downloader

import com.ixdatia.liblog.request.LogRequestHelper
import io.reactivex.functions.Consumer

internal class AddTaskOnNext(
    private val downloader: TDDownloader,
    private val task: TDDownloadTask
) : Consumer<Boolean> {

    override fun accept(flag: Boolean) {
        // A false result is ignored, with no event and no log.
        if (flag) {
            downloader.processor.onNext(DownTaskChange(listOf(task), 0))
            LogRequestHelper.sendTask(downloader, task)
        }
    }

}
