package com.pelraren.gmuiapi.base

import android.content.Context
import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmpf.api.MotionDetectionManager
import com.pelraren.gmpf.api.ProjectorFocusManager

/**
 * Base for focus, keystone and TOF operations. All four references are lazy, so none of the
 * getInstance calls run until a subclass first reads that field.
 */
abstract class BaseProjectorFocusManager {
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }
    @get:JvmName("focusManager")
    protected val focusManager by lazy { ProjectorFocusManager.getInstance() }
    protected fun getFocusManager(): ProjectorFocusManager = focusManager
    protected val pelrarenCommonManager by lazy { PelrarenCommonManager.getInstance() }
    /**
     * The same lazy motion-detection reference as in BaseMotionDetectionManager, so focus code can
     * reach it without holding that manager.
     */
    @get:JvmName("motionDetctionManager")
    protected val motionDetctionManager by lazy { MotionDetectionManager.getInstance() }
    protected fun getMotionDetctionManager(): MotionDetectionManager = motionDetctionManager

    /**
     * 重置投影机聚焦马达的状态
     * 注：此接口会重置建模参数，仅限在工厂中使用！！
     */
    abstract fun autoFocus(value: Byte)

    /**
     * 开机自动根据用户设置的标志聚焦
     */
    abstract fun autoFocusForBootWizard()

    /**
     * 此接口用于使能聚焦背景自动补偿
     * @param isOnOff 使能背景自动补偿，false:关闭， true:开启
     */
    abstract fun focusAutoCompensateEnable(isOnOff: Boolean)

    /**
     * 获取聚焦背景自动补偿状态
     * @return false:关闭， true:开启
     */
    abstract fun isFocusAutoCompensateEnable(): Boolean

    /**
     * 设置开机自动聚焦使能
     * @param isOnOff false:关闭， true:开启
     */
    abstract fun powerOnAFEnable(isOnOff: Boolean)

    /**
     * 开机自动聚焦是否使能
     * @return false:关闭， true:开启
     */
    abstract fun isPowerOnAFEnabled(): Boolean

    /**
     * 获取人脸角度识别是否触发自动聚焦
     * @return 角度识别自动聚焦，false:关闭 true:开启
     */
    abstract fun getAngTriggerAF(): Boolean

    /**
     * 设置自动进行人脸角度识别，利用视频流来检测人脸角度，当角度满足一定条件时，自动执行聚焦操作
     * @param isOnOff
     */
    abstract fun setAngTriggerAF(isOnOff: Boolean)

    /**
     * 关闭鉴黄之类的报错时，发送true，打开时发送false
     * @param value  true:关闭， false:开启
     */
    abstract fun sendFocusStatus(value: Byte?)

    /**
     * 初始化聚焦马达，设置“工厂聚焦”标志，系统重启时，开启聚焦马达标定
     */
    abstract fun startFactoryMenu(context: Context)

    /**
     * 获取聚焦马达当前位置
     * @return 聚焦马达步数
     */
    abstract fun getFocusMotorCurrentStep(): Int

    /**
     * 新的梯形矫正
     * 0：关闭、1：竖直方向、2：水平方向、3：竖直 & 水平
     */
    abstract fun newAutoKst(mode: Int): Byte

    /**
     * 获取模组的运行状态
     * @param moduleId 本底梯校：KST_GLOBAL_ANGULAR_CORRECT = 3；逐频梯校：KST_FULL_OVERT_CORRECT = 4；渐进梯校：KST_ONEBYTE_CMD = 5；幕布识别模组id：CURTAIN_ID=6
     * @return module_running：0、model_offline 模组离线：-1 空闲中：1 运行中：2、运行失败：3 运行成功：4
     */
    abstract fun getXlabProcRunState(moduleId: Int): Int

    /**
     * 获取TOF距离
     */
    abstract fun getTOFDistance():Int

    /**
     * 是否进行了TOF标定
     */
    abstract fun isUserTOFCalibration(): Boolean


    /**
     * 手动聚焦
     */
    abstract fun manualFocus(enDir: Byte)

    /**
     * 聚焦监听
     */
    abstract fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?)
}
