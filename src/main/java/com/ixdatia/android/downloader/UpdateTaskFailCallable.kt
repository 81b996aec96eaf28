/*
 * Records a download task as failed when run as a Callable. It snapshots the task into a
 * DownloadEntity, publishes a TASK_UPDATE change through the downloader's processor and marks the
 * task failed with a decoded message. It then writes the entity to the backup dao when
 * backupRecord is set, and finally to queueDao, whose result is returned.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.persistence.DownloadEntity
import com.ixdatia.liblog.request.LogRequestUtils

import java.util.concurrent.Callable

internal class UpdateTaskFailCallable(
    private val downloader: TDDownloader,
    private val task: TDDownloadTask
) : Callable<Boolean> {
    /**
     * 更新数据库
     */
    override fun call(): Boolean {
        // Built from the task's current fields, with the update time taken from the current clock.
        val entity = DownloadEntity(
            -1,
            task.url,
            task.localPath,
            2,
            task.contentSize,
            task.doneSize,
            task.uniqueId,
            task.extraType,
            downloader.serializer(task.extraData),
            task.createTime,
            System.currentTimeMillis(),
            task.mode,
            task.backupRecordInt
        )
        // Emitted before markFailed runs, so the change carries whatever getState returns before
        // the failure is recorded.
        downloader.processor.onNext(DownStateChange(task, task.getState(), TaskChange.TASK_UPDATE))
        task.markFailed(Exception(LogRequestUtils.decode(ENCODED_MESSAGE, 0, 18, 3026)))
        if (task.backupRecord) {
            try {
                // A null dao skips the write, and any write error is swallowed, so the task table
                // below always runs and decides the return value.
                downloader.dao?.updateEntity(entity)
            } catch (e: Throwable) {
                // 数据库写入异常被忽略
            }
        }
        return downloader.queueDao.updateEntity(entity)
    }

    private companion object {
        private val ENCODED_MESSAGE = shortArrayOf(
            2975, 2998, 3047, 3058, 2980, 2999, 2976, 3003, 2996, 2987, 3058, 3003, 2977,
            3058, 2964, 2995, 3003, 3006
        )
    }
}
