package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.persistence.DownloadEntity
import java.util.concurrent.Callable

internal class TDDownloaderQueryAllCallable(
  private val downloader: TDDownloader,
  private val types: IntArray
): Callable<List<TDDownloadTask>> {

  override fun call(): List<TDDownloadTask> {
    var downloads: List<DownloadEntity> = downloader.queueDao.queryAll()

    if (downloads.isEmpty()) {
      // If the queue database is empty, rows from dao are copied into it; a null dao gives no
      // rows, and any read error returns an empty list.
      downloads = try {
        downloader.dao?.queryAll() ?: emptyList()
      } catch (e: Throwable) {
        return emptyList()
      }
      //同步队列数据库
      for (item in downloads) {
        downloader.queueDao.insert(item)
      }
    }

    // The returned list is drawn from the whole tasks map, newest first, not only from these rows.
    val items = downloads.map { item ->
      val task = TDDownloadTask(
          item.urlInternal, item.name, item.size, item.typeInternal,
          downloader.deserializer(item.typeInternal, item.extra),
          item.keyInternal, item.pathInternal, item.createTime, item.flags
      )
      task.id = item.id

      val finished = if (item.finished == 1) true else false
      task.finished = finished
      task.stateInternal = item.stateInternal
      task.keyInternal = item.keyInternal
      task.pathInternal = item.pathInternal

      // Rows sharing a key leave only the last task in the map.
      downloader.tasks[task.key] = task

      //恢复下载中的任务
      if (item.stateInternal != 4) {
        if (downloader.autoResume) {
          downloader.resume(task)
        }
      }

      return@map task
    }

    // An empty type list selects tasks of every type
    val sortedItems = downloader.tasks
        .filter { types.isEmpty() || types.contains(it.value.typeInternal) }
        .map { it.value }
        .sortedByDescending { it.createTime }

    downloader.loading = false
    return sortedItems

  }
}
