package com.ixdatia.android.downloader

/**
 * Plain Int codes, not an enum: only 0, 1 and 2 are defined.
 */
object DownloadMode{
    const val AUTO=0//智能
    const val NORMAL = 1 //普通
    const val MULTI_THREAD=2 //多线程
}
