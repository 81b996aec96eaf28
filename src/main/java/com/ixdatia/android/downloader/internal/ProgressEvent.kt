package com.ixdatia.android.downloader.internal

// Internal progress event.
data class ProgressEvent(val url: String, val doneSize: Long, val contentSize: Long)
