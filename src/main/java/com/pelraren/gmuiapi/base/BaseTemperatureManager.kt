/*
 * Declares the temperature contract: fan mode get and set as Byte, a temperature listener, and
 * system temperature. The one concrete method forwards the fan rotation-rate query to
 * TemperatureManager and unwraps fan with !!, so a null argument throws NullPointerException
 * before the call.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenManager
import com.pelraren.gmpf.api.TemperatureManager
import com.pelraren.gmuiapi.VersionError
import com.pelraren.listener.GmTemperatureListener

/**
 * 温度管理类
 */
abstract class BaseTemperatureManager {
    /**
     * Created lazily on first access, then reused.
     */
    protected val versionError by lazy { VersionError() }
    protected val pelrarenManager by lazy { PelrarenManager.getInstance() }
    /**
     * JvmName renames the generated getter to temperatureManager() so it does not collide on the
     * JVM with getTemperatureManager() below.
     */
    @get:JvmName("temperatureManager")
    protected val temperatureManager by lazy { TemperatureManager.getInstance() }
    protected fun getTemperatureManager(): TemperatureManager = temperatureManager

    /**
     * 获取风扇模式
     * @return 当为自适应模式时，通过该接口获取的风扇风速类型无意义
     */
    abstract fun getFanMode(): Byte

    /**
     * 设置风扇模式
     * @param enFanMode 风扇模式
     */
    abstract fun setFanMode(enFanMode: Byte)

    /**
     * 设置温度监听，1500ms
     * @param listener
     */
    abstract fun setTemperatureListener(listener: GmTemperatureListener?)

    /**
     * 系统温度
     */
    abstract fun getSystemTemperature(): Byte?

    /**
     * 获取风扇转速
     */
    fun getFanRotationRate(fan: Byte?): Short? = temperatureManager.getFanRotationRate(fan!!)

}
