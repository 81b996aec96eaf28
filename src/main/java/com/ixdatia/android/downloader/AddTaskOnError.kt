package com.ixdatia.android.downloader

import io.reactivex.functions.Consumer

internal class AddTaskOnError(
    private val downloader: TDDownloader,
    private val task: TDDownloadTask
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Read before the task is marked failed, so the published change keeps the earlier
        // state.
        val lastState = task.getState()
        downloader.processor.onNext(DownStateChange(task, lastState, 2))

        task.markFailed(e)
    }

}
