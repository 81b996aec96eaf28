package com.ixdatia.android.downloader

import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.libijk.PlayerBridge
import io.reactivex.functions.Predicate

/**
 * The map is fetched from the downloader on every event rather than captured once at construction.
 */
internal class ProgressPredicate<T>(private val downloader: TDDownloader) : Predicate<DownProgressEvent> {
    // Lets through only events whose task key is present in the downloader's map
    override fun test(event: DownProgressEvent): Boolean {
        return PlayerBridge.contains(
            GuardedCallHelper.loadMap(downloader),
            GuardedCallHelper.taskName(CastHelper.taskOf(event))
        )
    }
}
