/*
 * Maps motion-sensor and keystone requests onto Pelraren DLP commands and the common event
 * channel. Commands go out by name through pelrarenManager.pelrarenDlp, and the acceleration
 * trigger state is read back from an environment variable. Calibration and reset notices reach the
 * caller through one common listener registered on first use. Auto reverse, the switch-mode
 * trigger, motion data and the temporary trigger return fixed false or null, or do nothing.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmuiapi.base.BaseMotionDetectionManager
import com.pelraren.listener.PelrarenListener

class V2MotionDetectionManager : BaseMotionDetectionManager() {

    /**
     * Volatile so the registered callback reads the most recent listener set by
     * setMotionDetectionListener.
     */
    @Volatile
    private var motionListener: GmDisplayManager.GmMotionDetectionListener? = null
    private var commonListenerRegistered = false


    override fun setAutoReverse(isOnOff: Boolean) {
    }

    override fun isAutoReverse(): Boolean {
        return false;

    }


    override fun setAccTriggerAK(trigger: Boolean) {
        // The write goes through the PelrarenKeystoneAuto command, but getAccTriggerAK reads the
        // u8DmardOnOff environment and reports true only for exactly "true".
        pelrarenManager.pelrarenDlp("PelrarenKeystoneAuto", if (trigger) "1" else "0", null, null)
    }

    override fun getAccTriggerAK(): Boolean {
        return "true" == commonManager.getEnvironment("u8DmardOnOff")
    }

    override fun getSwitchModeTriggerAK(): Boolean {
        return false
    }

    override fun setSwitchModeTriggerAK(trigger: Boolean): Boolean {
        return false
    }

    override fun getMotionDetection(): MotionData? {
        return null
    }

    override fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {

    }

    override fun gyroscopeCorrection() {
        // Level correction and reset are fire-and-forget DLP commands, and nothing here waits for
        // or checks their outcome.
        pelrarenManager.pelrarenDlp("PelrarenLevelCorrect", "0", null, null)
    }

    override fun motionSensorAdjustReset() {
        pelrarenManager.pelrarenDlp("PelrarenLevelResetDefault", null, null, null)
    }

    override fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener): Boolean {
        // The common listener is registered once and always returns true; later calls only
        // replace the listener that events are forwarded to.
        motionListener = listener
        if (commonListenerRegistered) return true
        PelrarenManager.getInstance().registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_COMMON) {
            override fun onCommonNotify(code: Int, name: String) {
                super.onCommonNotify(code, name)

                /*
                 * 矫正状态、复位状态
                 */
                var newName = name
                // Two completion names are rewritten with spaces before forwarding, so
                // Gyroscope_reset_completed becomes Gyroscope reset completed; all other names,
                // and every code, pass through unchanged.
                if ("Gyroscope_calibration_completed" == name) {
                    newName = "Gyroscope calibration completed"

                } else if ("Gyroscope_reset_completed" == name) {
                    newName = "Gyroscope reset completed"

                }
                motionListener?.onMotionDetectionEvent(code, newName)
            }
        })
        commonListenerRegistered = true
        return true

    }

    override fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean {
        return false
    }
}
