package com.pelraren.gmuiapi.api2

import android.content.Context
import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmuiapi.base.BaseProjectorFocusManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.AssetsUtils

class V2ProjectorFocusManager : BaseProjectorFocusManager() {
    /**
     * Command codes sent as decimal strings through Pelraren_AutoFocus. Power-on enable sends raw "1"
     * or "0", which match AF_PowerOnAF_ON and AF_PowerOnAF_OFF.
     */
    private val AF_PowerOnAF_OFF = 0
    private val AF_PowerOnAF_ON = 1
    private val AF_MissKeyStart = 2
    private val AF_Stop = 3
    private val AF_AfUiShow = 4
    private val AF_AfUiClose = 5
    private val AF_BootWizard = 6
    private val AF_PowerON = 7
    private val AF_StrPowerOn = 8
    private val AF_FOCUS_ON = 9
    private val AF_FOCUS_OFF = 10
    private val AF_GSENSORSTART = 11
    private val AF_DEFOUCUSON = 12
    private val AF_DEFOUCUSOFF = 13
    private val AF_StartType_null = 14

    /**
     * auto focus listener
     */
    @Synchronized
    override fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?) {
        // A null listener registers nothing; one listener is registered on the first non-null
        // call, and later calls only replace the target.
        if (null == listener) return
        focusListener = listener
        if (focusListenerRegistered) return
        pelrarenManager.registerListener(
            PelrarenProjectorFocusListener(
                { eventType, message -> focusListener?.onProjectorFocusEvent(eventType, message) ?: false },
                PelrarenListener.PELRAREN_AUTO_FOCUS
            )
        )
        focusListenerRegistered = true
    }

    @Volatile
    private var focusListener: GmDisplayManager.GMProjectorFocusListener? = null
    private var focusListenerRegistered = false

    /**
     * Enable or disable auto focus during power-on.
     *
     * @param isOnOff
     */
    override fun powerOnAFEnable(isOnOff: Boolean) {
        pelrarenManager.pelrarenAutoFocus(
            "Pelraren_AutoFocus",
            (if (isOnOff) "1" else "0"),
            null,
            null
        )
        // The command alone is not read back; isPowerOnAFEnabled reads only this AFMenuEn value.
        pelrarenCommonManager.setEnvironment("AFMenuEn", if (isOnOff) "1" else "0")
    }

    /**
     * Obtain whether the focus is automatically adjusted at power-on or not
     *
     * @return true means enable, and false means disable
     */
    override fun isPowerOnAFEnabled(): Boolean {
        // Any value other than "0", including an unset variable, counts as enabled.
        return "0" != pelrarenCommonManager.getEnvironment("AFMenuEn")
    }

    /**
     * Enable or disable focus auto-compensation.
     *
     * @param isOnOff
     */
    override fun focusAutoCompensateEnable(isOnOff: Boolean) {
        // Sends "12" to enable or "13" to disable; DefocusEnable is what
        // isFocusAutoCompensateEnable reads.
        pelrarenManager.pelrarenAutoFocus(
            "Pelraren_AutoFocus", (if (isOnOff) AF_DEFOUCUSON else AF_DEFOUCUSOFF).toString(),
            null,
            null
        )
        pelrarenCommonManager.setEnvironmentHideInsecure(
            "DefocusEnable",
            if (isOnOff) "1" else "0"
        )
    }

    /**
     * Obtain whether focus auto-compensation is open or not
     *
     * @return true means enable, and false means disable
     */

    override fun isFocusAutoCompensateEnable(): Boolean {
        // As with AFMenuEn, an unset value counts as enabled.
        return "0" != pelrarenCommonManager.getEnvironment("DefocusEnable")
    }

    /**
     * Enable or disable auto focus triggered by an angle change
     * @param isOnOff
     */
    override fun setAngTriggerAF(isOnOff: Boolean) {
        pelrarenCommonManager.setEnvironment("AF_FOCUS_ONOFF", if (isOnOff) "1" else "0")
        // The auto-focus command ("9" or "10") is sent only on the mainz platform; elsewhere only
        // AF_FOCUS_ONOFF changes.
        if ("mainz" == GmDeviceInfo.getPlatform()) {
            PelrarenManager.getInstance().pelrarenAutoFocus(
                "Pelraren_AutoFocus",
                (if (isOnOff) AF_FOCUS_ON else AF_FOCUS_OFF).toString(),
                null,
                null
            )
        }
    }

    /**
     * Whether auto focus triggered by an angle change is enabled
     */
    override fun getAngTriggerAF(): Boolean {
        // Unlike AFMenuEn and DefocusEnable, an unset value counts as disabled here; only "1"
        // enables.
        return "1" == pelrarenCommonManager.getEnvironment("AF_FOCUS_ONOFF")
    }

    /**
     * 进入厂家菜单
     */
    override fun startFactoryMenu(context: Context) {
        AssetsUtils.startOtherActivity(
            context,
            "mstar.factorymenu.ui",
            "mstar.tvsetting.factory.ui.designmenu.DesignMenuActivity"
        )
    }

    /**
     * 手动聚焦电机控制
     * @param enDir
     */
    override fun manualFocus(enDir: Byte) {
        pelrarenManager.pelrarenMotor("MotorControl", enDir.toString(), null, null)
    }

    override fun getFocusMotorCurrentStep(): Int {
        return 0
    }

    /**
     * 发送自动对焦状态
     */
    override fun sendFocusStatus(status: Byte?) {
        // A null status is sent as the string "null".
        pelrarenManager.pelrarenAutoFocus("Pelraren_AutoFocus", status.toString(), null, null)
    }

    override fun autoFocusForBootWizard() {
        pelrarenManager.pelrarenAutoFocus("Pelraren_AutoFocus", AF_BootWizard.toString(), null, null)
    }

    override fun newAutoKst(mode: Int): Byte {
        return 0
    }

    override fun autoFocus(value: Byte) {
        // value is ignored; this always sends AF_MissKeyStart, that is "2".
        pelrarenManager.pelrarenAutoFocus("Pelraren_AutoFocus", AF_MissKeyStart.toString(), null, null)
    }

    override fun isUserTOFCalibration(): Boolean {
        return false
    }

    override fun getXlabProcRunState(moduleId: Int): Int {
        return 0
    }

    override fun getTOFDistance(): Int {
        return 0
    }


}
