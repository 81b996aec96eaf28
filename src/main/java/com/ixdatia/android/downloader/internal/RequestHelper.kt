package com.ixdatia.android.downloader.internal

import okhttp3.Request

/**
 * Builds the GET request of one download part. An end below zero asks for everything from start
 * on; the range is inclusive at both ends.
 */
object RequestHelper {

    fun rangeRequest(url: String, start: Long, end: Long): Request {
        val builder = Request.Builder().url(url)
        if (start > 0L || end >= 0L) {
            builder.header("Range", if (end >= 0L) "bytes=$start-$end" else "bytes=$start-")
        }
        return builder.build()
    }
}
