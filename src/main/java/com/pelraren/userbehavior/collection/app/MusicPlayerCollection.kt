/*
 * Reports music player events: init sends its three arguments as a map under MusicInit, and cevent
 * sends the entity as JSON under MusicCEvent.
 */
package com.pelraren.userbehavior.collection.app

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.entity.MusicEntity
import com.pelraren.commondr.util.GsonUtil

/**
 * 音乐播放器 app 打点
 */
class MusicPlayerCollection(private val context: Context) : IAppCollection.IMusicPlayer {

    override fun init(mode: String?, priority: Int, type: Int) {
        val map = mutableMapOf("mode" to mode, "priority" to priority, "type" to type)
        DataAllocation.report(context, ICategory.AppEnum.MusicInit, map)
    }

    override fun cevent(entity: MusicEntity?) {
        // Only cevent drops a null entity; init still reports when mode is null.
        if (entity == null) {
            return
        }

        DataAllocation.report(context, ICategory.AppEnum.MusicCEvent, GsonUtil.toJson(entity))
    }
}
