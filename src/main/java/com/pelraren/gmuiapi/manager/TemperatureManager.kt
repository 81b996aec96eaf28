/*
 * Forwards fan and temperature calls to a BaseTemperatureManager made by ApiCreator on first use,
 * offering each call with an IErrorCallBack, wrapped in catchWithListener, and without one,
 * wrapped in simpleCatch. The object extends no base class, so these methods form its own API
 * rather than overrides. setFanMode unwraps its argument with !! inside the wrapped block, so a
 * null mode throws there rather than at the caller.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseTemperatureManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.GmTemperatureListener

/**
 * 全局风扇管理类
 */
object TemperatureManager {

    /**
     * Built on the first access from any method below, then reused.
     */
    private val manager : BaseTemperatureManager by lazy { ApiCreator.createManager() }

    private val temperatureManager : com.pelraren.gmpf.api.TemperatureManager by lazy { com.pelraren.gmpf.api.TemperatureManager.getInstance() }
    // *** 风扇 ***
    fun setFanMode(enFanMode: Byte?){
        { manager.setFanMode(enFanMode!!) }.simpleCatch()
    }
    // *** 风扇 ***
    fun setFanMode(enFanMode: Byte?, errorListener: IErrorCallBack?){
        { manager.setFanMode(enFanMode!!) }.catchWithListener(errorListener)
    }

    // 获取系统温度
    fun getSystemTemperature():Byte?{
        return { manager.getSystemTemperature() }.simpleCatch()
    }
    // 获取系统温度
    fun getSystemTemperature(errorListener: IErrorCallBack?):Byte?{
        return { manager.getSystemTemperature() }.catchWithListener(errorListener)
    }

    // 温度发生变化时 监听
    fun setTemperatureListener(listener: GmTemperatureListener?) {
        { manager.setTemperatureListener(listener) }.simpleCatch()
    }

    // 温度发生变化时 监听
    fun setTemperatureListener(listener: GmTemperatureListener?,errorListener: IErrorCallBack?) {
        { manager.setTemperatureListener(listener) }.catchWithListener(errorListener)
    }

    fun getFanMode():Byte?{
        return { manager.getFanMode() }.simpleCatch()
    }

    // 获取风扇转速
    fun getFanRotationRate(b: Byte?,errorListener: IErrorCallBack?): Short? {
        // b is passed on as given, null included; its meaning is defined by the manager.
        return { manager.getFanRotationRate(b) }.catchWithListener(errorListener)
    }

    // 获取风扇转速
    fun getFanRotationRate(b: Byte?): Short? {
        return { manager.getFanRotationRate(b) }.simpleCatch()
    }

}
