package com.ixdatia.android.downloader.internal

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import java.util.concurrent.ThreadFactory

/**
 * Creates the download threads, named by a prefix and the thread id.
 */
internal object DownloadThreadFactory : ThreadFactory {

  /**
   * Stored encoded and decoded again by GuardedCallHelpers.decode on every newThread call.
   */
  private val NAME_PREFIX: ShortArray = shortArrayOf(479, 463, 390, 454, 479, 390, 463, 452, 476, 453, 455, 452, 458,
      463, 390, 478, 453, 450, 479, 390)

  override fun newThread(r: Runnable): Thread {
    return Thread(r).apply {
      // Appending the thread id keeps names distinct among live threads.
      name = "${GuardedCallHelpers.decode(NAME_PREFIX, 0, 20, 427)}${id}"
    }
  }
}
