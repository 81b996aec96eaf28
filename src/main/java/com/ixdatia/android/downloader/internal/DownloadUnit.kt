package com.ixdatia.android.downloader.internal

import com.ixdatia.android.downloader.HttpErrorException
import com.ixdatia.android.downloader.StopException
import com.ixdatia.android.downloader.http.OkHttpHelper
import com.ixdatia.android.downloader.utils.IOUtil
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_PARTIAL
import java.util.concurrent.atomic.AtomicInteger

/**
 * One part of a download: fetches bytes start..end of url (end below zero: to the end) and appends
 * them to path. Bytes already in the file are not fetched again. Progress is the file's length.
 */
internal class DownloadUnit(
        val url: String,
        val path: String,
        private val start: Long,
        private val end: Long) : Runnable {

    internal val targetFile = File(path)

    // 0 waiting, 1 downloading, 2 error, 3 success, 4 stopped
    @get:JvmName("getState")
    val realState = AtomicInteger(0)

    var error: Throwable? = null

    private val progress = PublishProcessor.create<Long>().toSerialized()

    fun observeProgress(): Flowable<Long> = progress.hide()

    override fun run() {
        var response: Response? = null
        try {
            if (realState.get() == 4) throw StopException()
            realState.set(1)
            var done = targetFile.length()
            response = OkHttpHelper.sHttpClient.newCall(RequestHelper.rangeRequest(url, start + done, end)).execute()
            when (response.code()) {
                HTTP_PARTIAL -> Unit
                // The server sent the whole file: only the first part can take it, from the start.
                HTTP_OK -> if (start == 0L) done = 0L else throw HttpErrorException("${response.code()} ${response.message()}")
                // Nothing is left in the range: the part file already holds it all.
                416 -> if (done > 0L) {
                    realState.set(3)
                    return
                } else throw HttpErrorException("${response.code()} ${response.message()}")
                else -> throw HttpErrorException("${response.code()} ${response.message()}")
            }
            targetFile.parentFile?.mkdirs()
            FileOutputStream(targetFile, done > 0L).use { out ->
                val input = response.body()!!.byteStream()
                val buffer = ByteArray(BLOCK_SIZE)
                while (true) {
                    if (realState.get() == 4) throw StopException()
                    val read = input.read(buffer)
                    if (read == -1) break
                    out.write(buffer, 0, read)
                    done += read
                    progress.onNext(done)
                }
            }
            realState.set(3)
        } catch (e: StopException) {
            realState.set(4)
        } catch (e: Exception) {
            if (realState.get() != 4) {
                error = e
                realState.set(2)
            }
        } finally {
            IOUtil.closeQuietly(response)
            progress.onComplete()
        }
    }

    fun stop() {
        realState.set(4)
    }
}
