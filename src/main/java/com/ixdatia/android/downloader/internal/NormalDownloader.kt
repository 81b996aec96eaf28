/*
 * Downloads one URL to one file by running a DownloadUnit over the byte range 0 to contentLength -
 * 1. The unit's byte counts are relayed to observeEvent subscribers as ProgressEvents. start calls
 * the unit's run directly and copies the unit's error and state afterwards. stop may come from
 * another thread, so state and downloadUnit are volatile, and start checks for state 4 both before
 * and after the run.
 */
package com.ixdatia.android.downloader.internal

import com.ixdatia.android.downloader.http.OkHttpHelper
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.io.File
import java.io.IOException

/** 单线程下载器: the whole file in one request, continued from what is already on disk. */
internal class NormalDownloader @JvmOverloads constructor(
        val url: String,
        val outputPath: String,
        private var contentLength: Long = -1L) : IDownloader {

    // 0 waiting, 1 downloading, 2 error, 3 success, 4 stopped
    @Volatile
    override var state: Int = 0

    override var error: Throwable? = null

    @Volatile
    private var downloadUnit: DownloadUnit? = null

    private val progressSubject = PublishProcessor.create<ProgressEvent>().toSerialized()

    override fun observeEvent(): Flowable<ProgressEvent> = progressSubject.hide()

    @Throws(IOException::class)
    fun fetchContentLength(): Long = OkHttpHelper.getContentLength(url)

    override fun start() {
        // A stop issued before start keeps the state at 4.
        if (state == 4) return
        state = 1
        try {
            if (contentLength <= 0L) contentLength = fetchContentLength()
            val output = File(outputPath)
            // A 1000-byte file with contentLength 1000 yields a single event of 1000 of 1000 and
            // state 3, and no request is made.
            if (contentLength > 0L && output.length() == contentLength) {
                progressSubject.onNext(ProgressEvent(url, contentLength, contentLength))
                state = 3
                return
            }
            // If contentLength is still -1, any existing file is longer than that and is deleted.
            if (output.length() > contentLength) output.delete()
            val unit = DownloadUnit(url, outputPath, 0L, contentLength - 1)
            // The unit is stored before the state check, so a stop that arrives after this point
            // can still reach it.
            downloadUnit = unit
            if (state == 4) return
            unit.observeProgress()
                    .onBackpressureLatest()
                    .subscribe { done -> progressSubject.onNext(ProgressEvent(url, done, contentLength)) }
            unit.run()
            // After a stop the unit's outcome is not copied, so state stays 4.
            if (state != 4) {
                error = unit.error
                state = unit.realState.get()
            }
        } catch (e: Exception) {
            error = e
            state = 2
        }
    }

    override fun stop() {
        state = 4
        downloadUnit?.stop()
    }
}
