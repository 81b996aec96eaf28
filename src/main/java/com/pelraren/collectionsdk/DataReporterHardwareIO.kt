/*
 * Forwards hardware input and output events to a HardwareIOCollection made from
 * ContextManager.context at each call, and with no context set each call returns without
 * reporting. Nothing is cached, so every event goes through its own collector.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.hardwareio.HardwareIOCollection
import com.pelraren.userbehavior.collection.hardwareio.IHardwareIOCollection
import com.pelraren.userbehavior.entity.hardware.AudioDevice
import com.pelraren.userbehavior.entity.hardware.RemotePress

/**
 * DataReporter.hardwareIO: forwards to a HardwareIOCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterHardwareIO : IHardwareIOCollection {
    /**
     * This is a getter, not a stored field, so the context is read again on every access.
     */
    private val delegate: HardwareIOCollection?
        get() = ContextManager.context?.let { HardwareIOCollection(it) }

    override fun audioDevice(device: AudioDevice?) {
        delegate?.audioDevice(device)
    }

    override fun remotePress(press: RemotePress?) {
        delegate?.remotePress(press)
    }

    override fun TOF(depth: String?) {
        delegate?.TOF(depth)
    }

    override fun deviceButtonPress(buttonName: String?) {
        delegate?.deviceButtonPress(buttonName)
    }

    /**
     * is_in_tutorial is a non-null Boolean, the only argument in this object that callers must
     * always supply.
     */
    override fun NetworkingFromPhone(
        action: String?,
        wifi_name: String?,
        ip: String?,
        is_in_tutorial: Boolean,
        trigger_tutorial: String?
    ) {
        delegate?.NetworkingFromPhone(action, wifi_name, ip, is_in_tutorial, trigger_tutorial)
    }
}
