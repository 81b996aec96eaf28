/*
 * Holds one download record; only id, url, path, state and both sizes can change after
 * construction.
 */
package com.ixdatia.android.downloader.persistence

/**
 * The id defaults to -1 when the caller does not pass one.
 */
class DownloadEntity(
    var id: Int = -1,
    var url: String,
    var localPath: String,
    var state: Int,
    var contentSize: Long,
    var doneSize: Long,
    val uniqueId: String,
    val extraType: Int,
    val extraData: ByteArray?,
    val createTime: Long,
    val completeTime: Long,
    val mode: Int,
    val backup: Int
)
