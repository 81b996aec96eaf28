/*
 * Filters the downloader's task map to tasks whose type appears in the requested types, or keeps
 * every task when the array is empty, then returns them as a list sorted by task key, largest
 * first.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.liblog.request.TaskTypeHelper
import java.util.concurrent.Callable

internal class QueryAllCallable(private val downloader: TDDownloader, private val types: IntArray) : Callable<List<TDDownloadTask>> {

    override fun call(): List<TDDownloadTask> {
        return queryTasks()
    }

    private fun queryTasks(): List<TDDownloadTask> {
        val map: Map<Any, TDDownloadTask> = downloader.tasks
        val taskList = mutableMapOf<Any, TDDownloadTask>()
        for (entry in map) {
            // an empty types array matches every task
            if (types.isEmpty() || types.contains(TaskTypeHelper.taskType(entry.value))) {
                taskList[entry.key] = entry.value
            }
        }

        val tasks = ArrayList<TDDownloadTask>(taskList.size)
        taskList.values.mapTo(tasks) { it }
        // Uses the same descending key order as DescendingTaskComparator, so tasks with keys 3, 7
        // and 5 come out as 7, 5, 3.
        return tasks.sortedByDescending { task -> ObjectCastHelper.taskKey(task) }
    }
}
