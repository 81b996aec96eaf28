/*
 * Each call builds a snake_case map from its arguments and reports it through DataAllocation under
 * the matching Player4KEnum entry, with no strategy argument. Null strings go into the map
 * unchanged. Deprecation warnings are suppressed for the whole class.
 */
package com.pelraren.userbehavior.collection.player4k

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory

/**
 * The older player events, each a map under its Player4KEnum entry.
 */
@Suppress("DEPRECATION")
class Player4KCollection(private val context: Context) : IPlayer4kCollection {
    override fun vod(sourceId: String?, sourceName: String?, vdTime: Long, vdLength: Long) {
        // vd_time and vd_length keep their Long values; no unit conversion is done here.
        val map = mutableMapOf("source_id" to sourceId, "source_name" to sourceName, "vd_time" to vdTime, "vd_length" to vdLength)
        DataAllocation.report(context, ICategory.Player4KEnum.Vod, map)
    }

    override fun buffer(sourceId: String?, bufferTime: Long, vdTime: Long) {
        // Shares source_id and vd_time with vod, so a buffer report can be matched to a vod report
        // by those keys.
        val map = mutableMapOf("source_id" to sourceId, "buffer_time" to bufferTime, "vd_time" to vdTime)
        DataAllocation.report(context, ICategory.Player4KEnum.Buffer, map)
    }

    override fun cevent(eventType: String?, sourceType: Long) {
        // source_type is sent as a Long, not as a name.
        val map = mutableMapOf("event_type" to eventType, "source_type" to sourceType)
        DataAllocation.report(context, ICategory.Player4KEnum.CEvent, map)
    }
}
