/*
 * Reports payment events in two ways: jump, order and pay serialize a whole PayEntity to JSON
 * through one private helper and send it under the RealTime strategy, while the cashier calls
 * build small key maps sent under Batch.
 */
package com.pelraren.userbehavior.collection.pay

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.userbehavior.entity.pay.PayEntity

class PayCollection(val context: Context): IPayCollection {
    override fun jump(entity: PayEntity?) {
        report(entity, ICategory.PayEnum.Jump)
    }

    override fun order(entity: PayEntity?) {
        report(entity, ICategory.PayEnum.Order)
    }

    override fun pay(entity: PayEntity?) {
        report(entity, ICategory.PayEnum.Pay)
    }

    private fun report(entity: PayEntity?, category: ICategory) {
        // A null entity is dropped silently, so nothing is reported and no error is raised.
        if (entity == null) {
            return
        }
        DataAllocation.report(context, category, GsonUtil.toJson(entity), IStrategy.Strategy.RealTime)
    }

    override fun cashierEnter(channel: String?) {
        // A null channel is kept as a null value rather than skipping the report.
        mutableMapOf(
            "channel" to channel,
        ).also {
            DataAllocation.report(context,ICategory.PayEnum.CashierEnter,it, IStrategy.Strategy.Batch)
        }
    }

    override fun cashierCommodityFocus(commodity_id: String?, commodity_name: String?) {
        mutableMapOf(
            "commodity_id" to commodity_id,
            "commodity_name" to commodity_name
        ).also {
            DataAllocation.report(context, ICategory.PayEnum.CashierCommodityFocus,it, IStrategy.Strategy.Batch)
        }
    }
}
