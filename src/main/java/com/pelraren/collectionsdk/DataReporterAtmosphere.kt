/*
 * Forwards atmosphere events to an AtmosphereCollection, building a fresh one from
 * ContextManager.context on every call and doing nothing while that context is null. No collector
 * is kept between calls, so nothing links one event to the next.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.atmosphere.AtmosphereCollection
import com.pelraren.userbehavior.collection.atmosphere.IAtmosphereCollection

/**
 * DataReporter.atmosphere: forwards to an AtmosphereCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterAtmosphere : IAtmosphereCollection {
    private val delegate: AtmosphereCollection?
        get() = ContextManager.context?.let { AtmosphereCollection(it) }

    override fun atmosEnter(current_atmos: String?) {
        delegate?.atmosEnter(current_atmos)
    }

    override fun atmosSession(session_id: String?, time: Int?) {
        delegate?.atmosSession(session_id, time)
    }

    /**
     * atmos_name is non-null here, unlike in the other atmosphere methods, so Kotlin callers
     * cannot pass null for it.
     */
    override fun atmosSwitch(atmos_id: Int?, atmos_name: String, action: String?) {
        delegate?.atmosSwitch(atmos_id, atmos_name, action)
    }

    override fun atmosDownload(atmos_id: Int?, atmos_name: String?, action: String?, status: String?) {
        delegate?.atmosDownload(atmos_id, atmos_name, action, status)
    }

    /**
     * This overload adds trigger, and each atmosDownload overload reaches the collector overload
     * with the same arguments.
     */
    override fun atmosDownload(
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        trigger: String?,
        status: String?
    ) {
        delegate?.atmosDownload(atmos_id, atmos_name, action, trigger, status)
    }
}
