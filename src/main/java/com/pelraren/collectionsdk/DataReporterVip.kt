package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.vip.IVIPCollection
import com.pelraren.userbehavior.collection.vip.VIPCollection

/**
 * DataReporter.vip: forwards to a VIPCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterVip : IVIPCollection {
    private val delegate: VIPCollection?
        get() = ContextManager.context?.let { VIPCollection(it) }

    override fun mangoBinding(from: String?) {
        delegate?.mangoBinding(from)
    }
}
