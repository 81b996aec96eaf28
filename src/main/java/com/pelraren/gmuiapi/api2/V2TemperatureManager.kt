/*
 * Links fan and temperature functions to pelrarenManager calls and the GimiDb integer store.
 * Temperature events come through one PelrarenListener, registered lazily. That listener forwards
 * each event to whatever GmTemperatureListener is stored at that moment. Fan mode is sent to the
 * fan call and stored under "U8FanWarn", and it is read back only from that key.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.gmuiapi.base.BaseTemperatureManager
import com.pelraren.gmuiapi.manager.GimiDbManager
import com.pelraren.listener.GmTemperatureListener
import com.pelraren.listener.PelrarenListener

class V2TemperatureManager: BaseTemperatureManager() {

    @Volatile
    private var temperatureListener: GmTemperatureListener? = null
    private var temperatureListenerRegistered = false

    //显示温度
    @Synchronized
    override fun setTemperatureListener(listener: GmTemperatureListener?) {
        // A null listener registers nothing, so no temperature events are delivered. One listener
        // is registered on the first non-null call; later calls only replace the target.
        temperatureListener = listener
        if (temperatureListenerRegistered) return
        listener?.let { _ ->
            pelrarenManager.registerListener(
                arrayOf(object : PelrarenListener(
                    PelrarenListener.PELRAREN_FAN_TEMPERATURE
                ) {
                    override fun onCommonNotify(
                        val0: Int,
                        val1: String?
                    ) {
                        // The field is read on every event and is volatile, so a replacement set
                        // later takes effect without the lock; once the field is cleared, events
                        // are dropped.
                        val it = temperatureListener ?: return
                        // For "temperature" events the numeric value becomes the payload and the
                        // code is fixed at 2: val0=45 gives onTemperatureEvent(2, "45").
                        if (val1 == "temperature"){
                            it.onTemperatureEvent(2,val0.toString())
                        }else{
                            it.onTemperatureEvent(val0,val1)
                        }
                    }
                })
            )
            // The flag is set only after registerListener returns, so if that call throws, the
            // next non-null call tries again.
            temperatureListenerRegistered = true
        }

    }

    override fun getFanMode(): Byte {
        // A missing DB value yields fan mode 0.
        return GimiDbManager.queryGimiDbInt("U8FanWarn")?.toByte() ?: 0
    }

    override fun setFanMode(enFanMode: Byte) {
        pelrarenManager.pelrarenFan(
            "FanSpeedControl",
            enFanMode.toString(),
            null,
            null
        )
        GimiDbManager.updateGimiDbInt(
            "U8FanWarn",
            enFanMode.toInt(),true)
    }

    override fun getSystemTemperature(): Byte {
        return pelrarenManager.pelrarenFan("GetTemperature",null,null,null).toByte()
    }

}
