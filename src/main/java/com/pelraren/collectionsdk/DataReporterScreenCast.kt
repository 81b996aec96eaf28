package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.sceencast.IScreenCast
import com.pelraren.userbehavior.collection.sceencast.ScreenCast

/**
 * DataReporter.screenCast: forwards to a ScreenCast on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterScreenCast : IScreenCast {
    private val delegate: ScreenCast?
        get() = ContextManager.context?.let { ScreenCast(it) }

    override fun screenCastingPageStay(
        topCategory: String?,
        pageName: String?,
        subPage: String?,
        action: String?,
        videoAction: String?
    ) {
        delegate?.screenCastingPageStay(topCategory, pageName, subPage, action, videoAction)
    }

    override fun wiredMirroring(action: String?, deviceType: String?) {
        delegate?.wiredMirroring(action, deviceType)
    }

    override fun wirelessCast(protocol: String?, action: String?) {
        delegate?.wirelessCast(protocol, action)
    }
}
