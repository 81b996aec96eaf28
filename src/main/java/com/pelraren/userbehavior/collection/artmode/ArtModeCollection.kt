/*
 * Reports art mode playback info under the ArtMode.PlayInfo category with the Batch strategy,
 * either from five separate fields or from a ready JSON string.
 */
package com.pelraren.userbehavior.collection.artmode

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

class ArtModeCollection(private val context: Context) : IArtModeCollection {

    /**
     * Each field goes under its own key even when null, so the map always holds these five
     * entries.
     */
    override fun playInfo(cid: String?, rid: String?, url: String?, type: String?, describe: String?) {
        val map = mutableMapOf<String, Any?>().apply {
            put("cid", cid)
            put("rid", rid)
            put("url", url)
            put("type", type)
            put("describe", describe)
        }
        DataAllocation.report(context, ICategory.ArtMode.PlayInfo, map, IStrategy.Strategy.Batch)
    }

    override fun playInfo(json: String?) {
        DataAllocation.report(context, ICategory.ArtMode.PlayInfo, json, IStrategy.Strategy.Batch)
    }
}
