package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.manual.IManualCollection
import com.pelraren.userbehavior.collection.manual.ManualCollection

/**
 * DataReporter.manual: forwards to a ManualCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterManual : IManualCollection {
    private val delegate: ManualCollection?
        get() = ContextManager.context?.let { ManualCollection(it) }

    override fun duration(sessionId: String?, time: Int) {
        delegate?.duration(sessionId, time)
    }

    override fun detailPageOp(
        pageName: String?,
        detailPageType: String?,
        action: String?,
        jumpToUri: String?
    ) {
        delegate?.detailPageOp(pageName, detailPageType, action, jumpToUri)
    }

    override fun detailPageStay(pageName: String?, detailPageType: String?, action: String?) {
        delegate?.detailPageStay(pageName, detailPageType, action)
    }
}
