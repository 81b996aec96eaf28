/*
 * Implements BaseGimiCommonManager by forwarding the chip, STR and common-command calls to the
 * inherited gimiCommonManager. Each call is offered in a listener-forwarding catchWithListener
 * form and a simpleCatch form. Two shortcuts also fetch the settings and SystemUI user configs
 * from GimiConfigManager.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiCommonManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GimiCommonManager : BaseGimiCommonManager() {
    override fun getCurrentChip(errorListener: IErrorCallBack): String? =
        { gimiCommonManager.currentChip }.catchWithListener(errorListener)

    override fun getSTR(errorListener: IErrorCallBack): Int? = { gimiCommonManager.str }.catchWithListener(errorListener)
    /**
     * setSTR discards the wrapped result, so the listener is the only place a failure shows up.
     */
    override fun setSTR(time: Int, errorListener: IErrorCallBack) {
        { gimiCommonManager.setSTR(time) }.catchWithListener(errorListener)
    }

    /**
     * This has no override keyword, so pelrarenCommonCmd is added here rather than implementing a
     * base member.
     */
    fun pelrarenCommonCmd(cmd: String?, parm: String?, errorListener: IErrorCallBack?): Int? =
        { gimiCommonManager.pelrarenCommonCmd(cmd, parm) }.catchWithListener(errorListener)

    override fun getCurrentChip(): String? = { gimiCommonManager.currentChip }.simpleCatch()
    override fun getSTR(): Int? = { gimiCommonManager.str }.simpleCatch()
    override fun setSTR(time: Int) {
        { gimiCommonManager.setSTR(time) }.simpleCatch()
    }
    fun pelrarenCommonCmd(cmd: String?, parm: String?): Int? =
        { gimiCommonManager.pelrarenCommonCmd(cmd, parm) }.simpleCatch()

    /**
     * Both shortcuts call the listener-free getUserConfig, so no error listener is told of a
     * failure.
     */
    fun getSettingConfig() = GimiConfigManager.getUserConfig(GimiConfigManager.USER_TYPE_SETTINGS_CONFIG)
    fun getSystemUIConfig() = GimiConfigManager.getUserConfig(GimiConfigManager.USER_TYPE_SYSTEMUI_CONFIG)
}
