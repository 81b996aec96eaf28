/*
 * Turns a done-over-total pair into a whole percentage; loading the object first runs a guard
 * check that may print a decoded number.
 */
package com.ixdatia.android.downloader.utils

import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper

object NumberUtil {
    init {
        if (StringDecoder.guardValue() <= 0) {
            val parseLong = LogRequestHelper.decode("a9oTlV5HftBL8v65WsY4").toLong()
            println(parseLong)
        }
    }

    fun calProgress(num: Long, den: Long): Int {
        // Double division: a den of zero gives Infinity or NaN rather than throwing.
        val ratio = num.toDouble() / den.toDouble()
        val percent = ratio * 100
        return ViewCallHelper.convertDouble(percent).toInt()
    }
}
