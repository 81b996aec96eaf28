/*
 * Wraps power and battery queries around a manager made by ApiCreator on first use, returning its
 * results as they come. Methods come in pairs: those taking an IErrorCallBack wrap the call in
 * catchWithListener, the others in simpleCatch. The full-charge check calls GmPowerManager
 * directly instead of the manager.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.device.GmPowerManager
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePowerManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * describe：电源，包括电量等
 */
object PowerManager: BasePowerManager() {
    // 首次访问时确定manager的实例
    private val manager : BasePowerManager by lazy { ApiCreator.createManager() }

    // 电池发生变化时 监听
    override fun setPowerListener(listener: GmPowerManager.GmPowerListener) {
        { manager.setPowerListener(listener) }.simpleCatch()
    }

    /**
     * Same registration as the override, but errors are routed to errorListener.
     */
    fun setPowerListener(listener: GmPowerManager.GmPowerListener, errorListener: IErrorCallBack?) {
        { manager.setPowerListener(listener) }.catchWithListener(errorListener)
    }

    // 获取电池电量
    fun getBatteryLevel(errorListener: IErrorCallBack):Byte?{
        return { manager.getBatteryLevel() }.catchWithListener(errorListener)
    }

    // 获取电池电量
    override fun getBatteryLevel():Byte?{
        return { manager.getBatteryLevel() }.simpleCatch()
    }

    // 充电电池状态
    override fun getMcuBatteryStatus():List<String>?{
        return { manager.getMcuBatteryStatus() }.simpleCatch()
    }

    override fun isAdapterPowered():Boolean?{
        return { manager.isAdapterPowered() }.simpleCatch()
    }

    // 是否物理充满
    fun isBatteryChargedFull(errorListener: IErrorCallBack?):Boolean?{
        // Static GmPowerManager call, so it neither waits for nor creates the lazy manager.
        return { GmPowerManager.isBatteryChargedFull() }.catchWithListener(errorListener)
    }

    // 是否物理充满
    fun isBatteryChargedFull():Boolean?{
        return { GmPowerManager.isBatteryChargedFull() }.simpleCatch()
    }

    // 获取机器待机阶段
    override fun getStandbyStage():Int?{
        return { manager.getStandbyStage() }.simpleCatch()
    }
}
