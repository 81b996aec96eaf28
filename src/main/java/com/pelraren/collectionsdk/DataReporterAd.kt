package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.advertising.AdCollection
import com.pelraren.userbehavior.collection.advertising.IAdCollection
import com.pelraren.userbehavior.entity.ad.AdEntity

/**
 * DataReporter.ad: forwards to an AdCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterAd : IAdCollection {
    private val delegate: AdCollection?
        get() = ContextManager.context?.let { AdCollection(it) }

    override fun bootAd(entity: AdEntity?) {
        delegate?.bootAd(entity)
    }
}
