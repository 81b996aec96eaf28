package com.ixdatia.android.downloader

import io.reactivex.functions.Consumer

internal class AddTaskOnError(
    private val downloader: TDDownloader,
    private val task: TDDownloadTask
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Read before DownTaskManager handles the error, so the published change keeps the earlier
        // state.
        val lastState = task.state
        downloader.processor.onNext(DownStateChange(task, lastState, 2))

        DownTaskManager.throwable(task, e)
    }

}
