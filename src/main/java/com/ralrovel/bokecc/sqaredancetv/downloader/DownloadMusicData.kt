/*
 * Mutable record for one music download, a DownloadData subtype. Every property has a default, so
 * an instance can be built empty and filled in step by step. downloadId defaults to "" and the two
 * timestamps default to 0, while the rest default to null. As a data class, it compares and hashes
 * by all fifteen properties.
 */
package com.ralrovel.bokecc.sqaredancetv.downloader

data class DownloadMusicData (var url: String? = null, var filePath: String? = null,
                              var name: String? = null,var title:String? = null,
                              var thumbnail: String? = null, var downloadId: String = "",
                              var teamName: String? = null, var mp3name: String? = null,
                              var mp3id: String? = null, var definition: String? = null,
                              var createTime:Long = 0L, var upDateTime:Long = 0L ,var uid: String? = null,
                              var downloaderUid: String? = null, var mp3Md5Url: String? = null) : DownloadData()
