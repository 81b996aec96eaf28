package com.pelraren.gmuiapi.gmui

import com.pelraren.gmuiapi.base.BaseConfigManager
import com.pelraren.gmuiapi.manager.ApiCreator

/**
 * The config manager of the running GMUI: each value comes from the implementation for the
 * platform's API version (V2ConfigManager or V3ConfigManager); the product name is the base's.
 */
object GMUIConfigManager : BaseConfigManager() {
    private val manager: BaseConfigManager by lazy { ApiCreator.createManager() }

    override fun getUpdateOtaName() = manager.getUpdateOtaName()
    override fun getUpdateOtaNameCompatible() = manager.getUpdateOtaNameCompatible()
    override fun getUpdateBinName() = manager.getUpdateBinName()
    override fun getUpdateBinNameCompatible() = manager.getUpdateBinNameCompatible()
    override fun getGmuiVersion() = manager.getGmuiVersion()
    override fun getPelrarenApiVersion() = manager.getPelrarenApiVersion()
}
