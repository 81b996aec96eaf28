/*
 * Declares the motion-detection contract that concrete subclasses fill in: reading the current
 * MotionData, registering a GmMotionDetectionListener, switching detection on and off, running
 * sensor calibration, and several on/off switches read back through matching getters. The class
 * holds no state of its own apart from three lazily created platform managers for subclasses to
 * call.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.gmpf.api.MotionDetectionManager

/**
 * 运动管理类
 */
abstract class BaseMotionDetectionManager {
    /**
     * Each of these three managers is fetched through getInstance() only on first read, under
     * Kotlin's default synchronized lazy, and is then reused for the life of this instance.
     */
    protected val motionDetctionManager by lazy { MotionDetectionManager.getInstance() }
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }
    protected val commonManager by lazy { PelrarenCommonManager.getInstance() }

    /**
     * 获取飞检设置
     */
    abstract fun getMotionDetection(): MotionData?
    /**
     * 设置飞检
     * @param listener 飞检回调监听
     */
    abstract fun setMotionDetectionListener(
        listener: GmDisplayManager.GmMotionDetectionListener
    ): Boolean
    /**
     * 临时关闭/开启飞检（临时开关）
     */
    abstract fun temporarySwitchTrigger(index: Int, isOnOff: Boolean): Boolean

    /**
     * 飞检自动翻转开关
     */
    abstract fun setAutoReverse(isOnOff: Boolean)
    abstract fun isAutoReverse(): Boolean

    /**
     * 获取飞检调试数据
     * @param mode 调试模式 0:静止模式 1:运动模式
     */
    abstract fun getMotionAdjustData(mode: Int, data: MsensorAdjustData)

    /**
     * 陀螺仪校正
     */
    abstract fun gyroscopeCorrection()

    /**
     * 加速度校正后复位
     */
    abstract fun motionSensorAdjustReset()

    /**
     * 设置冷启动开关
     */
    abstract fun setSwitchModeTriggerAK(trigger: Boolean): Boolean
    /**
     * The setter reports success as a Boolean, and this getter is how callers read the switch
     * state back.
     */
    abstract fun getSwitchModeTriggerAK(): Boolean

    /**
     * 加速度校正开关
     */
    abstract fun setAccTriggerAK(trigger: Boolean)
    /**
     * setAccTriggerAK returns Unit, so reading this getter is the only way in this API to confirm
     * the switch took effect.
     */
    abstract fun getAccTriggerAK(): Boolean

}
