package com.ixdatia.android.downloader

// download task
data class DownTaskChange(val tasks: List<TDDownloadTask>, val change: Int): DownloaderEvent()
