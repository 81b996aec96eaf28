/*
 * Starts one download task on a TDDownloader when run as a Callable. If
 * GuardedCallHelper.checkTask rejects the task, the call returns false. Otherwise it emits a
 * DownStateChange with value 0 to the downloader's processor and submits a log request. Then,
 * holding the downloader's lock, it attaches progress and state consumers and posts the task to a
 * handler chosen by which downloader resolves the task.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.MTDownloader
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.request.LogRequestHelper
import com.ixdatia.liblog.request.LogRequestUtils

import java.io.IOException
import java.util.concurrent.Callable

internal class ExecuteTaskCallable(internal val downloader: TDDownloader, task: TDDownloadTask) :
        Callable<Boolean> {

    internal val task = task

    @Throws(HttpErrorException::class, IOException::class)
    override fun call(): Boolean {
        val task = task
        // A true result from checkTask stops the call here, so no state change is emitted for the
        // task.
        if (GuardedCallHelper.checkTask(task)) {
            return false
        }
        downloader.processor.onNext(DownStateChange(task, StringDecoder.stateFor(task), 0))
        ObjectCastHelper.submit(LogRequestHelper.get(), task)

        synchronized(downloader) {
            // When observeDownload returns null, no progress consumer is attached, but state is
            // still observed.
            task.observeDownload()?.subscribe(ProgressConsumer<Any>(this))
            task.observeState().subscribe(TaskProgressConsumer<Any>(this), ExecuteTaskErrorConsumer<Any>(this))
            /**
             * 任务由MTDownloader下载时，投递到另一个处理器
             */
            if (DownloadCallHelper.resolve(task) is MTDownloader) {
                PlayerBridge.post(LogRequestUtils.handlerOf(downloader), task)
            } else {
                PlayerBridge.post(DelegateHelper.handlerOf(downloader), task)
            }
            return true
        }
    }

}
