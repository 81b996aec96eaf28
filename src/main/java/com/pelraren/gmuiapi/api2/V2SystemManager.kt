/*
 * Keeps system toggles in system properties and environment variables through commonManager. HDMI
 * auto switch lives in a persistent property written as true or false text. The boot wizard flag
 * lives in an environment variable that is read back by exact text match. Alarm, ceiling lamp and
 * shift-lens methods do nothing and return false or 0.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.device.bean.Alarm
import com.pelraren.gmuiapi.base.BaseSystemManager

class V2SystemManager : BaseSystemManager() {
    /**
     * hdmi自动切换
     *
     * @return true开、false关
     */
    override fun getHdmiAutoSwitch(): Boolean {
        // Passes true as the default argument to the property read.
        return commonManager.getSystemPropertiesBoolean("persist.vendor.x_sys.hdmi_swh", true)
    }

    /**
     * 设置hdmi自动切换
     *
     * @param enable true开、false关
     */
    override fun setHdmiAutoSwitch(enable: Boolean): Boolean {
        // The outcome of the write is not checked, so this returns true in every case;
        // getHdmiAutoSwitch reads the same key.
        commonManager.setSystemProperties("persist.vendor.x_sys.hdmi_swh", enable.toString())
        return true
    }

    /**
     * 设置开启开机向导环境变量
     *
     * @param isBoot 是否进入开机向导   true是、false否
     */
    override fun setBootWizard(isBoot: Boolean) {
        // Boolean.toString stores exactly true or false, which is the text getBootWizard compares
        // against.
        commonManager.setEnvironmentHideInsecure(
            "pelraren_bootwizard_environment",
            (isBoot).toString()
        )
    }

    /**
     * 获取开启开机向导环境变量
     *
     * @return 是否进入开机向导  true是、false否
     */
    override fun getBootWizard(): Boolean {
        // Only the exact text true counts; the false default argument and any other value, such as
        // TRUE or 1, read as false.
        return "true" == commonManager.getEnvironment("pelraren_bootwizard_environment", "false")
    }

    /**
     * Alarm methods return false without calling anything.
     */
    override fun setAlarm(alarm: Alarm): Boolean {
        return false
    }

    override fun updateAlarm(id: Byte, sleepTime: Byte): Boolean {
        return false
    }

    override fun deleteAlarm(id: Byte): Boolean {
        return false
    }

    override fun deleteAllAlarm(): Boolean {
        return false
    }

    /**
     * Ceiling lamp setters all return false and getters return false or 0, with no calls made.
     */
    override fun setCeilingLampOnOff(onOff: Boolean): Boolean {
        return false
    }


    override fun getAlarmSettings(list: Array<Alarm>): Boolean {
        return false
    }

    override fun getCeilingLampOnOff(): Boolean {
        return false
    }

    override fun getCeilingLampMode(): Byte {
        return 0
    }

    override fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean {
        return false
    }

    override fun getCeilingLampColorTemp(isSave: Byte): Byte {
        return 0
    }

    override fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean {
        return false
    }

    override fun getCeilingLampBrightness(isSave: Byte): Byte {
        return 0
    }

    override fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean {
        return false
    }

    override fun getCeilingLampColorTempGradually(): Byte {
        return 0
    }

    override fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean {
        return false
    }

    override fun getCeilingLampBrightnessGradually(): Byte {
        return 0
    }

    override fun setCeilingLampGraduallyMode(mode: Byte): Boolean {
        return false
    }

    override fun getCeilingLampGraduallyMode(): Byte {
        return 0
    }

    override fun switchCeilingLampMode(mode: Byte): Boolean {
        return false
    }

    override fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean {
        return false
    }

    override fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        return false
    }

    override fun getShiftLensMovementSwitchStatus(): Int {
        return 0
    }
}
