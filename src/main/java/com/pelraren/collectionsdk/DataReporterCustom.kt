package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.custom.CustomBehaviorManager
import com.pelraren.userbehavior.custom.ICustomBehaviorCollection

/**
 * DataReporter.custom: forwards to a CustomBehaviorManager, which reports on the context that
 * DataReporter.register set. Before register (or after unRegister) the events are dropped.
 */
class DataReporterCustom : ICustomBehaviorCollection {
    private val delegate: CustomBehaviorManager?
        get() = ContextManager.context?.let { CustomBehaviorManager() }

    override fun report(category: ICategory?, map: Map<String, Any>, strategy: IStrategy?) {
        delegate?.report(category, map, strategy)
    }

    override fun report(category: ICategory?, value: String?, strategy: IStrategy?) {
        delegate?.report(category, value, strategy)
    }

    override fun report(category: Int, type: Int, value: String?, strategy: IStrategy?) {
        delegate?.report(category, type, value, strategy)
    }
}
