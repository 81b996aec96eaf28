/*
 * Holds backup settings; building one prints a decoded message whenever CastHelper.nextValue()
 * returns zero or more.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.datasdk.CastHelper

data class BackupConfig(
    val enable: Boolean,
    val path: String
) {
    init {
        if (CastHelper.nextValue() >= 0) println(DownloadCallHelper.decode("2SLYuVk8TEeBitFaI9xGKYnbQYmAj"))
    }
}
