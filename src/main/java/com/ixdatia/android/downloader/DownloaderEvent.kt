/*
 * Root type for downloader events; subclasses must stay in this module and package.
 */
package com.ixdatia.android.downloader

sealed class DownloaderEvent
