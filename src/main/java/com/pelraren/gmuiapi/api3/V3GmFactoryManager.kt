/*
 * Passes factory settings straight through to factoryManager and converts only the power-on mode,
 * mapping the Boolean to 1 or 0.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.gmuiapi.base.BaseGmFactoryManager

/**
 * @ClassName: V3GmFactoryManager
 */
class V3GmFactoryManager: BaseGmFactoryManager() {

    override fun getEnvironment(key: String?): String? {
        return factoryManager.getEnvironment(key)
    }

    override fun setEnvironment(key: String?, value: String?) {
        return factoryManager.setEnvironment(key, value)
    }

    override fun setPowerOnMode(isPower: Boolean) {
        factoryManager.powerOnMode = if(isPower) 1 else 0
    }

    override fun isPowerOnMode(): Boolean {
        // Only a stored value of exactly 1 reads as true; 0 or any other value reads as false.
        return factoryManager.powerOnMode.toInt() == 1
    }

    override fun getMacAddress(): String {
        return factoryManager.macAddress
    }

    override fun getPowerOnAKFlag(): Boolean {
        return factoryManager.powerOnAKFlag
    }

    override fun savePowerOnAKFlag(isOnOff: Boolean) {
        factoryManager.savePowerOnAKFlag(isOnOff)
    }
}
