package com.ixdatia.android.downloader

/**
 * 下载状态变更
 */
data class DownStateChange (val task: TDDownloadTask, val oldState: Int, val newState: Int): DownloaderEvent()
