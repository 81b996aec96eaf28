/*
 * An exception that carries the given message, and whose constructor may print two decoded
 * numbers, each guarded by its own probe.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.liblog.request.LogRequestUtils

class HttpErrorException(msg: String) : Exception(msg) {
    init {
        // Parses the decoded string as a Long and prints it only when DelegateHelper.probe() is
        // zero or negative.
        val m = DelegateHelper.probe()
        if (m <= 0) {
            val decodedValue = GuardedCallHelpers.decodeString("HcJmZsnGS6ByhExkbgEp2")
            val parsedValue = decodedValue.toLong()
            println(parsedValue)
        }
        // Runs whatever the first check decided, using Long.decode when LogRequestUtils.probe() is
        // zero or negative.
        val n =LogRequestUtils.probe()
        if(n<=0){
            val decoded = GuardedCallHelper.decodeString("CGwnKuyFR")
            val parsed = java.lang.Long.decode(decoded)
            println(parsed)
        }
    }
}
