package com.ixdatia.android.downloader.internal

import io.reactivex.Flowable

/**
 * One download job; its progress reaches callers only through observeEvent().
 */
internal interface IDownloader {

  var error: Throwable?

  var state: Int

  /**
   * Start downloading.
   */
  fun start()

  /**
   * Interrupt downloading.
   */
  fun stop()

  /**
   * Observe downloading event.
   */
  fun observeEvent(): Flowable<ProgressEvent>
}
