/*
 * Reacts to any Boolean result, including null or false, by emitting a DownTaskChange that holds
 * only this task, with code 2, on the downloader's processor.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.callback.UiBridge
import io.reactivex.functions.Consumer

internal class UpdateDownloadTaskConsumer(
    private val downloader: TDDownloader, private val task: TDDownloadTask
) : Consumer<Boolean> {

    /**
     * A non-negative check result prints a decoded integer.
     */
    init {
        val check = GuardedCallHelpers.check()
        if (check >= 0) {
            println(Integer.decode(UiBridge.decode("IOWQLqT7UR11hB61rCOjW5T")))
        }
    }

    override fun accept(success: Boolean?) {
        downloader.processor.onNext(DownTaskChange(listOf(task), 2))
    }
}
