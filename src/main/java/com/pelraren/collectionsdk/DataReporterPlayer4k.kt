package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.player4k.IPlayer4kCollection
import com.pelraren.userbehavior.collection.player4k.Player4KCollection

/**
 * DataReporter.player4k: forwards to a Player4KCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterPlayer4k : IPlayer4kCollection {
    private val delegate: Player4KCollection?
        get() = ContextManager.context?.let { Player4KCollection(it) }

    override fun vod(sourceId: String?, sourceName: String?, vdTime: Long, vdLength: Long) {
        delegate?.vod(sourceId, sourceName, vdTime, vdLength)
    }

    override fun buffer(sourceId: String?, bufferTime: Long, vdTime: Long) {
        delegate?.buffer(sourceId, bufferTime, vdTime)
    }

    override fun cevent(eventType: String?, sourceType: Long) {
        delegate?.cevent(eventType, sourceType)
    }
}
