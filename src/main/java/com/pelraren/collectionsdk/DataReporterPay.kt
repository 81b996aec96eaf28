package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.pay.IPayCollection
import com.pelraren.userbehavior.collection.pay.PayCollection
import com.pelraren.userbehavior.entity.pay.PayEntity

/**
 * DataReporter.pay: forwards to a PayCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterPay : IPayCollection {
    private val delegate: PayCollection?
        get() = ContextManager.context?.let { PayCollection(it) }

    override fun order(entity: PayEntity?) {
        delegate?.order(entity)
    }

    override fun pay(entity: PayEntity?) {
        delegate?.pay(entity)
    }

    override fun jump(entity: PayEntity?) {
        delegate?.jump(entity)
    }

    override fun cashierEnter(channel: String?) {
        delegate?.cashierEnter(channel)
    }

    override fun cashierCommodityFocus(commodity_id: String?, commodity_name: String?) {
        delegate?.cashierCommodityFocus(commodity_id, commodity_name)
    }
}
