package com.pelraren.gmuiapi.manager

import android.content.Context
import android.content.Intent
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.UserCalKeyOffset
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseProjectorFocusManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object ProjectorFocusManager {
    /**
     * This is created on first access. Most calls go through it, but the screen, curtain and
     * ambient light calls use focusManager directly.
     */
    internal val manager: BaseProjectorFocusManager by lazy { ApiCreator.createManager() }
    internal val focusManager by lazy { com.pelraren.gmpf.api.ProjectorFocusManager.getInstance() }
    /**
     * Values are reused across groups, for example 0 appears in several of them, so a value's
     * meaning depends on which call receives it.
     */
    const val AF_POWERON_AF_OFF: Byte = 0
    const val AF_POWERON_AF_ON: Byte = 1
    const val AF_MISSKEY_TRIGGER: Byte = 2  // AF for Mis-key trigger
    const val AF_STOP: Byte = 3
    const val AF_UI_OPEN: Byte = 4
    const val AF_UI_CLOSE: Byte = 5
    const val AF_BOOTWIZARD_TRIGGER: Byte = 6
    const val AF_POWERON_TRIGGER: Byte = 7
    const val AF_STR_POWERON_TRIGGER: Byte = 8
    const val AF_AK_RETURN_MOTOR_STEP: Byte = 9
    const val AF_AK_FAC_ADJUST: Byte = 10
    const val AF_AK_AF: Byte = 11
    const val AF_AK_AK_MENU_CLOSE: Byte = 12
    const val AF_AK_FAC_ADJUST_PARA_MENU_CLOSE:Byte = 13
    const val AF_AK_FAC_AK_AF_BEGIN:Byte = 14
    const val AF_AK_FAC_AK_AF_END:Byte = 15

    /**
     * These are running and idle states.
     */
    const val EN_AF_RUNNING: Byte = 0
    const val EN_IDEL: Byte = 1

    /**
     * These codes start at 20 and stay clear of the AF_ codes 0 to 15.
     */
    const val CALIBRATION: Byte = 20
    const val CALIBRATION_END: Byte = 25
    const val CALIBRATION_START: Byte = 27
    const val CALIBRATION_RESUME: Byte = 28
    const val AUTO_FOCUSING: Byte = 29

    const val EN_FOCUS_LEFT: Byte = 0
    const val EN_FOCUS_RIGHT: Byte = 1
    const val EN_FOCUS_STOP: Byte = 2
    const val EN_FOCUS_BOOTWIZARD_START: Byte = 3
    const val EN_FOCUS_BOOTWIZARD_END: Byte = 4
    const val EN_FOCUS_TEST_TYPE: Byte = 5
    const val EN_FOCUS_HW_TEST: Byte = 7
    const val UI_SHOWING: Byte = 0
    const val UI_HIDE: Byte = 1

    /**
     * 自动梯形矫正
     */
    fun autoKst(): Byte {
        return simpleCatch<Byte> {
            when (ApiCheck.getApiVersion()) {
                ApiCheck.GmuiVersion.VERSION20 -> {
                    // On VERSION20 the request goes to a systemui service with type
                    // AF_AK_FAC_ADJUST sent as an Int (10), not a Byte. The method then returns 0
                    // at once, without waiting for any result.
                    val intent = Intent()
                    intent.setPackage("com.pelraren.systemui")
                    intent.action = "com.pelraren.systemui.action.AF_AK"
                    intent.putExtra("type", AF_AK_FAC_ADJUST.toInt())
                    AIDLConnectHelper.mContext.startService(intent)
                    return@simpleCatch 0
                }
                else -> {
                    // On every other API version the platform focus manager runs the correction
                    // and its result is returned.
                    val ret = com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().autoKst()
                    return@simpleCatch ret
                }
            }
        } ?: 0
    }

    /**
    * 自动对焦
    * @param dir [Byte]  方向
    */
    fun autoFocus(dir: Byte?) = simpleCatch { manager.autoFocus(dir!!) }

    /**
     * 自动对焦
     * @param dir [Byte]  方向
     * @param errorListener [IErrorCallBack]  回调
     */
    fun autoFocus(dir: Byte?, errorListener: IErrorCallBack?) = catchWithListener({ manager.autoFocus(dir!!) }, errorListener)

    /**
     * 设置是否自动梯形校正
     * @param value Boolean
     * @param errorListener IErrorCallBack
     */
    fun  focusAutoCompensateEnable(value: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener({manager.focusAutoCompensateEnable(value!!)}, errorListener)
    }

    /**
     * 设置是否自动梯形校正
     * @param value Boolean
     */
    fun  focusAutoCompensateEnable(value: Boolean?) {
        simpleCatch {manager.focusAutoCompensateEnable(value!!) }
    }

    /**
     * 获取是否自动梯形校正
     * @param errorListener IErrorCallBack
     * @return Boolean
     */
    fun  isFocusAutoCompensateEnable(errorListener: IErrorCallBack?) = catchWithListener({ manager.isFocusAutoCompensateEnable() }, errorListener)

    /**
     * 获取是否自动梯形校正
     * @return Boolean
     */
    fun  isFocusAutoCompensateEnable() = simpleCatch { manager.isFocusAutoCompensateEnable() }


    /**
     * 开机时后屏是否自动对焦
     * @param errorListener IErrorCallBack
     * @return Boolean
     */
    fun isPowerOnAFEnabled(errorListener: IErrorCallBack?) = catchWithListener({ manager.isPowerOnAFEnabled() }, errorListener)

    /**
     * 开机时后屏是否自动对焦
     * @return Boolean
     */
    fun isPowerOnAFEnabled() = simpleCatch { manager.isPowerOnAFEnabled() }

    /**
     * 手动对焦接口，主要用来手动对焦
     * @param enDir Byte   方向
     * @param errorListener IErrorCallBack    回调
     */
    fun manualFocus(enDir: Byte?, errorListener: IErrorCallBack?) {
        catchWithListener({ manager.manualFocus(enDir!!) }, errorListener)
    }

    /**
     * 手动对焦接口，主要用来手动对焦
     * @param enDir Byte   方向
     */
    fun manualFocus(enDir: Byte?) { simpleCatch { manager.manualFocus(enDir!!) } }

    /**
     * 设置是否开机时进行自动对焦
     * @param value Boolean
     * @param errorListener IErrorCallBack
     */
    fun powerOnAFEnable(value: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener({manager.powerOnAFEnable(value!!)}, errorListener)
    }

    /**
     * 设置是否开机时进行自动对焦
     * @param value Boolean
     */
    fun powerOnAFEnable(value: Boolean?) { simpleCatch { manager.powerOnAFEnable(value!!) } }


    fun sendFocusStatus(value: Byte?, errorListener: IErrorCallBack?) {
        catchWithListener({manager.sendFocusStatus(value!!)}, errorListener)
    }

    /**
     * 传入对焦状态
     * @param value Byte    状态
     *
     */
    fun sendFocusStatus(value: Byte?) { simpleCatch { manager.sendFocusStatus(value!!) } }

    /**
     * 设置角度触发自动对焦状态
     *
     * @param isOnOff  开关
     */
    fun setAngTriggerAF(isOnOff: Boolean) {
        simpleCatch { manager.setAngTriggerAF(isOnOff) }
    }

    /**
     * 获取角度触发自动对焦状态
     *
     * @return Boolean
     */
    fun getAngTriggerAF():Boolean{
        // A null result from the wrapper is reported as false.
        return simpleCatch { manager.getAngTriggerAF() } ?: false

    }
    /**
     * 获取tof数据
     */
    fun getTOFDistance():Int {
        // A null result from the wrapper is reported as a distance of 0.
        return simpleCatch { manager.getTOFDistance() } ?: 0

    }

    /**
     * 是否开启投影幕布款适配
     *
     * @param isOnOff  开关
     */
    fun setProjScreenAdp(isOnOff: Boolean){
        simpleCatch { focusManager.setProjScreenAdp(isOnOff) }
    }

    /**
     * 获取投影幕布款适配开关状态
     *
     * @return boolean
     */
    fun getProjScreenAdp():Boolean{
        // A null result from the wrapper is reported as false.
        return simpleCatch { focusManager.projScreenAdp } ?: false

    }
    /**
     * 是否开启投影幕布电动幕布适配
     *
     * @param isOnOff  开关
     */
    fun setProjCurtainAdp(isOnOff: Boolean){
        simpleCatch { focusManager.setProjCurtainAdp(isOnOff) }
    }

    /**
     *  获取幕布电动适配开关状态
     *
     * @return boolean
     */
    fun getProjCurtainAdp():Boolean{
        // A null result from the wrapper is reported as false.
        return simpleCatch { focusManager.projCurtainAdp } ?: false
    }
    /**
     * 非自动梯形校正
     *
     * @param type  自动校正稳定性
     */
    fun kstUserCalibrate(type: Int) {
        simpleCatch { focusManager.kstUserCalibrate(type) }
    }

    /**
     * 用户校正xy轴vertah校准 0热替模式 1降屏模式
     *
     * @param mode
     */
    fun setUserCalculateKeyValue(mode: Int) {
        simpleCatch { focusManager.setUserCalculateKeyValue(mode) }
    }

    /**
     * 0热替模式 1降屏模式获取用户校正xy轴vertah数据
     *
     * @return UserCalKeyOffset
     */
    val userCalculateAngle: UserCalKeyOffset
        get() {
            val value = UserCalKeyOffset()
            simpleCatch {
                // The array must hold at least two values: index 0 is the X (psi) offset and index 1
                // is the Y (phi) offset. If the call throws, the new object is still returned with
                // its default fields. If X is set before a failure, Y keeps its default.
                val offset = focusManager.userCalculateAngle
                value.psiOffset = offset[0].toFloat()
                value.phiOffset = offset[1].toFloat()
            }
            return value
        }

    /**
     * 启动工程模式
     *
     * @param context 上下文
     */
    fun startFactoryMenu(context: Context) {
        // The version's implementation opens its factory design menu in a new task.
        simpleCatch { manager.startFactoryMenu(context) }
    }

    /**
     * 获取开机时用户校准灭度判断值是否有校准
     *
     * @return boolean
     */
    val isUserTOFCalibration: Boolean
        get() = manager.isUserTOFCalibration()

   /**
    * 获取算法进程是否在运行
    * @param moduleId userKst/newUserKst
    * @return 1是优先级高的时候；
    * @return -1是另外一种情况；
    * @return 0是优先级一样的时候
    */
    fun getXlabProcRunState(moduleId: Int): Int {
        // This call is not wrapped, so any exception reaches the caller.
        return manager.getXlabProcRunState(moduleId)
    }

    /**
     * 开启新自动梯形校正算法
     * rbg:0,固定六点
     * gray:1,3D空间Ransac基于非线性优化
     * @param mode 设置参数状态
     */
    fun newAutoKst(mode: Int): Byte = manager.newAutoKst(mode)


    /**
     * 开机向导对焦
     */
    fun autoFocusForBootWizard() {
        simpleCatch { manager.autoFocusForBootWizard() }
    }

    //获取马达步数
    fun getFocusMotorCurrentStep(): Int = simpleCatch { manager.getFocusMotorCurrentStep() } ?: 0

    //获取当前环境光
    fun getAmbientLight(): Int = simpleCatch { focusManager.ambientLight } ?: 0

    /**
     * 设置焦变回调
     * @param listener GMProjectorFocusListener
     */
    fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?) =
        simpleCatch { manager.setProjectorFocusListener(listener) }

    /**
     * 设置焦变回调
     * @param listener GMProjectorFocusListener
     * @param errorListener IErrorCallBack?
     */
    fun setProjectorFocusListener(listener: GmDisplayManager.GMProjectorFocusListener?, errorListener: IErrorCallBack?) =
        catchWithListener({ manager.setProjectorFocusListener(listener) }, errorListener)
}
