package com.ixdatia.android.downloader.internal

/**
 * Blocks size.
 * 20k
 */
internal const val BLOCK_SIZE = (20 * 1024)

/**
 * Threshold for whether to use multi-threaded download.
 * 10MB
 */
internal const val MULTI_THREAD_THRESHOLD = 10L * 1024 * 1024
