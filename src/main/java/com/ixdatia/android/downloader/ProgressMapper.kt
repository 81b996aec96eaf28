/*
 * Maps each download progress event to one string for an RxJava mapping step, writing the event's
 * task name and then its progress number into a single builder.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.liblog.request.LogRequestUtils
import io.reactivex.functions.Function

internal object ProgressMapper : Function<DownProgressEvent, String> {
    // Task key directly followed by the progress value
    override fun apply(event: DownProgressEvent): String {
        // A new builder on each call keeps this shared singleton stateless, so calls never mix
        // their text.
        val builder = StringBuilder()
        LogRequestUtils.appendText(builder, GuardedCallHelper.taskName(CastHelper.taskOf(event)))
        GuardedCallHelper.appendNumber(builder, DownloaderHelper.progressOf(event))
        return LogRequestUtils.asText(builder)
    }
}
