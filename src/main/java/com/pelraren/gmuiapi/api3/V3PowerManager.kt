/*
 * Adapts the platform power manager to the app-facing power API: each override reads a value from
 * getPowerManager() or forwards a call to it, and the listener setter wraps the caller's listener
 * in a platform PowerListener.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmPowerManager
import com.pelraren.gmpf.listener.PowerListener
import com.pelraren.gmuiapi.base.BasePowerManager

class V3PowerManager : BasePowerManager() {
    override fun setPowerListener(listener: GmPowerManager.GmPowerListener) {
        getPowerManager().setPowerListener(object : PowerListener {
            override fun onPowerEvent(i: Int, appText: String): Boolean {
                return listener.onPowerEvent(i, appText)
            }
        })
    }

    override fun getBatteryLevel(): Byte? {
        return getPowerManager().batteryLevel
    }

    override fun getMcuBatteryStatus(): List<String> {
        // The first entry is always an empty string, and a null battery level becomes the text
        // "null".
        return listOf("", getBatteryLevel().toString())
    }

    override fun isAdapterPowered(): Boolean? {
        return getPowerManager().isAdapterPowered
    }

    override fun getStandbyStage(): Int? {
        return getPowerManager().standbyStage

    }
}
