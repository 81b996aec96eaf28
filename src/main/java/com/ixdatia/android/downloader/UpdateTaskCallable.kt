/*
 * Snapshots a download task into a DownloadEntity and writes it through
 * DelegateHelper.updateEntity as a Callable. Each entity field is read from the task through
 * helper accessors, and the task value is run through the downloader's serializer. The entity
 * always reaches the queue DAO; when the task is valid and UiBridge supplies a DAO, that DAO is
 * updated first. The Boolean returned is the queue DAO's result.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.persistence.DownloadEntity
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper
import com.ixdatia.liblog.request.LogRequestUtils

import java.util.concurrent.Callable

/**
 * Builds a DownloadEntity from the task and returns the result of DelegateHelper.updateEntity on
 * whichever path is taken.
 */
internal  class UpdateTaskCallable(

    private val downloader: TDDownloader,

    private val task: TDDownloadTask


) : Callable<Boolean> {

    /**
     * Runs once per instance; the decoded text is parsed as a Long and printed only when
     * StringDecoder.getSeed() is zero or negative.
     */
    init {
        if (StringDecoder.getSeed() <= 0){
            val parseLong = java.lang.Long.parseLong(DownloadCallHelper.decrypt("SUy1XvS"))
            println(parseLong)
        }
    }

    override fun call(): Boolean = with(this) {

        // The id is fixed at -1 and the timestamp comes from DownloadCallHelper.getNow() at call
        // time, so each call builds a new snapshot.
        val entity = DownloadEntity(
            -1,
            LogRequestUtils.getUrl(task),
            ViewCallHelper.getFileName(task),
            StringDecoder.getPath(task),
            DownloadCallHelper.getMimeType(task),
            LogRequestUtils.getTotalSize(task),
            GuardedCallHelper.getState(task),
            LogRequestHelper.getCreatedAt(task),
            DownloadCallHelper.getValue(task).let { downloader.serializer.invoke(it) },
            DownloadCallHelper.getNow(),
            CastHelper.getExtra(task),
            LogRequestHelper.getTag(task),
            DelegateHelper.getHeaders(task)
        )

        // Invalid tasks skip the secondary DAO and go straight to the queue DAO.
        if (!DownloadCallHelper.isValid(task)) {
            return@with DelegateHelper.updateEntity(LogRequestHelper.getQueueDao(downloader), entity)
        }

        // A Throwable from getDao, a null dao, or a failing dao update all fall back to the
        // task table's update instead of propagating.
        val dao = try {
            UiBridge.getDao(downloader)
        } catch (e: Throwable) {
            return@with DelegateHelper.updateEntity(LogRequestHelper.getQueueDao(downloader), entity)
        }

        dao ?: return@with DelegateHelper.updateEntity(LogRequestHelper.getQueueDao(downloader), entity)
        try {
            // This update's Boolean is discarded; on success control falls through, so the entity
            // is written to both DAOs.
            DelegateHelper.updateEntity(dao, entity)
        } catch (e: Throwable) {
            return@with DelegateHelper.updateEntity(LogRequestHelper.getQueueDao(downloader), entity)
        }

        return@with DelegateHelper.updateEntity(LogRequestHelper.getQueueDao(downloader), entity)
    }


}
