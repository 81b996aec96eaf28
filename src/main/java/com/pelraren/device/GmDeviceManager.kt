/*
 * Exposes a projector's hardware and system controls as static calls: signal sources, boot and
 * power options, focus and keystone motion, fans and temperature, the ceiling lamp, lens shift,
 * alarms and factory reset. Most methods hand one call to a gmuiapi manager inside simpleCatch.
 * Each getter casts whatever simpleCatch yields to the expected nullable type and replaces null
 * with a fixed default. The signal lookup helpers share one pattern: they fetch the supported
 * Signal list again on each call and take the first entry whose field matches. The object keeps no
 * mutable state of its own; isPowerOnMode is held on GmFactoryManager.
 */
package com.pelraren.device

import android.content.Context

import com.pelraren.device.bean.Alarm
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.device.bean.Signal
import com.pelraren.device.bean.UserCalKeyOffset
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.listener.GmFactoryListener
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MotionDetectionManager
import com.pelraren.gmuiapi.manager.MstPlayManager
import com.pelraren.gmuiapi.manager.PowerManager
import com.pelraren.gmuiapi.manager.ProjectorFocusManager
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.manager.TemperatureManager
import com.pelraren.gmuiapi.manager.PelrarenCheckSystem
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.GmListener
import com.pelraren.listener.GmTemperatureListener
import com.pelraren.listener.PelrarenListener
import com.pelraren.system.GmSystemInfo

/**
 * 功能介绍：设备操作类
 */
object GmDeviceManager {
    private const val TAG = "GmDeviceManager"

    /**
     * 供控制主页利用此接口实现移轴时的停止逻辑
     */
    private const val SHIFTING_UPPING = 0

    /**
     * 供控制主页利用此接口实现移轴时的停止逻辑
     */
    private const val SHIFTING_DOWNING = 1

    /**
     * 供控制主页利用此接口实现移轴时的停止逻辑
     */
    private const val SHIFTING_STOP = 2

    /**
     * 执行镜头校正
     */
    private const val SHIFTING_HW_CHECK = 3

    private const val AUDIO_MODE_SCREEN_OFF: Byte = 8

    /**
     * 没有陀螺仪以及加速度传感器
     */
    const val ENUM_3DACC_SENSOR: Byte = 0

    /**
     * 只有陀螺仪,没有加速度传感器
     */
    const val ENUM_3DGRY_SENSOR: Byte = 1

    /**
     * 拥有加速度,陀螺仪,自动侦测功能
     */
    const val ENUM_3DGRY3DACC_SENSOR: Byte = 2

    /**
     * 没有任何传感器，只有手动按键来调节画面
     */
    const val ENUM_MSENSOR_NULL: Byte = 3

    /**
     * The speed codes run without gaps from 0 to 11, so EN_SPEED_Xn holds n minus 1. For example,
     * X1 is 0 and X10 is 9, while the automatic and overspeed codes take 10 and 11.
     */
    const val EN_SPEED_X1: Byte = 0
    const val EN_SPEED_X2: Byte = 0x1
    const val EN_SPEED_X3: Byte = 0x2
    const val EN_SPEED_X4: Byte = 0x3
    const val EN_SPEED_X5: Byte = 0x4
    const val EN_SPEED_X6: Byte = 0x5
    const val EN_SPEED_X7: Byte = 0x6
    const val EN_SPEED_X8: Byte = 0x7
    const val EN_SPEED_X9: Byte = 0x8
    const val EN_SPEED_X10: Byte = 0x9
    const val EN_SPEED_AUTO: Byte = 10 // 智能
    const val EN_SPEED_MAX: Byte = 11 // 超速

    /**
     * 功能描述：切换信号源
     */
    @JvmStatic
    fun switchToSignalSource(input: String?, sw: String?) {
        // The switch is made only outside double screen mode and only when both strings are
        // non-empty. Otherwise the call does nothing and gives the caller no sign of it.
        simpleCatch {
            if (!GmDisplayManager.isDoubleScreenMode()) {
                if (!input.isNullOrEmpty() && !sw.isNullOrEmpty()) {
                    MstPlayManager.switchToSignalSource(input, sw)
                }
            }
        }
    }

    /**
     * Returns the source of the first supported Signal whose sw equals the argument. The result is
     * null when the list is null or nothing matches. Because == is null-aware, a null sw matches a
     * Signal whose sw is also null.
     */
    @JvmStatic
    fun getSignalSourceBySW(sw: String?): String? = simpleCatch {
        val signal = getSupportSignalSourceList()?.find {
            it.sw == sw
        }
        signal?.source
    } as String?

    @JvmStatic
    fun getCurrentInputSource(): String = simpleCatch {
        // A null result becomes an empty string, so an empty return can mean either no source or a
        // null from simpleCatch.
        MstPlayManager.getCurrentInputSource()
    } as String? ?: ""

    /**
     * 获取当前信号源，参数Compat有效
     */
    @JvmStatic
    fun getCurrentInputSourceCompat(): String = simpleCatch {
        // Gated on the API version: when mPelrarenApiVersion is 1, this returns an empty string
        // without asking the player. At 2 or above, the call is made with a null argument.
        if (GmSystemInfo.mPelrarenApiVersion >= 2) {
            MstPlayManager.getCurrentInputSourceCompat(null)
        } else {
            ""
        }
    } as String? ?: ""

    /**
     * A null result from simpleCatch is reported as false, so false can mean either a failed check
     * or no answer.
     */
    @JvmStatic
    fun checkSignalSource(input: String?): Boolean {
        return simpleCatch {
            MstPlayManager.checkSignalSource(input)
        } as Boolean? ?: false
    }

    /**
     * Passes on the sw of the matched Signal, which equals the argument when a match exists. When
     * the sw is not in the supported list, checkSignalSource receives null instead.
     */
    @JvmStatic
    fun checkSignalSourceBySW(sw: String?): Boolean {
        return simpleCatch {
            val signal = getSupportSignalSourceList()?.find {
                sw == it.sw
            }
            MstPlayManager.checkSignalSource(signal?.sw)
        } as Boolean? ?: false
    }

    /**
     * Every lookup helper below calls this afresh, so each lookup queries MstPlayManager again and
     * sees the current list.
     */
    @JvmStatic
    fun getSupportSignalSourceList(): List<Signal>? = simpleCatch { MstPlayManager.getSupportSignalSourceList() } as List<Signal>?

    @JvmStatic
    fun getSupportSignalSourceWithoutUsb(): List<Signal>? =
        simpleCatch { MstPlayManager.getSupportSignalSourceWithoutUsb() } as List<Signal>?

    @JvmStatic
    fun getSwBySignalSource(source: String?): String? = simpleCatch {
        val signal = getSupportSignalSourceList()?.find {
            source == it.source
        }
        signal?.sw
    } as String?

    @JvmStatic
    fun getSwBySignalName(name: String?): String? = simpleCatch {
        val signal = getSupportSignalSourceList()?.find {
            name == it.name
        }
        signal?.sw
    } as String?

    @JvmStatic
    fun getSignalNameBySw(sw: String?): String? = simpleCatch {
        val signal = getSupportSignalSourceList()?.find {
            sw == it.sw
        }
        signal?.name
    } as String?

    /**
     * 功能描述：根据传入的sw，获取Signal信号源
     */
    @JvmStatic
    fun getSignalBySw(sw: String?): Signal? = simpleCatch {
        // Returns the whole matched Signal rather than a single field, or null when the list is
        // null or nothing matches.
        getSupportSignalSourceList()?.find {
            sw == it.sw
        }
    } as Signal?

    @JvmStatic
    fun setHDMIAutoSwitch(isOnOff: Boolean): Boolean {
        return simpleCatch {
            SystemManager.setHDMIAutoSwitch(isOnOff)
        } as Boolean? ?: false
    }

    @JvmStatic
    fun getHDMIAutoSwitch(): Boolean {
        return simpleCatch {
            SystemManager.getHDMIAutoSwitch()
        } as Boolean? ?: false
    }

    @JvmStatic
    fun setBootSource(context: Context, index: Int, name: String) {
        simpleCatch {
            SystemManager.setBootSource(context, index, name)
        }
    }

    @JvmStatic
    fun getBootSource(context: Context): Int {
        // A null result falls back to 0, which callers cannot tell apart from a stored boot source
        // index of 0.
        return simpleCatch {
            SystemManager.getBootSource(context)
        } as Int? ?: 0
    }

    /**
     * 功能描述：设置无线灯关闭
     */
    @JvmStatic
    fun closeScreen() {
        simpleCatch { SystemManager.closeScreen() }
    }

    @JvmStatic
    fun getWindSpeedLevel(): Byte {
        // Returns the fan mode byte from TemperatureManager; a null result becomes 0.
        return simpleCatch {
            TemperatureManager.getFanMode()
        } as Byte? ?: 0
    }

    @JvmStatic
    fun setWindSpeedOnOff(level: Byte) {
        // The level byte goes to setFanMode unchanged; this method does no range check.
        simpleCatch { TemperatureManager.setFanMode(level) }
    }

    /**
     * 功能描述：预重启方法，设置一些标记表示将要重启
     */
    @JvmStatic
    fun preRebootCommand(context: Context) {
        simpleCatch {
            // Two environment flags are written in order: reboot_value becomes the string "1" and
            // update_reboot_first becomes "0". The context argument is not used.
            PelrarenCommonManager.setEnvironment("reboot_value", "" + 1)
            PelrarenCommonManager.setEnvironment("update_reboot_first", "" + 0)
        }
    }

    /**
     * 功能描述：mcu,dlp信息获取
     */
    @JvmStatic
    fun pelrarenIchip(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String? =
        simpleCatch {
            // Of the four pass-through command calls, this is the only one that takes an error
            // callback. That callback is handed to PelrarenManager as given.
            PelrarenManager.pelrarenIchip(cmd, param1, param2, param3, errorListener)
        } as String?

    /**
     * 功能描述：mcu,dlp信息获取
     */
    @JvmStatic
    fun pelrarenDlp(cmd: String?, param1: String?, param2: String?, param3: String?): String? =
        simpleCatch {
            PelrarenManager.pelrarenDlp(cmd, param1, param2, param3)
        } as String?

    @JvmStatic
    fun pelrarenKeystone(cmd: String?, param1: String?, param2: String?, param3: String?): String? =
        simpleCatch {
            PelrarenManager.pelrarenKeystone(cmd, param1, param2, param3)
        } as String?

    @JvmStatic
    fun pelrarenCommon(cmd: String?, param1: String?, param2: String?, param3: String?): String? =
        simpleCatch {
            PelrarenManager.pelrarenCommon(cmd, param1, param2, param3)
        } as String?

    @JvmStatic
    fun setTemperatureListener(listener: GmTemperatureListener?) {
        simpleCatch { TemperatureManager.setTemperatureListener(listener) }
    }

    @JvmStatic
    fun setListener(gmlistener: GmListener) {
        simpleCatch {
            // Each call registers a new PelrarenListener wrapper built from gmlistener.listenerType.
            // Calling this twice with the same GmListener registers two wrappers, and each wrapper
            // forwards only onCommonNotify.
            PelrarenManager.registerListener(object : PelrarenListener(gmlistener.listenerType) {
                override fun onCommonNotify(code: Int, message: String?) {
                    gmlistener.onCommonNotify(code, message)
                }
            })
        }
    }

    /**
     * Reads the field directly, without simpleCatch. This same value gates
     * getCurrentInputSourceCompat.
     */
    @JvmStatic
    fun getPelrarenApiVersion(): Int = GmSystemInfo.mPelrarenApiVersion

    /**
     * Device values read by key (getInt); null where the device has none.
     */
    enum class PropertyKey { POWER_PCT }

    /**
     * The when is an expression over the enum, so it must cover every case. Adding a PropertyKey
     * entry will not compile until a branch is added here. The battery level is converted with
     * toInt, and the branch is not wrapped in simpleCatch.
     */
    @JvmStatic
    fun getInt(propertyKey: PropertyKey): Int? = when (propertyKey) {
        PropertyKey.POWER_PCT -> PowerManager.getBatteryLevel()?.toInt()
    }

    /**
     * Implemented by callers of verifyAndInstallBundleApk and passed through to
     * PelrarenCheckSystem. This object calls neither method itself.
     */
    interface IPelrarenCheckCallback {
        /**
         * 功能描述：进度
         */
        fun onProgressChanged(progress: Float)

        /**
         * 功能描述：完成处理结果
         */
        fun onFinished(result: Int)
    }

    /**
     * 功能描述：验签并安装OSD和APP
     */
    @JvmStatic
    fun verifyAndInstallBundleApk(path: String, callback: IPelrarenCheckCallback) {
        simpleCatch {
            PelrarenCheckSystem.verifyAndInstallBundleApk(path, callback)
        }
    }

    /**
     * 功能描述：获取环境亮度
     */
    @JvmStatic
    fun getAmbientLight(): Int {
        // A null ambient light reading becomes 0.
        return simpleCatch {
            ProjectorFocusManager.getAmbientLight()
        } as Int? ?: 0
    }

    /**
     * 功能描述：开机对焦设置
     */
    @JvmStatic
    fun setBootFocusAuto(value: Int) {
        // Only the value 1 enables power-on autofocus. Any other value, for example 0 or 2,
        // disables it.
        simpleCatch { ProjectorFocusManager.powerOnAFEnable(value == 1) }
    }

    /**
     * 功能描述：开机对焦获取值
     */
    @JvmStatic
    fun getBootFocusAuto(): Boolean {
        return simpleCatch {
            ProjectorFocusManager.isPowerOnAFEnabled()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：焦点自动开关设定，一般用于AF，在无遥控器时设定
     */
    @JvmStatic
    fun setFocusAutoOnOff(value: Boolean) {
        // This method and getFocusAutoOnOff map to the angle-triggered AF setting of
        // ProjectorFocusManager.
        simpleCatch { ProjectorFocusManager.setAngTriggerAF(value) }
    }

    /**
     * 功能描述：焦点自动模式否
     */
    @JvmStatic
    fun getFocusAutoOnOff(): Boolean {
        return simpleCatch {
            ProjectorFocusManager.getAngTriggerAF()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：自动对焦自动补偿
     */
    @JvmStatic
    fun focusAutoCompensateEnable(value: Boolean) {
        simpleCatch { ProjectorFocusManager.focusAutoCompensateEnable(value) }
    }

    /**
     * 功能描述：查询自动对焦自动补偿
     */
    @JvmStatic
    fun isFocusAutoCompensateEnable(): Boolean {
        return simpleCatch {
            ProjectorFocusManager.isFocusAutoCompensateEnable()
        } as Boolean? ?: false
    }

    /**
     * 功能描述 陀螺仪校正
     */
    @JvmStatic
    fun gyroscopeCorrection() {
        // Takes no arguments and returns nothing, so the result of the correction is not seen
        // here.
        simpleCatch { MotionDetectionManager.gyroscopeCorrection() }
    }

    /**
     * 功能描述 校正后重置
     */
    @JvmStatic
    fun motionSensorAdjustReset() {
        simpleCatch { MotionDetectionManager.motionSensorAdjustReset() }
    }

    /**
     * 功能描述：控制自定驱动
     */
    @JvmStatic
    fun pelrarenAutoFocus(cmd: String, value: String) {
        simpleCatch {
            // This is the fully qualified com.pelraren.api.PelrarenManager singleton, not the imported
            // gmuiapi PelrarenManager used elsewhere in this object. The two names refer to different
            // classes.
            com.pelraren.api.PelrarenManager.getInstance().pelrarenAutoFocus(cmd, value, null, null)
        }
    }

    /**
     * 功能描述：设置开关机模式
     */
    @JvmStatic
    fun setPowerOnMode(isPower: Boolean) { GmFactoryManager.isPowerOnMode = isPower }

    /**
     * 功能描述：获取开关机模式
     */
    @JvmStatic
    fun isPowerOnMode(): Boolean = GmFactoryManager.isPowerOnMode

    /**
     * 功能描述：设置快启
     */
    @JvmStatic
    fun setFastBoot(times: Int) {
        simpleCatch {
            // The times value is passed to setSTR unchanged.
            GimiCommonManager.setSTR(times)
        }
    }

    /**
     * 功能描述：获取快启状态
     */
    @JvmStatic
    fun getFastBootFlags(): Boolean {
        return simpleCatch {
            GimiCommonManager.getFastBootFlags()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：获取HDMI EDID版本号
     */
    @JvmStatic
    fun getEDIDVersion(): Int {
        // A null EDID version becomes 0.
        return simpleCatch {
            GmTvManager.getEDIDVersion()
        } as Int? ?: 0
    }

    /**
     * 功能描述：设置HDMI EDID版本号
     */
    @JvmStatic
    fun setEDIDVersion(version: Int) {
        simpleCatch { GmTvManager.setEDIDVersion(version) }
    }

    /**
     * 功能描述：设置CEC唤醒源  开机下次是否有cec,true为默认开关机都有cec， false 则为关机无cec
     */
    @JvmStatic
    fun setCecWakeUp(isWeakUp: Boolean): Boolean {
        // Returns what setCecWakeUp reports; a null result becomes false.
        return simpleCatch {
            GmTvManager.setCecWakeUp(isWeakUp)
        } as Boolean? ?: false
    }

    /**
     * 功能描述：获取CEC唤醒状态 true为默认开关机都有cec， false 则为关机无cec
     */
    @JvmStatic
    fun getCecWakeUpState(): Boolean {
        return simpleCatch {
            GmTvManager.getCecWakeUpState()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：获取Settings配置
     */
    @JvmStatic
    fun getSettingConfig(context: Context?): String? = simpleCatch {
        // The context argument is not passed on; the config comes from GimiCommonManager alone.
        GimiCommonManager.getSettingConfig()
    } as String?

    /**
     * 功能描述：获取SystemUI配置
     */
    @JvmStatic
    fun getSystemUIConfig(context: Context?): String? = simpleCatch {
        // As with getSettingConfig, the context argument is not passed on.
        GimiCommonManager.getSystemUIConfig()
    } as String?

    /**
     * 功能描述：恢复出厂设置
     */
    @JvmStatic
    fun setRestoryFactory() {
        // Both reset methods hand off to GmFactoryManager. This one does not ask for data
        // clearing; setRestoryFactoryAndClearData calls the variant that does.
        simpleCatch { GmFactoryManager.setRestoryFactory() }
    }

    /**
     * 功能描述：清除数据并恢复出厂设置
     */
    @JvmStatic
    fun setRestoryFactoryAndClearData() {
        simpleCatch { GmFactoryManager.setRestoryFactoryAndClearData() }
    }

    /**
     * 功能描述：设置手势亮度等调整
     */
    @JvmStatic
    fun setGesture(mode: Int) {
        // The mode is sent to the MCU as a decimal string under the "gesture" command; for
        // example, mode 3 becomes "3".
        simpleCatch { PelrarenManager.pelrarenMcu("gesture", "" + mode, null, null) }
    }

    /**
     * 功能描述：获取TOF距离
     */
    @JvmStatic
    fun getTOFDistance(): Int {
        return simpleCatch {
            ProjectorFocusManager.getTOFDistance()
        } as Int? ?: 0
    }

    /**
     * 功能描述：灯光处理
     */
    @JvmStatic
    fun closeLEDForLocalUpdate() {
        // Sends the LED on/off command to the DLP with the value "0".
        simpleCatch { PelrarenManager.pelrarenDlp("PelrarenLedOnOff", "" + 0, null, null) }
    }

    /**
     * 功能描述 灯光渐变开关
     */
    @JvmStatic
    fun setMcuLightingOnOff(isOnOff: Boolean) {
        // The if expression binds to the right of the empty-string concatenation, so the value
        // sent is exactly "1" when on or "0" when off.
        simpleCatch { PelrarenManager.pelrarenMcu("McuLedModel", "" + if (isOnOff) "1" else "0", null, null) }
    }

    /**
     * 功能描述：陀螺仪自动反转
     */
    @JvmStatic
    fun setAutoReverse(isOnOff: Boolean) {
        simpleCatch { MotionDetectionManager.setAutoReverse(isOnOff) }
    }

    /**
     * 功能描述：获取自动反转
     */
    @JvmStatic
    fun isAutoReverse(): Boolean {
        return simpleCatch {
            MotionDetectionManager.isAutoReverse()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：设置自动调节画框
     */
    @JvmStatic
    fun setProjScreenAdp(isOnOff: Boolean) {
        simpleCatch { ProjectorFocusManager.setProjScreenAdp(isOnOff) }
    }

    /**
     * 功能描述：获取自动调节画框
     */
    @JvmStatic
    fun getProjScreenAdp(): Boolean {
        return simpleCatch {
            ProjectorFocusManager.getProjScreenAdp()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：设置遮幕自动调节画框
     */
    @JvmStatic
    fun setProjCurtainAdp(isOnOff: Boolean) {
        simpleCatch { ProjectorFocusManager.setProjCurtainAdp(isOnOff) }
    }

    /**
     * 功能描述：获取遮幕自动调节画框
     */
    @JvmStatic
    fun getProjCurtainAdp(): Boolean {
        return simpleCatch {
            ProjectorFocusManager.getProjCurtainAdp()
        } as Boolean? ?: false
    }

    /**
     * 功能描述：启动工厂模式
     */
    @JvmStatic
    fun startFactoryMenu(context: Context) {
        simpleCatch { ProjectorFocusManager.startFactoryMenu(context) }
    }

    /**
     * 功能描述：手动调节焦距
     */
    @JvmStatic
    fun manualFocus(enDir: Byte?) {
        // The nullable direction byte is passed through as given; no null check is made here.
        simpleCatch { ProjectorFocusManager.manualFocus(enDir) }
    }

    /**
     * 功能描述：发送焦点状态
     */
    @JvmStatic
    fun sendFocusStatus(value: Byte?) {
        // A null value fails the !! check inside the simpleCatch block, so no focus status is sent
        // for it.
        simpleCatch { ProjectorFocusManager.sendFocusStatus(value!!) }
    }

    /**
     * 功能描述：获取温度
     */
    @JvmStatic
    fun getSystemTemperature(): Byte? {
        // Unlike the other getters, there is no default here, so a null result reaches the caller
        // as null.
        return simpleCatch { TemperatureManager.getSystemTemperature() } as Byte?
    }

    @JvmStatic
    fun getCurrentZoomStep(in_destStep: Int): Int {
        return simpleCatch {
            DisplayManager.getCurrentZoomStep(in_destStep)
        } as Int? ?: 0
    }

    @JvmStatic
    fun getAllZoomStep(): ZoomMaxStep? {
        // The ZoomMaxStep(0, 0) fallback means this never actually returns null, although the
        // return type allows it.
        return simpleCatch { DisplayManager.getAllZoomStep() } as ZoomMaxStep? ?: ZoomMaxStep(0, 0)
    }

    @JvmStatic
    fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {
        // The method returns nothing, so any adjustment data can only reach the caller through the
        // data object it passes in.
        simpleCatch {
            MotionDetectionManager.getMotionAdjustData(mode, data)
        }
    }

    @JvmStatic
    fun isUserMotionCalibration(): Boolean {
        // The fallback here is true, unlike the false used by the other Boolean getters.
        return simpleCatch { MotionDetectionManager.isUserMotionCalibration() } as Boolean? ?: true
    }

    /**
     * 功能介绍：设置天花灯亮度
     * @isSave  是否保存进内存
     */
    @JvmStatic
    fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean {
        // isSave is a byte flag passed straight to SystemManager. Unlike the gradual setters
        // below, it is not a Boolean.
        return simpleCatch { SystemManager.setCeilingLampBrightness(bright, isSave) } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampBrightness(isSave: Byte): Byte {
        return simpleCatch { SystemManager.getCeilingLampBrightness(isSave) } as Byte? ?: 0
    }

    @JvmStatic
    fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean {
        return simpleCatch { SystemManager.setCeilingLampColorTemp(temp, isSave) } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampColorTemp(isSave: Byte): Byte {
        return simpleCatch { SystemManager.getCeilingLampColorTemp(isSave) } as Byte? ?: 0
    }

    @JvmStatic
    fun setCeilingLampOnOff(onOff: Boolean): Boolean {
        return simpleCatch { SystemManager.setCeilingLampOnOff(onOff) } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampOnOff(): Boolean {
        return simpleCatch { SystemManager.getCeilingLampOnOff() } as Boolean? ?: false
    }

    @JvmStatic
    fun switchCeilingLampMode(mode: Byte): Boolean {
        return simpleCatch { SystemManager.switchCeilingLampMode(mode) } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampMode(): Byte {
        return simpleCatch { SystemManager.getCeilingLampMode() } as Byte? ?: 0
    }

    /**
     * The listener receives the event codes defined in GMSystemListener; passing null is forwarded
     * as null.
     */
    @JvmStatic
    fun setSystemManagerListener(listener: GMSystemListener?) {
        simpleCatch {
            SystemManager.setSystemListener(listener)
        }
    }

    /**
     * The event codes are chained, each one more than the last: START is 0, brightness 1, color
     * temperature 2, on/off 3 and mode 4.
     */
    interface GMSystemListener {
        companion object {
            const val SYSTEM_EVENT_START: Int = 0
            const val SYSTEM_EVENT_CEILING_LAMP_BRIGH: Int = SYSTEM_EVENT_START + 1
            const val SYSTEM_EVENT_CEILING_LAMP_COLOR_TEMP: Int = SYSTEM_EVENT_CEILING_LAMP_BRIGH + 1
            const val SYSTEM_EVENT_CEILING_LAMP_ONOFF: Int = SYSTEM_EVENT_CEILING_LAMP_COLOR_TEMP + 1
            const val SYSTEM_EVENT_CEILING_LAMP_MODE: Int = SYSTEM_EVENT_CEILING_LAMP_ONOFF + 1
        }

        fun onSystemEvent(eventType: Int, data: String?): Boolean

    }

    /**
     * 功能描述：镜头移轴
     */
    @JvmStatic
    fun shiftAdjust(adjust: Int) {
        // The adjust value goes to SystemManager unchanged, with no range check here.
        simpleCatch {
            SystemManager.shiftAdjust(adjust)
        }
    }

    @JvmStatic
    fun getShiftParaString(): String {
        // A null parameter string becomes an empty string.
        return simpleCatch {
            SystemManager.getShiftParaString()
        } as String? ?: ""
    }

    @JvmStatic
    fun resetShiftToDefault(mode: Byte) {
        simpleCatch { SystemManager.resetShiftToDefault(mode) }
    }

    @JvmStatic
    fun getShiftCurrentStep(): Int {
        // A null current shift step becomes 0.
        return simpleCatch {
            SystemManager.getShiftCurrentStep()
        } as Int? ?: 0
    }

    @JvmStatic
    fun getShiftLensMovementSwitchStatus(): Int {
        return simpleCatch { SystemManager.getShiftLensMovementSwitchStatus() } as Int? ?: 0
    }

    @JvmStatic
    fun setUserCalculateKeyValue(mode: Int) {
        simpleCatch {
            ProjectorFocusManager.setUserCalculateKeyValue(mode)
        }
    }

    @JvmStatic
    fun getUserCalculateAngle(): UserCalKeyOffset {
        // Reads the userCalculateAngle property. A null result is replaced by a fresh
        // UserCalKeyOffset(), so callers always get an object.
        return simpleCatch {
            ProjectorFocusManager.userCalculateAngle
        } as UserCalKeyOffset? ?: UserCalKeyOffset()
    }

    @JvmStatic
    fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean {
        // Returns what SystemManager reports for the projector-on auto brightness setting; a null
        // result becomes false.
        return simpleCatch {
            SystemManager.setCeilingLampAutoBrightnessByProjectorOn(onOff)
        } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        return simpleCatch {
            SystemManager.getCeilingLampAutoBrightnessByProjectorOn()
        } as Boolean? ?: false
    }

    @JvmStatic
    fun setCeilingLampGraduallyMode(mode: Byte): Boolean {
        return simpleCatch {
            SystemManager.setCeilingLampGraduallyMode(mode)
        } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampGraduallyMode(): Byte {
        return simpleCatch {
            SystemManager.getCeilingLampGraduallyMode()
        } as Byte? ?: 0
    }

    @JvmStatic
    fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean {
        // The gradual setters take isSave as a Boolean, whereas the direct setters take it as a
        // byte.
        return simpleCatch {
            SystemManager.setCeilingLampBrightnessGradually(value, isSave)
        } as Boolean? ?: false
    }

    @JvmStatic
    fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean {
        return simpleCatch {
            SystemManager.setCeilingLampColorTempGradually(value, isSave)
        } as Boolean? ?: false
    }

    @JvmStatic
    fun getMotionDetection(): MotionData? {
        return simpleCatch { MotionDetectionManager.getMotionDetection() } as MotionData?
    }

    @JvmStatic
    fun setFactoryListener(listener: GmFactoryListener?) {
        simpleCatch {
            GmFactoryManager.setFactoryListener(listener)
        }
    }

    @JvmStatic
    fun getFocusMotorCurrentStep(): Int {
        return simpleCatch { ProjectorFocusManager.getFocusMotorCurrentStep() } as Int? ?: 0
    }

    /**
     * 功能描述：更新闹钟
     */
    @JvmStatic
    fun updateAlarm(id: Byte, sleepTime: Byte): Boolean {
        // The id and sleepTime bytes are passed through. A null result is reported as false.
        return simpleCatch { SystemManager.updateAlarm(id,sleepTime) } as Boolean? ?: false
    }

    /**
     * 删除闹钟
     */
    @JvmStatic
    fun deleteAlarm(id: Byte): Boolean {
        // Returns SystemManager's answer for deleting that id; a null result is reported as false.
        return simpleCatch{SystemManager.deleteAlarm(id)} as Boolean? ?: false
    }

    /**
     * 删除全部闹钟
     */
    @JvmStatic
    fun deleteAllAlarm(): Boolean {
        // Returns SystemManager's answer for deleting every alarm; a null result is reported as
        // false.
        return simpleCatch { SystemManager.deleteAllAlarm() } as Boolean? ?: false
    }

    /**
     * This overload fills the caller's array in place and returns whether the call succeeded. A
     * null result from simpleCatch counts as false.
     */
    @JvmStatic
    fun getAlarmSettings(list: Array<Alarm>): Boolean {
        return simpleCatch { SystemManager.getAlarmSettings(list) } as Boolean? ?: false
    }

    /**
     * 获取闹钟数据
     */
    @JvmStatic
    fun getAlarmSettings(): Array<Alarm>? {
        // The array starts as ten default Alarm objects. If the fill fails, null is returned.
        val array: Array<Alarm> = Array(10) { Alarm() }
        // A false from the overload above covers both a reported failure and a null result from
        // simpleCatch, and either one makes this return null.
        if (!getAlarmSettings(array)) return null
        return array
    }

    /**
     * 功能描述：设置闹钟
     */
    @JvmStatic
    fun setAlarm(alarm: Alarm): Boolean {
        // Returns SystemManager's answer; a null result is reported as false.
        return simpleCatch{ SystemManager.setAlarm(alarm) } as Boolean? ?: false
    }

    @JvmStatic
    fun getCeilingLampBrightnessGradually(): Byte {
        return simpleCatch {
            // A null brightness value becomes 0, which matches a real reading of 0.
            SystemManager.getCeilingLampBrightnessGradually()
        } as Byte? ?: 0
    }

    @JvmStatic
    fun getCeilingLampColorTempGradually(): Byte {
        return simpleCatch {
            // A null color temperature value becomes 0.
            SystemManager.getCeilingLampColorTempGradually()
        } as Byte? ?: 0
    }

}
