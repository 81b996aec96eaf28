package com.pelraren.gmuiapi.api2

import com.pelraren.device.GmPowerManager
import com.pelraren.listener.PelrarenListener

/**
 * Hands the platform's power events of [type] to a GmPowerListener.
 */
class PelrarenPowerListener(private val listener: GmPowerManager.GmPowerListener, type: Int) : PelrarenListener(type) {
    override fun onPowerEvent(code: Int, value: String?): Boolean = listener.onPowerEvent(code, value ?: "")
}
