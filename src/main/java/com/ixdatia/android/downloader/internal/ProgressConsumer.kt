package com.ixdatia.android.downloader.internal

import io.reactivex.functions.Consumer

/**
 * Stores the downloaded size of one part and publishes the total progress.
 */
internal class ProgressConsumer(private val index: Int, private val downloader: MTDownloader) : Consumer<Long> {

  override fun accept(downloaded: Long) {
    // Store before summing so the published total includes this part's newest count.
    downloader.progress[index] = downloaded
    downloader.progressSubject.onNext(ProgressEvent(downloader.url,
        downloader.progress.reduce { total, size -> total + size }, downloader.contentLength))
  }
}
