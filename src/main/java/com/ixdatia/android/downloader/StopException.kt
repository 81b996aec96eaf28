/*
 * An exception with no message whose constructor prints a decoded string parsed as a Float when
 * DownloadCallHelper.probe() is zero or negative.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.datasdk.callback.UiBridge

class StopException : Exception() {
    init {
        val i = DownloadCallHelper.probe()
        if(i<=0){
            val decoded = UiBridge.decodeString("YEofDaJN8RwRvZmdQTwGKf1j2C9vB")
            val parsed = decoded.toFloat()
            println(parsed)
        }
    }
}
