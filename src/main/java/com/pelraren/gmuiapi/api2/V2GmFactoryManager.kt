/*
 * Keeps factory settings in environment variables through commonManager: raw keys pass straight
 * through, power-on mode is stored as text under factory_poweron_mode, and the MAC address is read
 * from ethaddr.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.gmuiapi.base.BaseGmFactoryManager

class V2GmFactoryManager : BaseGmFactoryManager() {
    override fun getEnvironment(key: String?): String {
        return commonManager.getEnvironment(key)
    }

    override fun setEnvironment(key: String?, value: String?) {
        commonManager.setEnvironment(key, value);
    }

    override fun savePowerOnAKFlag(isOnOff: Boolean) {
        TODO("2.0实现")
    }

    override fun getPowerOnAKFlag(): Boolean {
        TODO("2.0实现")
    }

    override fun setPowerOnMode(isPower: Boolean) {
        commonManager.setEnvironment(
            "factory_poweron_mode",
            if (isPower) "directory" else "secondary"
        )
    }

    /**
     * Only the exact text directory reads as true; secondary, an unset key or any other value
     * reads as false.
     */
    override fun isPowerOnMode(): Boolean {
        return commonManager.getEnvironment("factory_poweron_mode") == "directory"
    }

    override fun getMacAddress(): String {
        return commonManager.getEnvironment("ethaddr")
    }
}
