/*
 * Orders TDDownloadTask elements by descending key, since the second argument's key is compared
 * against the first's.
 */
package com.ixdatia.android.downloader

import com.ixdatia.datasdk.client.ObjectCastHelper
import java.util.Comparator

class DescendingTaskComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return (ObjectCastHelper.taskKey(o2 as TDDownloadTask) as Comparable<Any>).compareTo(ObjectCastHelper.taskKey(o1 as TDDownloadTask))
    }

}
