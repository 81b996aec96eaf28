/*
 * An exception with no message whose constructor prints a decoded string, parsed with Long.decode,
 * whenever ViewCallHelper.probe() is non-negative.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.liblog.callback.ViewCallHelper

class DuplicateTaskException : Exception() {
    init {
        val n =ViewCallHelper.probe()
        if(n>=0){
            val decoded = GuardedCallHelpers.decodeString("nY799cRmRUVkN6AcKHYa4L")
            val parsed = java.lang.Long.decode(decoded)
            println(parsed)
        }
    }
}
