/*
 * Adapts the platform focus manager to the app-facing projector focus API. Most overrides forward
 * straight to getFocusManager(), but the angle-trigger pair goes to getMotionDetctionManager()
 * instead, and startFactoryMenu launches an activity through AssetsUtils. The listener setter
 * wraps the optional caller listener in a platform ProjectorFocusListener, so later focus events
 * reach it.
 */
package com.pelraren.gmuiapi.api3

import android.content.Context
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmpf.listener.ProjectorFocusListener
import com.pelraren.gmuiapi.base.BaseProjectorFocusManager
import com.pelraren.utils.AssetsUtils

class V3ProjectorFocusManager : BaseProjectorFocusManager() {


    override fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?) {
        getFocusManager().setProjectorFocusListener(object : ProjectorFocusListener {
            override fun onProjectorFocusEvent(i: Int, appText: String): Boolean {
                // With no listener set, every event is reported as unhandled (false).
                return listener?.onProjectorFocusEvent(i, appText) ?: false
            }
        })
    }

    override fun powerOnAFEnable(isOnOff: Boolean) {
        getFocusManager().powerOnAFEnable(isOnOff)
    }

    override fun isPowerOnAFEnabled(): Boolean {
        val focusManager = getFocusManager()
        return focusManager.isPowerOnAFEnabled
    }

    override fun focusAutoCompensateEnable(isOnOff: Boolean) {
        getFocusManager().focusAutoCompensateEnable(isOnOff)
    }

    override fun isFocusAutoCompensateEnable(): Boolean {
        val focusManager = getFocusManager()
        return focusManager.isFocusAutoCompensateEnable
    }

    override fun setAngTriggerAF(isOnOff: Boolean) {
        // The angle trigger setting lives on the motion detection manager, so this pair skips the
        // focus manager.
        getMotionDetctionManager().setAngTriggerAF(isOnOff)
    }

    override fun getAngTriggerAF(): Boolean {
        return getMotionDetctionManager().angTriggerAF
    }

    override fun getTOFDistance(): Int {
        return getFocusManager().tofDistance
    }

    override fun startFactoryMenu(context: Context) {
        // Opens the activity by explicit package and class name, so both strings must match an
        // installed component.
        AssetsUtils.startOtherActivity(
            context,
            "mediatek.factorymenu.ui",
            "mediatek.tvsetting.factory.ui.designmenu.DesignMenuActivity"
        )
    }

    override fun manualFocus(enDir: Byte) {
        getFocusManager().manualFocus(enDir)
    }

    override fun sendFocusStatus(status: Byte?) {
        val focusManager = getFocusManager()
        // A null status is rejected with an exception before the platform call, so it never
        // reaches sendFocusStatus.
        status ?: throw NullPointerException()
        focusManager.sendFocusStatus(status)
    }

    override fun isUserTOFCalibration(): Boolean {
        val xProjectorFocusManager = getFocusManager()
        return xProjectorFocusManager.isCustomFocusCalibration
    }

    override fun getXlabProcRunState(nID: Int): Int {
        return getFocusManager().getXlabProcRunState(nID)
    }

    override fun newAutoKst(iMode: Int): Byte {
        return getFocusManager().newAutoKst(iMode)
    }

    override fun autoFocusForBootWizard() {
        // Forwards the fixed value 6 instead of a caller-chosen one as in autoFocus(value).
        getFocusManager().autoFocus(6)
    }

    override fun getFocusMotorCurrentStep(): Int {
        return getFocusManager().focusMotorCurrentStep
    }

    override fun autoFocus(value: Byte) {
        return getFocusManager().autoFocus(value)
    }
}
