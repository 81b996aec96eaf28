package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import io.reactivex.functions.Consumer

internal class TaskProgressConsumer<T>(private val outer: ExecuteTaskBlock)
    : Consumer<Pair<Int, Int>> {
    override fun accept(pair: Pair<Int, Int>) {
        val oldState = pair.first
        val newState = pair.second
        outer.downloader.also { downloader ->
            outer.task.also { task ->
                if (oldState != newState) {
                    if (newState == 3) {
                        // Runs before the download single below is created, so that single sees
                        // the special state.
                        task.onSpecialTask(DownloadCallHelper.specialState())
                    }
                    downloader.createDownloadSingle(task).subscribe()
                }
                // Emitted on every pair, including unchanged states, so listeners see each update.
                downloader.progressProcessor.onNext(DownStateChange(task, oldState, newState))
            }
        }
    }
}
