/*
 * Derives battery state from the MCU BatteryStatus reply, a colon-separated string that is fetched
 * and parsed again on each call. Power events are forwarded through one PelrarenPowerListener
 * registered on the first setPowerListener call.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.device.GmPowerManager
import com.pelraren.gmuiapi.base.BasePowerManager
import com.pelraren.listener.PelrarenListener

class V2PowerManager : BasePowerManager() {


    override fun getBatteryLevel(): Byte? {
        val mcuBatteryStatus = getMcuBatteryStatus()
        // For a reply of 0:85 the list is [0, 85], so the level is 85 and isAdapterPowered returns
        // true; a one-field reply gives a null level.
        return if (mcuBatteryStatus != null && mcuBatteryStatus.size > 1) {
            java.lang.Byte.parseByte(mcuBatteryStatus[1])
        } else null
    }

    override fun getMcuBatteryStatus(): List<String>? {
        val batteryInfo = xigmiManager.pelrarenMcu("BatteryStatus", null, null, null)
        // An empty reply yields null, which both callers turn into a null result.
        return if (batteryInfo.isNotEmpty()) {
            batteryInfo.split(":")
        } else null
    }

    override fun isAdapterPowered(): Boolean? {
        val mcuBatteryStatus = getMcuBatteryStatus()
        if (mcuBatteryStatus != null && mcuBatteryStatus.isNotEmpty()) {
            return Integer.parseInt(mcuBatteryStatus[0]) == 0
        }
        return null
    }

    /**
     * Volatile because the forwarding callback reads it without holding the lock.
     */
    @Volatile
    private var powerListener: GmPowerManager.GmPowerListener? = null
    private var powerListenerRegistered = false

    @Synchronized
    override fun setPowerListener(listener: GmPowerManager.GmPowerListener) {
        // One listener is registered on the first call; later calls only replace the target.
        powerListener = listener
        if (powerListenerRegistered) return
        xigmiManager.registerListener(PelrarenPowerListener(object : GmPowerManager.GmPowerListener {
            override fun onPowerEvent(eventType: Int, value: String): Boolean =
                powerListener?.onPowerEvent(eventType, value) ?: false
        }, PelrarenListener.PELRAREN_POWER))
        powerListenerRegistered = true
    }

    /**
     * 获取系统准备进入待机模式的阶段
     */
    override fun getStandbyStage(): Int? {
        return 0
    }
}
