/*
 * Sealed root type for download payloads; its subclasses are restricted to this module, so `when`
 * checks over it can be exhaustive.
 */
package com.ralrovel.bokecc.sqaredancetv.downloader

sealed class DownloadData
