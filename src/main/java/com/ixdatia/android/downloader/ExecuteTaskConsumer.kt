/*
 * ExecuteTaskConsumer receives the Boolean result of a submission and does nothing with it.
 * ExecuteTaskOnError handles a failure by emitting a DownStateChange with value 2 for the task,
 * then passing the throwable to StringDecoder.reportFailure.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.utils.StringDecoder

import io.reactivex.functions.Consumer

internal object ExecuteTaskConsumer : Consumer<Boolean> {
    override fun accept(submit: Boolean) {
    }
}

internal class ExecuteTaskOnError(private val downloader: TDDownloader, private val task: TDDownloadTask) : Consumer<Throwable> {

    init {
        // A decoded message is printed only when the guard value is zero or negative.
        if (StringDecoder.guardValue() <= 0) {
            println(DelegateHelper.decode("XmFSn1"))
        }
    }

    override fun accept(throwable: Throwable) {
        downloader.processor.onNext(DownStateChange(task, StringDecoder.stateOf(task), 2))
        StringDecoder.reportFailure(task, throwable)
        // This check reads GuardedCallHelper's guard value, not StringDecoder's as the constructor
        // does.
        if (GuardedCallHelper.guardValue() <= 0) {
            println(DownloaderHelper.decode("QWkNpHERr7OvzEEFsqh5Nq6"))
        }
    }
}
