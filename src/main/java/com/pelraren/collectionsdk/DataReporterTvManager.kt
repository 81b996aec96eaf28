package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.tvmanager.ITvManager
import com.pelraren.userbehavior.collection.tvmanager.TvManager

/**
 * DataReporter.tvManager: forwards to a TvManager on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterTvManager : ITvManager {
    private val delegate: TvManager?
        get() = ContextManager.context?.let { TvManager(it) }

    override fun projectorManagerButtonClick(clickButton: String?) {
        delegate?.projectorManagerButtonClick(clickButton)
    }

    override fun projectorManagerClean(function: String?) {
        delegate?.projectorManagerClean(function)
    }

    override fun projectorManagerSpeedMeasure(result: Float?) {
        delegate?.projectorManagerSpeedMeasure(result)
    }

    override fun projectorManagerSecurityCheck(resultAppList: List<String>?) {
        delegate?.projectorManagerSecurityCheck(resultAppList)
    }
}
