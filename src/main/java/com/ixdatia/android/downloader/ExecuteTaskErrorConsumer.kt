/*
 * Handles an error from a download task's Rx chain: it sends the failure notice, posts a state
 * change for the task to the downloader's processor, then reports the error.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.datasdk.utils.StringDecoder

import io.reactivex.functions.Consumer

internal class ExecuteTaskErrorConsumer<T>(private val owner: ExecuteTaskCallable) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        DownloadCallHelper.notifyFailed(owner.task, t)
        val downloader = owner.downloader
        val processor = downloader.processor
        val task: TDDownloadTask = owner.task
        // This runs after notifyFailed, so processor subscribers get the state change only after
        // the failure notice for the same task.
        processor.onNext(DownStateChange(task, StringDecoder.getCode(task), 2))
        StringDecoder.reportError(owner.task, t)
    }

}
