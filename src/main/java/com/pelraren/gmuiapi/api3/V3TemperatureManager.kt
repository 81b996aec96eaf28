/*
 * Adapts the platform temperature manager to the app-facing temperature API, forwarding fan mode
 * and temperature reads and wrapping the optional listener.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.gmpf.listener.TemperatureListener
import com.pelraren.gmuiapi.base.BaseTemperatureManager
import com.pelraren.listener.GmTemperatureListener

class V3TemperatureManager : BaseTemperatureManager() {
    override fun setFanMode(enFanMode: Byte) {
        getTemperatureManager().setFanMode(enFanMode)
    }

    override fun getSystemTemperature(): Byte? {
        return getTemperatureManager().systemTemperature
    }

    override fun setTemperatureListener(listener: GmTemperatureListener?) {
        getTemperatureManager().setTemperatureListener(object : TemperatureListener {
            // The platform callback is spelled ontemperatureEvent. It forwards to the caller's
            // onTemperatureEvent and answers false when no listener is set.
            override fun ontemperatureEvent(i: Int, appText: String): Boolean {
                return listener?.onTemperatureEvent(i, appText) ?: false
            }
        })
    }

    override fun getFanMode(): Byte {
        return getTemperatureManager().fanMode
    }


}
