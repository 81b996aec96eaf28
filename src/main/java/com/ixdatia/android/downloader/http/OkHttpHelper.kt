/*
 * Asks for a URL with one shared OkHttp client to learn the size of a resource before it is
 * downloaded. getContentLength sends a blocking GET; on HTTP 200 with a body it returns the length
 * from the headers, and otherwise it throws HttpErrorException. The response is closed on both
 * paths.
 */
package com.ixdatia.android.downloader.http

import com.ixdatia.android.downloader.HttpErrorException
import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.liblog.request.LogRequestUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.HttpURLConnection.HTTP_OK

object OkHttpHelper {

    /**
     * Created on first access, then reused by every call.
     */
    val sHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    // Encoded string table, read through offset, length and key
    private val encodedTable = shortArrayOf(2615, 2572, 2608, 2608, 2612, 2567, 2600, 2605, 2593, 2602, 2608, 2689, 2691,
            2706, 2741, 2734, 2706, 2706, 2710, 2725, 2698, 2703, 2691, 2696, 2706, 2766, 2767, 2730, 2697, 2701, 2702,
            2706, 2706, 2710, 2773, 2761, 2729, 2701, 2734, 2706, 2706, 2710, 2725, 2698, 2703, 2691, 2696, 2706, 2781,
            1340, 1339, 1317, 1573, 1586, 1572, 1575, 1592, 1593, 1572, 1586, 1556, 1592, 1587, 1586, 1645, 2711, 2716,
            2692, 2717, 2719, 2716, 2706, 2711, 2710, 2689, 1677, 1713, 1713, 1717, 1765, 1719, 1696, 1716, 1712, 1696,
            1718, 1713, 1765, 1696, 1719, 1719, 1706, 1719, 1791, 1765, 2750, 2738, 2815, 2785, 2805, 2728, 2738)


    /** 获取下载资源总大小 */
    @Throws(HttpErrorException::class, IOException::class)
    fun getContentLength(url: String): Long {
        val request = Request.Builder()
                .url(url)
        val call = sHttpClient.newCall(request.build())
        // Blocks the calling thread and can throw IOException before any status is checked.
        val response = call.execute()
        // Only 200 counts as success, so 206 or 304 also goes to the error branch.
        if (response.code() == HTTP_OK && response.body() != null) {
            // OkHttp gives -1 when the length is unknown, as with a chunked response, and that -1
            // is returned unchanged.
            val contentLength = response.body()!!.contentLength()
            response.close()
            return contentLength
        } else {
            StringDecoder.decode(encodedTable, 52, 13, 1623) + response.code()
            LogRequestUtils.decode(encodedTable, 65, 10, 2803)
            // The message joins decoded text with the status code and reason phrase, so a 404
            // shows both 404 and its phrase.
            val message = buildString {
                this.append(LogRequestUtils.decode(encodedTable, 75, 20, 1733))
                this.append(response.code())
                this.append(DownloaderHelper.decode(encodedTable, 95, 7, 2706))
                this.append(response.message())
            }
            // Closed before throwing so the connection is released.
            response.close()
            throw HttpErrorException(message)
        }
    }

}
