/*
 * Routes motion-sensor calls, such as acceleration AK triggers, auto reverse, gyroscope
 * correction, calibration data and listeners, to one implementation. That implementation is chosen
 * once, on first use, from the API version. Boolean getters wrapped in simpleCatch report a null
 * result as false, while the unwrapped calls let exceptions reach the caller.
 * isUserMotionCalibration bypasses the chosen implementation and asks the platform
 * MotionDetectionManager directly.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.api2.V2MotionDetectionManager
import com.pelraren.gmuiapi.api3.V3MotionDetectionManager
import com.pelraren.gmuiapi.base.BaseMotionDetectionManager
import com.pelraren.gmuiapi.simpleCatch

object MotionDetectionManager {
    private val managerLazy by lazy {
        // Only VERSION20 selects the V2 implementation, and every other version selects V3. The
        // choice is fixed for the lifetime of the process.
        when (ApiCheck.getApiVersion()) {
            ApiCheck.GmuiVersion.VERSION20 -> {
                V2MotionDetectionManager()
            }

            else -> {
                V3MotionDetectionManager()
            }
        }
    }


    //设置AK按键模拟加速度触发开关
    fun setAccTriggerAK(trigger: Boolean) {
        simpleCatch({
            manager.setAccTriggerAK(trigger)
        })
    }
   //获取AK按键模拟加速度触发状态
    fun getAccTriggerAK(): Boolean {
        val res= simpleCatch({
            manager.getAccTriggerAK()
        })as Boolean?
        return res?:false
    }

    /**
     * 陀螺仪系数校正
     */
    fun gyroscopeCorrection() {
        // Called without simpleCatch, so any exception from the implementation propagates.
        manager.gyroscopeCorrection()
    }

    /**
     * 恢复默认设置
     */
    fun motionSensorAdjustReset() {
        manager!!.motionSensorAdjustReset()
    }
    //开启关闭上下颠倒
    fun setAutoReverse(isOnOff: Boolean) {
        simpleCatch({
            manager.setAutoReverse(isOnOff)
        })

    }
    fun isAutoReverse(): Boolean {
        val res=  simpleCatch({
            manager.isAutoReverse()
        }) as Boolean?
        return res?:false

    }
    /**
     * 临时性切换加速度感应
     */
    fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean {
        val res= simpleCatch({
            manager.temporarySwitchTrigger(index, isOnOff)
        }) as Boolean?
        return res?:false

    }

    /**
     * 获取加速度校准值
     */
    fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {
        // Passes the caller's MsensorAdjustData and mode straight through and returns nothing.
        manager!!.getMotionAdjustData(mode, data)
    }

    /**
     * 设置加速度感应回调监听
     * @param listener 回调监听
     */
    fun setMotionDetectionListener(listener: GmDisplayManager.GmMotionDetectionListener): Boolean {
        // The listener registration and both switch-mode calls go directly to the implementation,
        // returning its Boolean as is, with no wrapper.
        return manager.setMotionDetectionListener(listener)
    }
    fun setSwitchModeTriggerAK(trigger: Boolean):Boolean{
        return manager.setSwitchModeTriggerAK(trigger)
    }
    fun getSwitchModeTriggerAK():Boolean{
        return manager.getSwitchModeTriggerAK()
    }
    /**
     * 获取加速度感应值
     * @return MotionData
     */
    fun getMotionDetection(): MotionData ? {
        // Unlike the Boolean getters, this supplies no default, so a null result is returned to
        // the caller as null.
        val res=  simpleCatch({
            manager.getMotionDetection()
        })as MotionData?
        return res
    }
    /**
     * 用户是否做过加速度（梯形）校准
     */
    fun isUserMotionCalibration(): Boolean =
        com.pelraren.gmpf.api.MotionDetectionManager.getInstance().isUserMotionCalibration

    private val manager: BaseMotionDetectionManager
        get() = managerLazy
}
