/*
 * Downloads one URL as MAX_THREAD_SIZE byte ranges, each written by a DownloadUnit to its own part
 * file, then appends the part files in index order into outputPath. start runs the work on the
 * calling thread and blocks until the pool ends, while stop can come from another thread and sets
 * state 4 for this downloader and every unit built so far. The units' progress streams feed a
 * ProgressConsumer per index, and observeEvent exposes the shared serialized processor.
 */
package com.ixdatia.android.downloader.internal

import com.ixdatia.android.downloader.HttpErrorException
import com.ixdatia.android.downloader.StopException
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.liblog.request.LogRequestUtils
import com.ixdatia.liblog.request.LogRequestHelper

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** 多线程下载器 */
internal class MTDownloader @JvmOverloads constructor(
        val url: String,
        val outputPath: String,
        internal var contentLength: Long = -1L) : IDownloader {
    companion object {
        const val MAX_THREAD_SIZE = 3
        /**
         * Read only through DelegateHelper.decode when building part-file paths.
         */
        private val encodedStrings = shortArrayOf(2615, 2608, 2606, 1530, 1504, 1505, 1509, 1504, 1505, 1477, 1524, 1505, 1533,
                3284, 3313, 3302, 3304, 3309, 3319, 3308, 3284, 3318, 3307, 3303, 3297, 3319, 3319, 3307, 3318, 3242, 3303,
                3318, 3297, 3301, 3312, 3297, 3256, 11426, 3319, 3319, 3265, 3314, 3297, 3306, 3312, 3258, 3244, 3245, 3242,
                3312, 3307, 3287, 3297, 3318, 3309, 3301, 3304, 3309, 3326, 3297, 3296, 3244, 3245, 2423, 2346, 2363, 2344,
                2350, 2069, 2071, 2058, 2050, 2071, 2048, 2070, 2070, 2102, 2064, 2055, 2063, 2048, 2054, 2065, 2123, 2061,
                2060, 2049, 2048, 2125, 2124)

        /** Bytes done so far, all parts together. */
        @JvmStatic
        fun getProgress(downloader: MTDownloader): Long = downloader.progress.sum()

        /** Bytes done so far, part by part. */
        @JvmStatic
        fun fetchSegments(downloader: MTDownloader): Array<Long> = downloader.progress
    }

    /**
     * Volatile so a stop on another thread sees the list once doDownload assigns it; while null,
     * stop only changes the state.
     */
    @Volatile
    private var downloadUnits: List<DownloadUnit>? = null

    // 0 waiting, 1 downloading, 2 error, 3 success, 4 stopped
    private val realState = AtomicInteger(0)
    override var state: Int
        get() = realState.get()
        set(value) = realState.set(value)

    override var error: Throwable? = null

    /**
     * One thread per part, so all ranges run at once.
     */
    private val executor: ExecutorService = DownloadCallHelper.newFixedThreadPool(MAX_THREAD_SIZE, ThreadFactory { Thread(it) })
    internal val progressSubject = PublishProcessor.create<ProgressEvent>().toSerialized()

    override fun observeEvent(): Flowable<ProgressEvent> = progressSubject.hide()

    /**
     * StopException raised here is turned into state 4 by start.
     */
    private fun assertNotStop() {
        if (realState.get() == 4)
            throw StopException()
    }

    /**
     * One slot per part, seeded with the existing part-file length so a resumed part counts bytes
     * already cached.
     */
    internal val progress = Array(MAX_THREAD_SIZE) { 0L }

    @Throws(HttpErrorException::class, IOException::class, InterruptedException::class)
    private fun doDownload() {
        // The length is fetched only when none was given (default -1) or it is zero.
        if (contentLength <= 0L)
            contentLength = LogRequestUtils.contentLength(LogRequestHelper.client(), url)
        assertNotStop()
        val totalCacheSize = UiBridge.fileLength(File(outputPath))
        // An output file already holding exactly contentLength bytes counts as done: one event,
        // state 3, and no parts are built.
        if (totalCacheSize == contentLength) {
            progressSubject.onNext(ProgressEvent(url, totalCacheSize, contentLength))
            realState.set(3)
            return
        }
        // Example: contentLength 10 gives unitSize 3 and ranges 0..3, 4..6 and 7..10; the last
        // range takes the remainder.
        val unitSize = contentLength / MAX_THREAD_SIZE
        downloadUnits = (0 until MAX_THREAD_SIZE).map { index ->
            val start = if (index == 0) 0L else index * unitSize + 1
            val end = if (index == MAX_THREAD_SIZE - 1) contentLength else (index + 1) * unitSize
            // Part path is outputPath, then a decoded suffix, then the index.
            val cachePath = "$outputPath${DelegateHelper.decode(encodedStrings, 63, 5, 2394)}$index"
            progress[index] = UiBridge.fileLength(File(cachePath))
            DownloadUnit(url, cachePath, start, end)
        }

        val cacheUnits = downloadUnits!!
        assertNotStop()

        // Each stream is subscribed before its unit runs, so early events reach the consumer;
        // onBackpressureLatest keeps only the newest when it falls behind.
        cacheUnits.forEachIndexed { index, downloadUnit ->
            downloadUnit.observeProgress()
                    .onBackpressureLatest()
                    .subscribe(ProgressConsumer(index, this))
            executor.execute(downloadUnit)
        }

        // shutdown plus an unbounded wait blocks until every unit has ended, by success, failure
        // or stop.
        executor.shutdown()
        executor.awaitTermination(Long.MAX_VALUE, LogRequestUtils.timeUnit())

        // Unless stopped, a failed part marks the whole download as failed with the first failed part's error
        if (!cacheUnits.all { it.realState.get() == 3 }) {
            if (realState.get() != 4) {
                realState.set(2)
                error = cacheUnits.first { it.realState.get() != 3 }.error
            }
            return
        }

        // The output is deleted first, and transferFrom at position outChannel.size() appends each
        // part after the bytes already written.
        File(outputPath).delete()
        FileOutputStream(File(outputPath)).channel.use { outChannel ->
            cacheUnits.forEach { downloadUnit ->
                FileInputStream(downloadUnit.path).channel.use { inChannel ->
                    outChannel.transferFrom(inChannel, outChannel.size(), inChannel.size() + outChannel.size())
                }
                // Checked after each merge, so a stop can leave a partly merged output; the part
                // files are kept until the whole output is merged.
                assertNotStop()
            }
        }
        // Part files are removed only after every part has been merged.
        cacheUnits.forEach { downloadUnit ->
            File(downloadUnit.path).delete()
        }
        realState.set(3)
    }

    /**
     * Stops become state 4, and any other exception becomes state 2 with the exception kept in
     * error.
     */
    override fun start() {
        try {
            assertNotStop()
            realState.set(1)
            doDownload()
        } catch (e: StopException) {
            realState.set(4)
        } catch (e: Exception) {
            realState.set(2)
            error = e
        }
    }

    /**
     * The state is set before the units are stopped, so the next assertNotStop in doDownload sees
     * it.
     */
    override fun stop() {
        realState.set(4)
        downloadUnits?.forEach {
            it.stop()
        }
    }

}
