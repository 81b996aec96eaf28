/*
 * Adapts the base motion-detection interface to motionDetctionManager. It forwards settings and
 * sensor actions, and converts between platform data types and the com.pelraren.device.bean types
 * callers use. Reads that return data create a fresh platform object, let motionDetctionManager
 * fill it, then copy selected fields into the caller's bean. The listener is wrapped in an adapter
 * in the same way. Some calls run inside simpleCatch, while the others call the manager directly.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmpf.listener.MotionDetectionListener
import com.pelraren.gmuiapi.base.BaseMotionDetectionManager
import com.pelraren.gmuiapi.simpleCatch

/**
 * @ClassName: V3MotionDetectionManager
 */
class V3MotionDetectionManager : BaseMotionDetectionManager() {

    override fun setAccTriggerAK(trigger: Boolean) {
        // Unlike getAccTriggerAK below, this setter goes through simpleCatch.
        simpleCatch {
            motionDetctionManager.accTriggerAK = trigger
        }
    }

    override fun getAccTriggerAK(): Boolean {
        return  motionDetctionManager.accTriggerAK
    }

    override fun gyroscopeCorrection() {
        motionDetctionManager.gyroscopeCorrection()
    }

    override fun motionSensorAdjustReset() {
        motionDetctionManager.motionSensorAdjustReset()
    }

    override fun setAutoReverse(isOnOff: Boolean) {
        motionDetctionManager.autoReverse = isOnOff
    }

    override fun isAutoReverse(): Boolean {
        return motionDetctionManager.autoReverse
    }

    override fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean {
        return motionDetctionManager.temporarySwitchTrigger(index,isOnOff)
    }

    override fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener): Boolean {
        motionDetctionManager.setMotionDetectionListener(object :MotionDetectionListener{
            override fun onMotionDetectionEvent(event: Int, msg: String?): Boolean {
                // The caller's listener is non-null, so each event and its possibly null msg are
                // forwarded, and its answer is returned as is.
                return listener.onMotionDetectionEvent(event,msg)
            }
        })
        // Returns true once the adapter is handed over, whatever the manager does with it.
        return true
    }

    /**
     * data is an output parameter: its x, y and z are overwritten from the platform's Gx, Gy and
     * Gz readings for the given mode. No other fields of data are touched.
     */
    override fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {
        val sensorData = com.pelraren.gmpf.rp.MsensorAdjustData()
        motionDetctionManager.getMotionAdjustData(mode,sensorData)
        data.x = sensorData.sensorGxData
        data.y = sensorData.sensorGyData
        data.z = sensorData.sensorGzData
    }

    override fun setSwitchModeTriggerAK(trigger: Boolean): Boolean {
        return motionDetctionManager.setSwitchModeTriggerAK(trigger)
    }

    override fun getSwitchModeTriggerAK(): Boolean {
        return motionDetctionManager.switchModeTriggerAK
    }

    override fun getMotionDetection(): MotionData? {
        // The return type is nullable, so simpleCatch's result may be null. On success, apply
        // returns target, which becomes the result carrying the three copied fields.
        return simpleCatch {
            val data = com.pelraren.gmpf.rp.MotionData()
            motionDetctionManager.getMotionDetection(data)
            val target = MotionData()
            target.apply {
                accData = data.accData
                angData = data.angData
                msensorType = data.msensorType
            }
        }
    }

}
