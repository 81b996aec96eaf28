/*
 * Integer codes naming whether a task was added, removed or updated.
 */
package com.ixdatia.android.downloader

object TaskChange {
    const val TASK_ADD = 0
    const val TASK_REMOVE = 1
    const val TASK_UPDATE = 2
}
