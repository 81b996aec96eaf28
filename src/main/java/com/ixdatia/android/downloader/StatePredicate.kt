package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.libijk.PlayerBridge
import io.reactivex.functions.Predicate

internal class StatePredicate<T>(private val downloader: TDDownloader) : Predicate<DownStateChange> {

    // Lets through only changes whose task key is present in the downloader's map
    override fun test(changed: DownStateChange): Boolean {
        // Same membership rule as ProgressPredicate, so progress events and state changes for a
        // task are filtered alike.
        return PlayerBridge.contains(
            GuardedCallHelper.loadMap(downloader),
            GuardedCallHelper.taskName(DownloadCallHelper.taskOf(changed))
        )
    }
}
