/*
 * Rebuilds download tasks from the queue store, or from the fallback dao when the queue is empty,
 * registers them in the downloader's task map, and returns that map's tasks filtered by type,
 * newest first.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.persistence.DownloadEntity
import java.util.concurrent.Callable

internal class TDDownloaderQueryAllCallable(
  private val downloader: TDDownloader,
  private val types: IntArray
): Callable<List<TDDownloadTask>> {

  override fun call(): List<TDDownloadTask> {
    var downloads: List<DownloadEntity> = downloader.queueDao.getAll()

    if (downloads.isEmpty()) {
      downloads = try {
        downloader.dao?.getAll() ?: emptyList()
      } catch (e: Throwable) {
        // A failing fallback read still clears the loading flag before returning an empty list.
        downloader.loading = false
        return emptyList()
      }
      //同步队列数据库
      for (item in downloads) {
        downloader.queueDao.save(item)
      }
    }

    val items = downloads.map { item ->
      val task = TDDownloadTask(
          item.url, item.localPath, item.uniqueId, item.extraType,
          downloader.deserializer(item.extraType, item.extraData),
          item.doneSize, item.contentSize, item.createTime, item.completeTime
      )
      task.setState(item.state)
      task.mode = item.mode
      task.backupRecord = item.backup == 1

      // Keying by uniqueId replaces any task already registered under the same id.
      downloader.tasks[task.uniqueId] = task

      //恢复下载中的任务
      if (item.state != 4) {
        if (downloader.autoResume) {
          downloader.resume(task)
        }
      }

      return@map task
    }

    // An empty type list selects tasks of every type
    val sortedItems = downloader.tasks
        .filter { types.isEmpty() || types.contains(it.value.extraType) }
        .map { it.value }
        .sortedByDescending { it.createTime }

    // The returned list covers every matching task in the map, including tasks registered before
    // this call.
    downloader.loading = false
    return sortedItems

  }
}
