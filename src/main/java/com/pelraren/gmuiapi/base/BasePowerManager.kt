/*
 * Declares the power contract over PowerManager: standby stage, a standby listener, battery level
 * and voltage, and adapter-power detection, mostly with nullable results.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenManager
import com.pelraren.device.GmPowerManager
import com.pelraren.gmpf.api.PowerManager
import com.pelraren.gmuiapi.VersionError

abstract class BasePowerManager {
    /**
     * Renames the JVM getter to powerManager() so it does not clash with the explicit
     * getPowerManager() below, which has the same JVM signature.
     */
    @get:JvmName("powerManager")
    val powerManager by lazy { PowerManager.getInstance() }
    protected fun getPowerManager(): PowerManager = powerManager
    protected val xigmiManager by lazy { PelrarenManager.getInstance() }
    /**
     * Built once on first use, like the managers above.
     */
    protected val versionError by lazy { VersionError() }

    /**
     * 得到当前的待机状态
     * @return 取值说明见PowerManager中的静态常量
     */
    abstract fun getStandbyStage(): Int?

    /**
     * 监听待机状态变化 规则1500ms
     * @param listener
     */
    abstract fun setPowerListener(listener: GmPowerManager.GmPowerListener)

    /**
     * 得到电池电量
     * @return 0-100之间的电量值
     */
    abstract fun getBatteryLevel(): Byte?

    /**
     * 电池电压
     */
    abstract fun getMcuBatteryStatus(): List<String>?
    /**
     *App上投屏时，判断是否为交流电供电
     */
    abstract fun isAdapterPowered(): Boolean?
}
