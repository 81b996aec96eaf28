/*
 * Reports each IoT event by using the given IotType itself as the category, with an empty string
 * in place of a parameter map and the Batch strategy.
 */
package com.pelraren.userbehavior.collection.iot

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

class IotCollection(private val context: Context):IIot {
    /**
     * This is the same call as the other three methods, so the events differ only by the type
     * argument, and its default comes from IIot.
     */
    override fun click(type: ICategory.IotType) {
        DataAllocation.report(context, type, "", IStrategy.Strategy.Batch)
    }

    override fun startConnect(type: ICategory.IotType) {
        DataAllocation.report(context, type, "", IStrategy.Strategy.Batch)
    }

    override fun connectSuccess(type: ICategory.IotType) {
        DataAllocation.report(context, type, "", IStrategy.Strategy.Batch)
    }

    override fun startVoice(type: ICategory.IotType) {
        DataAllocation.report(context, type, "", IStrategy.Strategy.Batch)
    }
}
