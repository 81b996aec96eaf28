package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.ProgressEvent
import io.reactivex.functions.Consumer

internal class ProgressConsumer<T>(private val scope: ExecuteTaskCallable) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any event other than ProgressEvent throws ClassCastException.
        val progressEvent = t as ProgressEvent

        // Percentage of the content received so far
        val progress = progressEvent.doneSize.toDouble() / progressEvent.contentSize.toDouble() * 100
        // Rounds to a whole percent, e.g. 512 of 2048 bytes gives 25.
        val pro = Math.round(progress).toInt()

        scope.task.doneSize = progressEvent.doneSize
        scope.task.contentSize = progressEvent.contentSize

        // Emitted after the sizes are set, so subscribers receive the task already updated.
        scope.downloader.processor.onNext(DownProgressEvent(scope.task, pro))
    }
}
