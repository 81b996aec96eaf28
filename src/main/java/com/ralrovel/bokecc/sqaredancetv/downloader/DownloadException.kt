/*
 * An Exception that carries only a message string describing a download problem.
 */
package com.ralrovel.bokecc.sqaredancetv.downloader

class DownloadException(msg: String) : Exception(msg)
