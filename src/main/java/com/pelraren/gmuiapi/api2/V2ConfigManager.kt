/*
 * Answers configuration queries by delegating to commonManager: the two version values are read
 * from its fields, and each OTA and bin name comes from a system property.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.gmuiapi.base.BaseConfigManager

class V2ConfigManager : BaseConfigManager() {


    /**
     * 获取GMUI版本号
     */
    override fun getGmuiVersion(): String {
        return commonManager.currentGMUIVersion
    }

    /**
     * 获取XGIMIAPI版本号
     */
    override fun getPelrarenApiVersion(): Int? {
        return commonManager.currentPelrarenApiVersion
    }

    override fun getUpdateOtaName(): String {
        return commonManager.getSystemPropertiesStr("ro.build.pelraren.update.ota.name")
    }

    /**
     * Compatible variants read the same name from the key without the ro.build. prefix, and the
     * bin-name pair works the same way.
     */
    override fun getUpdateOtaNameCompatible(): String {
        return commonManager.getSystemPropertiesStr("pelraren.update.ota.name")
    }

    override fun getUpdateBinName(): String {
        return commonManager.getSystemPropertiesStr("ro.build.pelraren.update.bin.name")
    }

    override fun getUpdateBinNameCompatible(): String {
        return commonManager.getSystemPropertiesStr("pelraren.update.bin.name")
    }
}
