package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.ktv.IKtvCollection
import com.pelraren.userbehavior.collection.ktv.KtvCollection

/**
 * DataReporter.KTV: forwards to a KtvCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterKTV : IKtvCollection {
    private val delegate: KtvCollection?
        get() = ContextManager.context?.let { KtvCollection(it) }

    override fun ktvEnter(trigger: String?) {
        delegate?.ktvEnter(trigger)
    }

    override fun ktvEnter(trigger: String?, session_id: String?) {
        delegate?.ktvEnter(trigger, session_id)
    }

    override fun ktvSession(sessionId: String?, time: Int) {
        delegate?.ktvSession(sessionId, time)
    }

    override fun ktvClick(
        sessionId: String?,
        uri: String?,
        page: String?,
        id: String?,
        nonChangbaButton: String?
    ) {
        delegate?.ktvClick(sessionId, uri, page, id, nonChangbaButton)
    }
}
