/*
 * Distinct integer codes for each state a download task can be in.
 */
package com.ixdatia.android.downloader

/**
 * Download constants
 */
object DownloadState{
    const val INITIALIZE = 0
    const val DOWNLOADING  = 1
    const val FAILED = 2
    const val FINISHED = 3
    const val STOP  = 4
}
