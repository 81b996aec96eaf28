/*
 * Gathers system settings in one singleton: power-on music, device name, standby, boot animation
 * and boot source, picture shift, ceiling lamp, alarms and feature queries. Each call goes to one
 * of two backends, both created lazily: the gmpf SystemManager instance, or a BaseSystemManager
 * chosen by API version. Most calls run inside simpleCatch, or inside catchWithListener when an
 * IErrorCallBack is given. The untyped result is then cast back to the expected type, and in many
 * getters a null is replaced by false, 0 or an empty string. No call order is required, because
 * each backend is built on its first use.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import android.util.Log

import com.pelraren.aidl.FeatureSupportBean
import com.pelraren.device.GmDeviceManager
import com.pelraren.device.bean.Alarm
import com.pelraren.gmpf.listener.SystemListener
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2SystemManager
import com.pelraren.gmuiapi.api3.V3SystemManager
import com.pelraren.gmuiapi.base.BaseSystemManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmProductUtils
import com.pelraren.utils.PelrarenDataBaseHelper
import com.pelraren.gmpf.api.SystemManager as GmpfSystemManager

object SystemManager {
    /**
     * 通过gmpf获取系统管理类
     */
    private val systemManager: GmpfSystemManager by lazy { GmpfSystemManager.getInstance() }
    /**
     * Chosen once, on first access: ApiCheck's VERSION20 gives V2SystemManager, and every other
     * version gives V3SystemManager. Because the object is a singleton, that choice then holds for
     * the rest of the process.
     */
    private val manager: BaseSystemManager by lazy {
        when (ApiCheck.getApiVersion()) {
            ApiCheck.GmuiVersion.VERSION20 -> V2SystemManager()
            else -> V3SystemManager()
        }
    }

    /**
     * Overloads that take an IErrorCallBack run through catchWithListener with that callback. The
     * matching overloads without one use simpleCatch. The nullable flag reaches gmpf unchanged.
     */
    fun enablePowerOnMusic(enable: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener({
            systemManager.enablePowerOnMusic(enable)
        }, errorListener)
    }

    fun enablePowerOnMusic(enable: Boolean?) {
        simpleCatch({
            systemManager.enablePowerOnMusic(enable)
        })
    }

    /**
     * The wrapper's result is cast to String?, so a null result stays null instead of being
     * replaced by a default.
     */
    fun getDeviceName(errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            systemManager.deviceName
        }, errorListener) as String?
    }

    fun getDeviceName(): String? {
        return simpleCatch({
            systemManager.deviceName
        }) as String?
    }

    /**
     * 待机
     */
    fun goToShutdown(shutdown: Byte?, errorListener: IErrorCallBack?) {
        // The Byte argument is passed to gmpf goToShutdown unchanged.
        catchWithListener({
            systemManager.goToShutdown(shutdown)
        }, errorListener)
    }

    /**
     * 待机
     */
    fun goToShutdown(shutdown: Byte?) {
        simpleCatch({
            systemManager.goToShutdown(shutdown)
        })
    }

    /**
     * This overload keeps null, so callers must handle a null Boolean. The plain overload below
     * turns null into false.
     */
    fun isPowerOnMusicEnabled(errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            systemManager.isPowerOnMusicEnabled
        }, errorListener) as Boolean?
    }

    fun isPowerOnMusicEnabled(): Boolean {
        return simpleCatch({
            systemManager.isPowerOnMusicEnabled
        }) as Boolean? ?: false
    }

    /**
     * The mode byte is forwarded unchanged to gmpf resetToDefault.
     */
    fun resetToDefault(mode: Byte?, errorListener: IErrorCallBack?) {
        catchWithListener({
            systemManager.resetToDefault(mode)
        }, errorListener)
    }

    fun resetToDefault(mode: Byte?) {
        simpleCatch({
            systemManager.resetToDefault(mode)
        })
    }

    fun setDeviceName(name: String?, errorListener: IErrorCallBack?) {
        catchWithListener({
            systemManager.setDeviceName(name)
        }, errorListener)
    }

    fun setDeviceName(name: String?) {
        systemManager.setDeviceName(name)
    }

    /**
     * Wraps the GMSystemListener in a gmpf SystemListener adapter, and each call registers a new
     * adapter object. If listener is null, the adapter still receives events and answers false to
     * each one.
     */
    fun setSystemListener(listener: GmDeviceManager.GMSystemListener?, errorListener: IErrorCallBack?) {
        catchWithListener({
            systemManager.setSystemListener(object : SystemListener {
                override fun onSystemEvent(type: Int, event: String?): Boolean {
                    return listener?.onSystemEvent(type, event) ?: false
                }

            })
        }, errorListener)
    }

    fun setSystemListener(listener: GmDeviceManager.GMSystemListener?) {
        simpleCatch({
            systemManager.setSystemListener(object : SystemListener {
                override fun onSystemEvent(type: Int, event: String?): Boolean {
                    // Works like the adapter above, but it logs each event's type and text under
                    // the SystemManager tag before forwarding.
                    Log.i("SystemManager", "onSystemEvent:type: $type,event: $event")
                    return listener?.onSystemEvent(type, event) ?: false
                }

            })
        })
    }

    /**
     * 设置开机动画
     */
    fun setBootAnimState(status: Int, errorListener: IErrorCallBack?) {
        // Writes the gmpf bootAnimState property. The getters below read it back and pass a null
        // result on as null.
        catchWithListener({
            systemManager.bootAnimState = status
        }, errorListener)
    }

    fun setBootAnimState(status: Int) {
        simpleCatch({
            systemManager.bootAnimState = status
        })
    }

    /**
     * 获取开机动画
     */
    fun getBootAnimState(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            systemManager.bootAnimState
        }, errorListener) as Int?
    }

    fun getBootAnimState(): Int? {
        return simpleCatch({
            systemManager.bootAnimState
        }) as Int?
    }

    /**
     * 设置系统开关机状态
     */
    fun setSystemState(status: Int) {
        // systemState and systemUIState are plain gmpf properties. These four accessors have no
        // error-callback overloads, and their getters can return null.
        simpleCatch({
            systemManager.systemState = status
        })
    }


    /**
     * 获取系统开关机状态
     */
    fun getSystemState(): Int? {
        return simpleCatch({
            systemManager.systemState
        }) as Int?
    }

    /**
     * 设置SystemUI组件开关机状态
     */
    fun setSystemUIState(status: Int) {
        simpleCatch({
            systemManager.systemUIState = status
        })
    }

    /**
     * 获取SystemUI组件开关机状态
     */
    fun getSystemUIState(): Int? {
        return simpleCatch({
            systemManager.systemUIState
        }) as Int?
    }

    /**
     * 设置多输入同时在线自动切源开关
     */
    fun setHDMIAutoSwitch(isOnOff: Boolean): Boolean {
        // Handled by the version-specific manager, not by gmpf. A null result becomes false, so
        // false here can also mean that no value came back.
        return simpleCatch({
            manager.setHdmiAutoSwitch(isOnOff)
        }) as Boolean? ?: false
    }

    /**
     * 获取多输入同时在线自动切源开关
     */
    fun getHDMIAutoSwitch(): Boolean {
        return simpleCatch({
            manager.getHdmiAutoSwitch()
        }) as Boolean? ?: false
    }

    /**
     * 设置开机启动源
     * @param index 启动源，0 时不等待开机动画
     * @param name 启动源名字
     */
    fun setBootSource(context: Context, index: Int, name: String) {
        // The four writes run in order inside one block. The bootanim.alwayswait property gets "0"
        // when index is 0 and "1" otherwise, so index 0 gives "0" and index 2 gives "1". Next, the
        // boot source property gets the index in decimal, and then the BootSource and
        // BootSourceName database rows are updated. If a later step throws, the earlier writes
        // stay in place. The application context is passed to the database helper instead of the
        // caller's context.
        simpleCatch({
            GmProductUtils.setProp("persist.sys.bootanim.alwayswait", if (index == 0) "0" else "1")
            GmProductUtils.setProp("persist.sys.hdmi.bootsource", index.toString())
            PelrarenDataBaseHelper.updateSqlInt(context.applicationContext, "BootSource", index)
            PelrarenDataBaseHelper.updateSqlString(context.applicationContext, "BootSourceName", name)
        })
    }

    /**
     * 获取开机启动源
     */
    fun getBootSource(context: Context): Int {
        // Reads only the BootSource database row, not the persist.sys.hdmi.bootsource property
        // written by setBootSource. A null result becomes 0.
        return simpleCatch({
            PelrarenDataBaseHelper.queryInt(context.applicationContext, "BootSource")
        }) as Int? ?: 0
    }

    /**
     * 设置吸顶灯亮度
     */
    fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean {
        // isSave is passed through to the version-specific manager as a Byte. The result is cast
        // to Boolean?, and null becomes false.
        return simpleCatch({
            manager.setCeilingLampBrightness(bright, isSave)
        }) as Boolean? ?: false
    }

    /**
     * 获取吸顶灯亮度
     */
    fun getCeilingLampBrightness(isSave: Byte): Byte {
        // Byte getters return 0 when the result is null, so a missing value cannot be told apart
        // from a real 0.
        return simpleCatch { manager.getCeilingLampBrightness(isSave) } as Byte? ?: 0
    }

    /**
     * 设置色温
     */
    fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean {
        return simpleCatch({
            manager.setCeilingLampColorTemp(temp, isSave)
        }) as Boolean? ?: false
    }

    /**
     * 获取色温
     */
    fun getCeilingLampColorTemp(isSave: Byte): Byte {
        return simpleCatch { manager.getCeilingLampColorTemp(isSave) } as Byte? ?: 0
    }

    /**
     * 打开或关闭吸顶灯
     */
    fun setCeilingLampOnOff(onOff: Boolean): Boolean {
        return simpleCatch({
            manager.setCeilingLampOnOff(onOff)
        }) as Boolean? ?: false
    }

    /**
     * 获取吸顶灯开关状态
     */
    fun getCeilingLampOnOff(): Boolean {
        return simpleCatch({
            manager.getCeilingLampOnOff()
        }) as Boolean? ?: false
    }

    /**
     * 切换情景模式
     */
    fun switchCeilingLampMode(mode: Byte): Boolean {
        return simpleCatch({
            manager.switchCeilingLampMode(mode)
        }) as Boolean? ?: false
    }

    /**
     * 获取情景模式
     */
    fun getCeilingLampMode(): Byte {
        return simpleCatch { manager.getCeilingLampMode() } as Byte? ?: 0
    }

    /**
     * 设置投影仪开机自动亮灯
     */
    fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean {
        return simpleCatch({
            manager.setCeilingLampAutoBrightnessByProjectorOn(onOff)
        }) as Boolean? ?: false
    }

    /**
     * 获取投影仪开机自动亮灯开关状态
     */
    fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        return simpleCatch({
            manager.getCeilingLampAutoBrightnessByProjectorOn()
        }) as Boolean? ?: false
    }

    /**
     * 设置渐变模式
     */
    fun setCeilingLampGraduallyMode(mode: Byte): Boolean {
        return simpleCatch({
            manager.setCeilingLampGraduallyMode(mode)
        }) as Boolean? ?: false
    }

    /**
     * 获取渐变模式
     */
    fun getCeilingLampGraduallyMode(): Byte {
        return simpleCatch { manager.getCeilingLampGraduallyMode() } as Byte? ?: 0
    }

    /**
     * 设置渐变亮度
     */
    fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean {
        // Here isSave is a Boolean, unlike the Byte flag that setCeilingLampBrightness and
        // setCeilingLampColorTemp take.
        return simpleCatch({
            manager.setCeilingLampBrightnessGradually(value, isSave)
        }) as Boolean? ?: false
    }

    /**
     * 设置渐变色温
     */
    fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean {
        return simpleCatch({
            manager.setCeilingLampColorTempGradually(value, isSave)
        }) as Boolean? ?: false
    }

    /**
     * 画面调节
     */
    fun shiftAdjust(adjust: Int) {
        // The adjust value goes straight to the gmpf shiftAdjust call.
        simpleCatch({
            systemManager.shiftAdjust(adjust)
        })
    }

    /**
     * 获取画面调节功能支持的参数
     */
    fun getShiftParaString(): String {
        // A null result becomes an empty string.
        return simpleCatch({
            systemManager.shiftParaString
        }) as String? ?: ""
    }

    /**
     * 画面调节重置
     * @param mode 复位哪一项
     */
    fun resetShiftToDefault(mode: Byte) {
        simpleCatch({
            systemManager.resetShiftToDefault(mode)
        })
    }

    /**
     * 当前所处的调节步骤
     */
    fun getShiftCurrentStep(): Int {
        // A null result becomes 0, the same value a real step 0 would give.
        return simpleCatch({
            systemManager.shiftCurrentStep
        }) as Int? ?: 0
    }


    /**
     * 画面调节当前使能开关状态
     */
    fun getShiftLensMovementSwitchStatus(): Int {
        // The switch status comes from the version-specific manager, not gmpf, and null becomes 0.
        return simpleCatch({
            manager.getShiftLensMovementSwitchStatus()
        }) as Int? ?: 0
    }

    /**
     * 设置开机向导
     */
    fun setBootWizard(isBoot: Boolean) {
        simpleCatch({
            manager.setBootWizard(isBoot)
        })
    }

    /**
     * 获取开机向导
     */
    fun getBootWizard(): Boolean {
        return simpleCatch({
            manager.getBootWizard()
        }) as Boolean? ?: false
    }

    /**
     * The cast to List<FeatureSupportBean>? is unchecked. Because of type erasure, only the List
     * type is checked at runtime, so a wrong element type would fail later, where an element is
     * read.
     */
    fun getAllFeatureList(): List<FeatureSupportBean>? {
        return simpleCatch({
            systemManager.allFeatureList
        }) as List<FeatureSupportBean>?
    }

    /**
     * 修改闹钟
     */
    fun updateAlarm(id: Byte, sleepTime: Byte): Boolean {
        // All alarm calls go to the version-specific manager, and each returns false when the
        // result is null.
        return simpleCatch({
            manager.updateAlarm(id, sleepTime)
        }) as Boolean? ?: false
    }

    /**
     * 删除闹钟
     */
    fun deleteAlarm(id: Byte): Boolean {
        return simpleCatch({
            manager.deleteAlarm(id)
        }) as Boolean? ?: false
    }

    /**
     * 删除所有闹钟
     */
    fun deleteAllAlarm(): Boolean {
        return simpleCatch({
            manager.deleteAllAlarm()
        }) as Boolean? ?: false
    }

    /**
     * 获取闹钟
     */
    fun getAlarmSettings(list: Array<Alarm>): Boolean {
        // The array is handed to the version-specific manager as it is. The Boolean from that
        // call, or false on null, is the only result this method returns.
        return simpleCatch({
            manager.getAlarmSettings(list)
        }) as Boolean? ?: false
    }


    /**
     * 设置闹钟
     */
    fun setAlarm(alarm: Alarm): Boolean {
        return simpleCatch({
            manager.setAlarm(alarm)
        }) as Boolean? ?: false
    }

    /**
     * Gradual brightness and gradual colour temperature getters, which return 0 on null like the
     * other Byte getters.
     */
    fun getCeilingLampBrightnessGradually(): Byte {
        return simpleCatch { manager.getCeilingLampBrightnessGradually() } as Byte? ?: 0
    }

    fun getCeilingLampColorTempGradually(): Byte {
        return simpleCatch { manager.getCeilingLampColorTempGradually() } as Byte? ?: 0
    }

    /**
     * These five members skip simpleCatch and read gmpf directly, so the caller gets whatever the
     * gmpf call returns or throws, unchanged.
     */
    fun closeScreen() = systemManager.closeScreen()

    fun isMediaKeyPower(): Boolean = systemManager.isMediaKeyPower

    fun isDirectBootAwareState(): Boolean = systemManager.isDirectBootAwareState

    fun isBootAnimFinish(): Boolean = systemManager.isBootAnimFinish

    fun isInBootWizard(): Boolean = systemManager.isInBootWizard
}
