package com.pelraren.device

import com.pelraren.gmuiapi.manager.PowerManager

object GmPhoneManager {
    /**
     * Charging means running on the adapter; an unknown answer counts as not charging.
     */
    fun isBatteryCharging(): Boolean = PowerManager.isAdapterPowered() ?: false
}
