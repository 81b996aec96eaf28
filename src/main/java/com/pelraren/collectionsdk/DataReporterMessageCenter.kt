package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.app.IAppCollection
import com.pelraren.userbehavior.collection.app.MessageCenterCollection

/**
 * DataReporter.messageCenter: forwards to a MessageCenterCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterMessageCenter : IAppCollection.IMessageCenter {
    private val delegate: MessageCenterCollection?
        get() = ContextManager.context?.let { MessageCenterCollection(it) }

    override fun cevent(msgId: String?) {
        delegate?.cevent(msgId)
    }
}
