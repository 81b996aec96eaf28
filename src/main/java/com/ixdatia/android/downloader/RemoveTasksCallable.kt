/*
 * Removes a batch of download tasks, using the downloader's task map and DAOs. Each task is
 * stopped, its id is removed from the task map, its files are deleted, and its records are deleted
 * from one or two DAOs. A single DownTaskChange for the whole list is then sent to the
 * downloader's processor.
 */
package com.ixdatia.android.downloader

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper
import java.io.File
import java.util.concurrent.Callable

/**
 * An empty tasks list deletes nothing but still sends the change event.
 */
internal class RemoveTasksCallable(private val downloader: TDDownloader,
                                   private val tasks: MutableList<TDDownloadTask>) :
    Callable<Unit> {

    override fun call() {
        removeAllTasks()
    }

    fun removeAllTasks() {
        for (task in tasks) {
            task.stop()
            DownloadCallHelper.removeTaskEntry(GuardedCallHelper.taskMap(downloader),
                GuardedCallHelper.idOf(task))
            // Companion files are deleted only when the state is not 1, while the file at pathOf
            // is deleted in every case.
            if (LogRequestHelper.stateOf(task) != 1) {
                // delete the numbered companion files, indices 3 down to 0
                for (i in 3 downTo 0) {
                    // Each name is the string built from suffixChars followed by the index,
                    // appended to the task's path.
                    val temp = ViewCallHelper.fromTable(suffixChars, 0, 5,
                        1948) + i
                    DelegateHelper.deleteFile(File(ViewCallHelper.pathOf(task) + temp))
                }
            }
            DelegateHelper.deleteFile(File(ViewCallHelper.pathOf(task)))
            LogRequestHelper.deleteById(LogRequestHelper.getQueueDao(downloader),
                GuardedCallHelper.idOf(task))
            try {
                val dao = UiBridge.daoOf(downloader)
                // The second DAO may be null, and then only the queue DAO record is deleted.
                if (dao != null) {
                    LogRequestHelper.deleteById(dao, GuardedCallHelper.idOf(task))
                }
            } catch (e: Throwable) {
                // a failed database removal does not stop removing the other tasks
            }
        }
        // One event with type 1 carries the whole list, sent once after every task is handled.
        downloader.processor.onNext(DownTaskChange(tasks, 1))
    }

    companion object {
        /**
         * Table read by ViewCallHelper.fromTable to build the companion file suffix, shared by all
         * instances.
         */
        private val suffixChars = shortArrayOf(1969, 2028, 2045, 2030, 2024)
    }
}
