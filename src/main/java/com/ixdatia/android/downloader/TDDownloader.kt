package com.ixdatia.android.downloader

import android.content.Context
import android.util.Log
import com.ixdatia.android.downloader.persistence.DownloadDBHelper
import com.ixdatia.android.downloader.persistence.DownloadDao
import com.ixdatia.android.downloader.persistence.ExternalDBContext
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Download tasks keyed by uniqueId, kept in the task table (and, with a backup config, in a copy
 * of it under the backup path). Database work runs in order on one thread; downloads run on the
 * normal or the multi-thread pool. Changes, states and progress are published on processor.
 */
class TDDownloader @JvmOverloads constructor(
        context: Context,
        backupConfig: BackupConfig? = null,
        internal val serializer: (Any?) -> ByteArray? = { null },
        internal val deserializer: (Int, ByteArray?) -> Any? = { _, _ -> null },
        internal val autoResume: Boolean = true) {

    internal val processor: FlowableProcessor<DownloaderEvent> =
            PublishProcessor.create<DownloaderEvent>().toSerialized()

    internal val tasks = ConcurrentHashMap<Any, TDDownloadTask>()

    internal val queueDao = DownloadDao(DownloadDBHelper(context))

    internal val dao: DownloadDao? = if (backupConfig != null && backupConfig.enable)
        DownloadDao(DownloadDBHelper(ExternalDBContext(context, backupConfig.path))) else null

    @Volatile
    internal var loading = false

    @JvmField
    var cacheDirty = false

    private val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    private val scheduler = Schedulers.from(executor)

    val normalExecutor = ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
            NormalThreadFactory)

    val mtExecutor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
            MtThreadFactory)

    /**
     * Loads the saved tasks into the task map, resuming the unfinished ones when autoResume is set.
     */
    fun initLoad() {
        loading = true
        Single.fromCallable(TDDownloaderQueryAllCallable(this, IntArray(0)))
                .subscribeOn(scheduler)
                .subscribe({ }, { loading = false })
    }

    /**
     * Saves the task and starts it. A task whose uniqueId is already known fails with
     * DuplicateTaskException.
     */
    @JvmOverloads
    fun addTask(task: TDDownloadTask, mode: Int = DownloadMode.AUTO, backupRecord: Boolean = true) {
        task.mode = mode
        task.backupRecord = backupRecord
        Single.fromCallable {
            if (tasks.putIfAbsent(task.uniqueId, task) != null) throw DuplicateTaskException()
            SaveTaskCallable(this, task).call()
        }.subscribeOn(scheduler).subscribe(AddTaskOnNext(this, task), AddTaskOnError(this, task))
    }

    fun getTask(uniqueId: String): TDDownloadTask? = tasks[uniqueId]

    /**
     * Runs the task again, unless it is finished.
     */
    fun resume(task: TDDownloadTask) {
        Single.fromCallable(ExecuteTaskCallable(this, task))
                .subscribeOn(scheduler)
                .subscribe(ExecuteTaskConsumer, ExecuteTaskOnError(this, task))
    }

    /**
     * Stops the known tasks among uniqueIds and deletes them with their files and rows.
     */
    fun removeTasks(uniqueIds: List<String>) {
        val removed = uniqueIds.mapNotNullTo(ArrayList()) { tasks[it] }
        Single.fromCallable(RemoveTasksCallable(this, removed)).subscribeOn(scheduler)
                .subscribe({ }, { Log.e("TDDownloader", "removeTasks failed", it) })
    }

    fun observeProgress(): Flowable<DownProgressEvent> =
            processor.ofType(DownProgressEvent::class.java).filter(ProgressPredicate<Any>(this))

    fun observeState(): Flowable<DownStateChange> =
            processor.ofType(DownStateChange::class.java).filter(StatePredicate<Any>(this))

    internal fun createDownloadSingle(task: TDDownloadTask): Single<Boolean> =
            Single.fromCallable(UpdateTaskCallable(this, task))
                    .subscribeOn(scheduler)
                    .doOnSuccess(UpdateDownloadTaskConsumer(this, task))

    companion object {

        @JvmStatic
        fun taskMapOf(downloader: TDDownloader): ConcurrentHashMap<Any, TDDownloadTask> = downloader.tasks

        @JvmStatic
        fun getExecutor(downloader: TDDownloader): ThreadPoolExecutor = downloader.executor

        /** The backup copy of the task table, null without a backup config. */
        @JvmStatic
        fun getDownloadDao(downloader: TDDownloader): DownloadDao? = downloader.dao

        /** The task table. */
        @JvmStatic
        fun accessDownloadDao(downloader: TDDownloader): DownloadDao = downloader.queueDao

        /** Starts a saved task. */
        @JvmStatic
        fun accessAddTask(downloader: TDDownloader, task: TDDownloadTask) = downloader.resume(task)

        @JvmStatic
        fun isEnabled(downloader: TDDownloader): Boolean = downloader.dao != null
    }
}
