/*
 * Holds one download's record (URL, path, sizes, times) and hands the transfer to an attached
 * IDownloader, which run() starts on the calling thread. run() copies the downloader's state and
 * error back into this task and publishes before/after state pairs that observeState() exposes.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.IDownloader
import com.ixdatia.android.downloader.internal.ProgressEvent
import com.ixdatia.android.downloader.utils.NumberUtil
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

class TDDownloadTask(
    var url: String,
    var localPath: String,

    val uniqueId: String,
    val extraType: Int,
    var extraData: Any? = null,

    var doneSize: Long = 0L,
    var contentSize: Long = 0L,
    var createTime: Long = 0L,
    var completeTime: Long = 0L
) : Runnable {

    internal var downloader: IDownloader? = null

    var error: Throwable? = null

    internal var mode = 0

    internal var backupRecord = true
    internal val backupRecordInt: Int get() = if (backupRecord) 1 else 0

    private val realState = AtomicInteger(0)

    private var stateSubject = PublishSubject.create<Pair<Int, Int>>()

    fun getProgress(): Int =
        NumberUtil.calProgress(doneSize, contentSize)


    fun getState() = realState.get()

    fun setState(value: Int) {
        realState.set(value)
    }

    /**
     * Either state 3 or a positive, fully matched size counts, so doneSize = contentSize = 0 is
     * not finished.
     */
    fun isFinished() = getState() == 3 || (doneSize == contentSize && doneSize > 0)

    fun markFailed(e: Throwable) {
        // State 2 is written to both the downloader and this task so they agree.
        downloader?.let {
            it.state = 2
        }
        realState.set(2)
        error = e
    }

    fun observeDownload(): Flowable<ProgressEvent>? {
        return downloader?.observeEvent()
    }

    fun observeState(): Observable<Pair<Int, Int>> {
        return stateSubject.hide()
    }

    /**
     * Pause and stop both call the downloader's stop.
     */
    fun pause() = downloader?.stop()

    fun stop() = downloader?.stop()

    override fun run() {
        downloader?.run {
            this@TDDownloadTask.setState(1)
            // Emits (downloader's prior state, 1), and after start() returns emits (1, resulting
            // state).
            stateSubject.onNext(state to 1)
            start()
            this@TDDownloadTask.setState(state)
            this@TDDownloadTask.error = this.error
            stateSubject.onNext(1 to state)
            stateSubject.onComplete()

            // Existing subscribers keep the completed subject; later observeState() calls get this
            // new one.
            stateSubject = PublishSubject.create()
        }
    }
}
