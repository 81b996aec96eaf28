/*
 * Reacts to each (old, new) state pair for the task of an ExecuteTaskCallable: on a change it
 * creates and subscribes a download single, and on every pair it publishes a DownStateChange to
 * the downloader's processor.
 */
package com.ixdatia.android.downloader

import io.reactivex.functions.Consumer

internal class TaskProgressConsumer<T>(private val outer: ExecuteTaskCallable)
    : Consumer<Pair<Int, Int>> {
    override fun accept(pair: Pair<Int, Int>) {
        val oldState = pair.first
        val newState = pair.second
        outer.downloader.also { downloader ->
            outer.task.also { task ->
                if (oldState != newState) {
                    if (newState == 3) {
                        // Runs before the download single below is created, so that single saves
                        // the completion time.
                        task.completeTime = System.currentTimeMillis()
                    }
                    downloader.createDownloadSingle(task).subscribe()
                }
                downloader.processor.onNext(DownStateChange(task, oldState, newState))
            }
        }
    }
}
