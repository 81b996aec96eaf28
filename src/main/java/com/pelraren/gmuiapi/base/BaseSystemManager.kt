package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.device.bean.Alarm
import com.pelraren.gmpf.api.SystemManager

/**
 * 系统管理类
 */
abstract class BaseSystemManager {
    /**
     * Fetched on first alarm or ceiling-lamp call. Several lamp methods take isSave as a Byte,
     * while the gradual-change setters take a Boolean, so pass the flag in the type each signature
     * expects.
     */
    @get:JvmName("systemManager")
    protected val systemManager by lazy { SystemManager.getInstance() }
    protected fun getSystemManager(): SystemManager = systemManager
    /**
     * Kotlin Byte is signed (-128..127), so lamp values above 127 in the documented 1..255
     * colour-temperature range travel as negative bytes. For example, 200.toByte() is -56, and a
     * getter result must be read with toInt() and 0xFF to get 200 back.
     */
    protected val commonManager by lazy { PelrarenCommonManager.getInstance() }

    /**
     * 获取闹钟时间
     */
    abstract fun getAlarmSettings(list: Array<Alarm>): Boolean

    /**
     * 设置闹钟时间
     * @return true: 设置成功；false：设置失败
     */
    abstract fun setAlarm(alarm: Alarm): Boolean

    /**
     * 清空闹钟设置
     * @return true：清空成功；false：清空失败
     */
    abstract fun deleteAllAlarm(): Boolean

    /**
     * 根据ID进行删除闹钟设置
     * @return true：删除成功；false：删除失败
     */
    abstract fun deleteAlarm(id: Byte): Boolean

    /**
     * 实际上也是重新设置
     * @return true：修改成功；false：修改失败
     */
    abstract fun updateAlarm(id: Byte, sleepTime: Byte): Boolean

    /**
     * 设置开机向导
     * -开机广告和开机向导集成到一个apk，当运行了该apk的ECOSYSTEM，会根据逻辑判断是否需要显示开机广告或开机向导，拍电影频道则不会启动该apk
     * @param isBoot true 已经完成了开机向导流程不再弹出开机向导界面，false 没完成开机向导流程需要弹出开机向导界面
     */
    abstract fun setBootWizard(isBoot: Boolean)

    /**
     * 获取开机向导
     */
    abstract fun getBootWizard(): Boolean

    /**
     * 获取开机自动切换hdmi
     * @return true 开机自动切换hdmi，false 关闭开机自动切换hdmi
     */
    abstract fun getHdmiAutoSwitch(): Boolean

    /**
     * 设置开机自动切换hdmi
     * true:开启；false:关闭
     */
    abstract fun setHdmiAutoSwitch(enabled: Boolean): Boolean

    /**
     * 设置吸顶灯开关
     */
    abstract fun setCeilingLampOnOff(onOff: Boolean): Boolean

    /**
     * 获取吸顶灯开关状态
     * @return  开关状态
     */
    abstract fun getCeilingLampOnOff(): Boolean

    /**
     * 吸顶灯切换（自定义/日光/星轨/灭蚊）模式
     * @param mode 吸顶灯模式（TS/A10）
     * TS00"自定义ID"
     * 日光模：TS02
     * 星轨模式：TS03
     * 灭蚊模式：TS04
     */
    abstract fun switchCeilingLampMode(mode: Byte): Boolean

    /**
     * 获取吸顶灯模式
     */
    abstract fun getCeilingLampMode(): Byte

    /**
     * 设置吸顶灯亮度
     * @param bright 亮度（1-100）
     * @param isSave 是否持久化(true,false)
     */
    abstract fun setCeilingLampBrightness(bright: Byte, isSave: Byte): Boolean

    /**
     * 获取吸顶灯亮度
     * @param isSave 获取持久化/临时的亮度(true,false)
     * @return 吸顶灯亮度（1-100）
     */
    abstract fun getCeilingLampBrightness(isSave: Byte): Byte

    /**
     * 设置吸顶灯色温改变模式
     * @param mode 色温变化模式（1-5）
     * — 1: 正序渐变，4000K->6000K
     * — 2: 倒序渐变，6000K->4000K
     * — 3: 正逆序渐变，4000K->6500K->4000K
     * — 4: 逆正序渐变，6500K->4000K->6500K
     * — 5: 逆正逆正渐变，6500K->4000K->6500K->4000K
     */
    abstract fun setCeilingLampGraduallyMode(mode: Byte): Boolean

    /**
     * 获取吸顶灯色温改变模式
     */
    abstract fun getCeilingLampGraduallyMode(): Byte

    /**
     * 设置吸顶灯色温渐变
     * @param value : 渐变时长（5-120）
     * @param isSave 是否持久化(true,false)
    */
    abstract fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean

    /**
     * 获取吸顶灯色温渐变
     * @return 当前的色温变化速度（5-120）
     */
    abstract fun getCeilingLampColorTempGradually(): Byte

    /**
     * 设置吸顶灯亮度渐变
     * @param value : 渐变时长（5-120）
     * @param isSave 是否持久化(true,false)
    */
    abstract fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean

    /**
     * 获取吸顶灯亮度渐变
     * @return 当前的亮度变化速度（5-120）
     */
    abstract fun getCeilingLampBrightnessGradually(): Byte

    /**
     * 设置色温
     * @param temp 色温值（颜色接近黄光时值较小，接近蓝光时，值较大,
     * 2500 * K——>10000 * K，对应范围：1——>255）
     * @param isSave 是否持久化(true,false)
     */
    abstract fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean

    /**
     * 获取吸顶灯色温
     * @return 色温（颜色接近黄光时值较小，接近蓝光时，值较大, 2500 * K——>10000 * K）
     */
    abstract fun getCeilingLampColorTemp(isSave: Byte): Byte

    /**
     * 投影机打开时，如果自动模式打开，则吸顶灯自动关闭，吸顶灯亮度恢复默认大小
     */
    abstract fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean

    /**
     * 是否是投影机打开时吸顶灯自动模式开关
     */
    abstract fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean

    /**
     *获取晚投的移动信息
     */
    abstract fun getShiftLensMovementSwitchStatus(): Int

}
