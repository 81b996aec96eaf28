/*
 * Implements BaseGimiConfigManager by forwarding the global, per-type user and id-keyed config
 * reads to the inherited gimiConfigManager, using catchWithListener or simpleCatch. It also builds
 * HDMI info from the global config. When AIDLConnectHelper.checkVersionP() holds, the global
 * config is parsed as a JSON array and wrapped under "signal"; otherwise the raw string is
 * returned.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiConfigManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import org.json.JSONArray
import org.json.JSONObject

object GimiConfigManager : BaseGimiConfigManager() {
    /**
     * These are the type codes passed to getUserConfig. GimiCommonManager uses the settings code
     * (0) and the SystemUI code (6).
     */
    const val USER_TYPE_SETTINGS_CONFIG = 0
    const val USER_TYPE_MISCKEY_CONFIG = 1
    const val USER_TYPE_SYSWINDOW_CONFIG = 2
    const val USER_TYPE_ELECTORNIC_CONFIG = 3
    const val USER_TYPE_GLOBAL_CONFIG = 4
    const val USER_TYPE_FACTORY_CONFIG = 5
    const val USER_TYPE_SYSTEMUI_CONFIG = 6

    override fun getGlobalConfig(errorListener: IErrorCallBack): String? =
        { gimiConfigManager.globalConfig }.catchWithListener(errorListener)

    override fun getUserConfig(type: Int?, errorListener: IErrorCallBack): String? =
        { gimiConfigManager.getUserConfig(type) }.catchWithListener(errorListener)

    override fun getPelrarenConfig(id: String?, errorListener: IErrorCallBack): String? =
        { gimiConfigManager.getPelrarenConfig(id) }.catchWithListener(errorListener)

    override fun getGlobalConfig(): String? = { gimiConfigManager.globalConfig }.simpleCatch()
    override fun getUserConfig(type: Int?): String? = { gimiConfigManager.getUserConfig(type) }.simpleCatch()
    override fun getPelrarenConfig(id: String?): String? = { gimiConfigManager.getPelrarenConfig(id) }.simpleCatch()

    /**
     * Parsing happens inside simpleCatch, so a global config that is not a JSON array does not
     * throw to getHdmiInfo.
     */
    private fun getHdmiJsonInfo(): JSONArray? = { JSONArray(gimiConfigManager.globalConfig) }.simpleCatch()

    fun getHdmiInfo(): String? {
        // For example, a global config of [{"a":1}] becomes {"signal":[{"a":1}]}. If
        // getHdmiJsonInfo returns null, org.json's put removes the key, and the result is {}.
        if (AIDLConnectHelper.checkVersionP()) {
            val node = JSONObject().apply {
                put("signal", getHdmiJsonInfo())
            }
            return node.toString()
        }
        // This path reads gimiConfigManager directly, outside any catch wrapper, so an exception
        // here propagates to the caller.
        return gimiConfigManager.globalConfig
    }

    private fun JSONObject.putAll(vararg pairs: Pair<String, String>) {
        pairs.forEach {
            put(it.first, it.second)
        }
    }
}
