package com.ixdatia.android.downloader.internal

import io.reactivex.functions.Consumer

/**
 * Stores the downloaded size of one part and publishes the total progress.
 */
internal class ProgressConsumer(private val index: Int, private val downloader: MTDownloader) : Consumer<Long> {

  override fun accept(downloaded: Long) {
    // Store before summing so the published total includes this part's newest count.
    downloader.sizes[index] = downloaded
    downloader.processor.onNext(ProgressEvent(downloader.downloadControl,
        downloader.sizes.reduce { total, size -> total + size }, downloader.state))
  }
}
