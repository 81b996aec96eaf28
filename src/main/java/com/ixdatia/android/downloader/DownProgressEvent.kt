/*
 * Event carrying a download task with its progress value, defaulting to zero.
 */
package com.ixdatia.android.downloader

data class DownProgressEvent(val task: TDDownloadTask, val progress: Int = 0) : DownloaderEvent()
