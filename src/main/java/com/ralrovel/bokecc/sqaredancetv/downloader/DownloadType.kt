/*
 * Integer codes for six kinds of download content, numbered 0 to 5, with each value distinct so
 * that one code maps to one kind.
 */
package com.ralrovel.bokecc.sqaredancetv.downloader

object DownloadType {
    const val DATA_TYPE_VIDEO = 0
    const val DATA_TYPE_MUSIC = 1
    const val DATA_TYPE_SVGA = 2
    const val DATA_TYPE_AD = 3
    const val DATA_TYPE_TTF = 4

    const val DATA_TYPE_SQUARE_VIDEO = 5
}
