package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.ProgressEvent
import io.reactivex.functions.Consumer

internal class ProgressConsumer<T>(private val scope: ExecuteTaskScope<T>) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any event other than ProgressEvent throws ClassCastException.
        val progressEvent = t as ProgressEvent

        // Percentage of the content received so far
        val progress = progressEvent.currentOffset.toDouble() / progressEvent.contentLength.toDouble() * 100
        // Rounds to a whole percent, e.g. 512 of 2048 bytes gives 25.
        val pro = Math.round(progress).toInt()

        scope.task.record(offset = progressEvent.currentOffset)
        scope.task.report(progressEvent.contentLength)

        // Emitted after record and report, so subscribers receive the task already updated.
        scope.downloader.processor.onNext(DownProgressEvent(scope.task, pro))
    }
}
