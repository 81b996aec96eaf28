/*
 * Adapts the platform system manager to the app-facing system API, covering HDMI auto switching,
 * the ceiling lamp, the lens-shift switch, the boot wizard flag and alarms. Almost every override
 * forwards to getSystemManager() and returns its result unchanged. Only the alarm methods convert
 * data. Alarms pass between the app bean Alarm and the platform com.pelraren.gmpf.rp.Alarm field
 * by field, since these are two separate types.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.bean.Alarm
import com.pelraren.gmuiapi.base.BaseSystemManager

class V3SystemManager : BaseSystemManager() {
    override fun getHdmiAutoSwitch(): Boolean {
        return getSystemManager().hdmiAutoSwitch
    }

    override fun setHdmiAutoSwitch(enabled: Boolean): Boolean {
        return getSystemManager().setHdmiAutoSwitch(enabled)
    }

    /**
     * Here isSave is a Byte, while the gradual setters below take a Boolean, and both pass through
     * unchanged.
     */
    override fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean {
        return getSystemManager().setCeilingLampBrightness(bright, isSave)
    }

    override fun getCeilingLampBrightness(isSave: Byte): Byte {
        return getSystemManager().getCeilingLampBrightness(isSave)
    }

    override fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean {
        return getSystemManager().setCeilingLampColorTemp(temp, isSave)
    }

    override fun getCeilingLampColorTemp(isSave: Byte): Byte {
        return getSystemManager().getCeilingLampColorTemp(isSave)
    }

    override fun setCeilingLampOnOff(onOff: Boolean): Boolean {
        return getSystemManager().setCeilingLampOnOff(onOff)
    }

    override fun getCeilingLampOnOff(): Boolean {
        return getSystemManager().ceilingLampOnOff
    }

    override fun switchCeilingLampMode(mode: Byte): Boolean {
        return getSystemManager().switchCeilingLampMode(mode)
    }

    override fun getCeilingLampMode(): Byte {
        return getSystemManager().ceilingLampMode
    }

    override fun getShiftLensMovementSwitchStatus(): Int {
        return getSystemManager().shiftLensMovementSwitchStatus
    }

    /**
     * Returns the Unit from the platform call, making this the only setter here with no Boolean
     * result.
     */
    override fun setBootWizard(isBoot: Boolean) {
        return getSystemManager().setBootWizard(isBoot)
    }

    override fun getBootWizard(): Boolean {
        return getSystemManager().bootWizard
    }

    override fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean {
        return getSystemManager().setCeilingLampAutoBrightnessByProjectorOn(onOff)
    }

    override fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean {
        return getSystemManager().ceilingLampAutoBrightnessByProjectorOn
    }

    override fun setCeilingLampGraduallyMode(mode: Byte): Boolean {
        return getSystemManager().setCeilingLampGraduallyMode(mode)
    }

    override fun getCeilingLampGraduallyMode(): Byte {
        return getSystemManager().ceilingLampGraduallyMode
    }

    override fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean {
        return getSystemManager().setCeilingLampBrightnessGradually(value, isSave)
    }

    override fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean {
        return getSystemManager().setCeilingLampColorTempGradually(value, isSave)
    }

    override fun updateAlarm(id: Byte, sleepTime: Byte): Boolean {
        return getSystemManager().updateAlarm(id, sleepTime)
    }

    override fun deleteAlarm(id: Byte): Boolean {
        return getSystemManager().deleteAlarm(id)
    }

    override fun deleteAllAlarm(): Boolean {
        return getSystemManager().deleteAllAlarm()
    }

    override fun getAlarmSettings(list: Array<Alarm>): Boolean {
        // A list of more than ten entries is refused without touching the platform, which matches
        // the fixed size of the buffer below.
        if (list.size > 10) return false
        // Ten fresh platform alarms act as the buffer that the platform call fills in.
        val alarms = Array(10) { com.pelraren.gmpf.rp.Alarm() }
        val getAlarmSettings = getSystemManager().getAlarmSettings(alarms)

        // Copies only the first list.size entries. A list of 3 receives alarms[0] to alarms[2],
        // and the other seven are dropped. Copying runs even when the call returned false.
        for (i in list.indices) {
            list[i].id = alarms[i].id
            list[i].time = alarms[i].time
            list[i].repetition = alarms[i].repetition
            list[i].sleepTime = alarms[i].sleepTime
            list[i].enable = alarms[i].enable
        }
        // Returns the platform call's result, not a count of copied alarms.
        return getAlarmSettings
    }

    override fun setAlarm(alarm: Alarm): Boolean {
        // Builds a new platform alarm from the bean's five fields, so the bean itself is not
        // passed down.
        val platformAlarm = com.pelraren.gmpf.rp.Alarm(alarm.id, alarm.time, alarm.repetition, alarm.sleepTime, alarm.enable)
        return getSystemManager().setAlarm(platformAlarm)
    }


    override fun getCeilingLampBrightnessGradually(): Byte {
        return getSystemManager().ceilingLampBrightnessGradually
    }

    override fun getCeilingLampColorTempGradually(): Byte {

        return getSystemManager().ceilingLampColorTempGradually
    }
}
