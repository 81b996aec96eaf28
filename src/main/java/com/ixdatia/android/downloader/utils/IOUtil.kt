package com.ixdatia.android.downloader.utils

import java.io.Closeable
import java.io.IOException

object IOUtil {

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // nothing left to do with a stream that will not close
        }
    }
}
