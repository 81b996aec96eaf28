/*
 * Forwards configuration queries to the base class's configManager. The "Compatible" getters
 * return exactly what their plain counterparts return.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.gmpf.api.ConfigManager
import com.pelraren.gmuiapi.base.BaseConfigManager
import com.pelraren.gmuiapi.simpleCatch

class V3ConfigManager :BaseConfigManager(){

    override fun getGmuiVersion(): String {
        return configManager.getGmuiVersion()
    }

    // Falls back to this manager's own configManager when the first lookup fails
    override fun getPelrarenApiVersion(): Int? {
        // Any result that is not an Int, null included, moves on to the second lookup; if that one
        // is also not an Int, the method returns null.
        return simpleCatch { ConfigManager.getInstance().getPelrarenApiVersion() } as? Int
            ?: (simpleCatch { configManager.getPelrarenApiVersion() } as? Int)
    }

    override fun getUpdateOtaName(): String {
        return configManager.getUpdateOtaName()
    }

    override fun getUpdateOtaNameCompatible(): String {
        return configManager.getUpdateOtaName()
    }

    override fun getUpdateBinName(): String {
        return configManager.getUpdateBinName()
    }

    override fun getUpdateBinNameCompatible(): String {
        return configManager.getUpdateBinName()
    }

}
