/*
 * Turns each screen-casting event into a map of nullable strings and passes it, with the stored
 * context, to DataAllocation.report under the Batch strategy, making one report per call with no
 * other shared state.
 */
package com.pelraren.userbehavior.collection.sceencast

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

class ScreenCast constructor(private val context: Context): IScreenCast {
    override fun screenCastingPageStay(
        topCategory: String?,
        pageName: String?,
        subPage: String?,
        action: String?,
        videoAction: String?
    ) {
        // Null arguments stay in the map as null values, and the entries keep the listed order.
        mutableMapOf(
            "top_category" to topCategory,
            "page_name" to pageName,
            "sub_page" to subPage,
            "action" to action,
            "video_action" to videoAction
        ).also {
            DataAllocation.report(context,ICategory.ScreenCast.ScreenCastingPageStay,it,IStrategy.Strategy.Batch)
        }
    }

    override fun wiredMirroring(
        action: String?,
        deviceType: String?,
    ) {
        mutableMapOf(
            "action" to action,
            "device_type" to deviceType
        ).also {
            DataAllocation.report(context,ICategory.ScreenCast.WiredMirroring,it,IStrategy.Strategy.Batch)
        }
    }

    override fun wirelessCast(protocol: String?, action: String?) {
        // The key is spelled "protocal" while the parameter is protocol; the report carries the
        // key string, so renaming the parameter does not change the reported data.
        mutableMapOf(
            "protocal" to protocol,
            "action" to action
        ).also {
            DataAllocation.report(context,ICategory.ScreenCast.WirelessCast,it,IStrategy.Strategy.Batch)
        }
    }
}
