/*
 * Exposes battery, adapter, shutdown, standby, travel-mode and LED operations as static calls,
 * passing each one to the platform power manager, a projector manager, system properties or the
 * device manager. Most reads go through simpleCatch and turn a null result into a fallback, either
 * one the caller supplies or a fixed one. Battery handling branches on a Pelraren API version of
 * 300. Newer devices read a power-percentage property or mask the battery level, and older ones
 * ask the projector manager. Power events reach callers through GmPowerListener, whose companion
 * holds the event type and value constants.
 */
package com.pelraren.device

import com.pelraren.clients.GimiProjectorManager
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.gmuiapi.gmui.GMUIPowerManager
import com.pelraren.gmuiapi.manager.PowerManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager

object GmPowerManager {
    private const val TAG = "GmPowerManager"

    @JvmStatic
    val isSupportBattery: Boolean
        get() = simpleCatch {
            // On API 300 and up, battery support means the POWER_PCT property can be read, so a
            // null reading counts as no battery.
            val support = GmDeviceManager.getPelrarenApiVersion() >= 300
            if (support) {
                val battery =
                    GmDeviceManager.getInt(
                        propertyKey = GmDeviceManager.PropertyKey.POWER_PCT
                    )
                battery != null
            } else {
                // Older API versions rely on the projector manager's own support flag.
                GimiProjectorManager.getInstance().supportBattery
            }
        } ?: false

    @JvmStatic
    val mcuBatteryStatus: MutableList<String>?
        get() = simpleCatch {
            GimiProjectorManager.getInstance().mcuBatteryStatus
        }

    @JvmStatic
    val isAdapterConnected: Boolean
        get() {
            return simpleCatch {
                // Adapter presence is reported as whether the battery is charging, and as false
                // when that read yields null.
                GmPhoneManager.isBatteryCharging()
            } ?: false
        }

    @JvmStatic
    fun getShutdownTime(default: Long): Long {
        return simpleCatch {
            // The fallback is passed to the property read as a string, so a missing property
            // parses back to the same value.
            GmSystemManager.getProp("pelraren.window.sdtime", default.toString())?.toLong()
        } ?: default;
    }

    @JvmStatic
    fun getPower(callback: OnPowerCallBack){
        simpleCatch {
             // The result arrives through callback, and this method returns nothing itself.
             GMUIPowerManager.getPower(callback)
        }
    }


    @JvmStatic
    fun getPowerValue(default: Int): Int {
        return simpleCatch {
            // The version here comes from GmSystemInfo, while isSupportBattery asks
            // GmDeviceManager.
            if (GmSystemInfo.mPelrarenApiVersion >= 300) {
                val batteryLevel = PowerManager.getBatteryLevel()
                // Only the low 8 bits are kept, so a raw 356 becomes 356 and 0xff = 100.
                batteryLevel?.toInt()?.and(0xff)
            } else {
                // Older API versions take the level without masking.
                PowerManager.getBatteryLevel()?.toInt()
            }
        } ?: default
    }

    /**
     * 获取当前关机阶段
     */
    @JvmStatic
    val standbyStage: Int?
        get() {
            return simpleCatch {
                // No fallback is applied, so callers get whatever simpleCatch yields, including
                // null.
                PowerManager.getStandbyStage()
            }
        }

    @JvmStatic
    fun setPowerListener(listener: GmPowerListener): Boolean {
        // The caller's listener is wrapped in a new object that forwards each event. The method
        // returns false when the registration throws, true otherwise.
        var registered = true
        PowerManager.setPowerListener(object : GmPowerListener {
            override fun onPowerEvent(eventType: Int, value: String): Boolean {
                return listener.onPowerEvent(eventType, value)
            }
        }, object : IErrorCallBack {
            override fun onError(e: Throwable, code: Int) {
                registered = false
            }
        })
        return registered
    }

    @JvmStatic
    fun setTravelMode(mode: Int) {
        // This call is not wrapped in simpleCatch, so an exception from it reaches the caller, as
        // it does in getTravelMode and setLedOn.
        com.pelraren.gmpf.api.PowerManager.getInstance().setTravelMode(mode)
    }

    @JvmStatic
    fun getTravelMode(): Int {
        return com.pelraren.gmpf.api.PowerManager.getInstance().travelMode
    }

    @JvmStatic
    fun setLedOn(isOn: Boolean){
        GimiProjectorManager.getInstance().setLedOn(isOn)
    }

    /**
     * Fully charged: the battery reads 100 %.
     */
    @JvmStatic
    fun isBatteryChargedFull(): Boolean = getPowerValue(0) >= 100

    /**
     * Receives a code and a message from getPower.
     */
    interface OnPowerCallBack{
        fun onCallBack(code: Int, message: String)
    }

    /**
     * Power event callback used by setPowerListener, where eventType is one of the POWER_* type
     * constants and value carries strings such as the adapter constants.
     */
    interface GmPowerListener {
        fun onPowerEvent(
            /**
             * 0:adapter,
             * 1:battery level notify,ActiveStandby
             * 2:battery low notify,ActiveStandby
             */
            eventType: Int, value: String
        ): Boolean

        companion object {
            /**
             * event type
             */
            const val POWER_ADPATER: Int = 0
            const val POWER_BATTERY_LEVEL: Int = 1
            const val POWER_BATTERY_LOW: Int = 2

            /**
             * event value
             * PowerManager.setPowerListener
             */
            const val POWER_ADPATER_IN: String = "AdapterInsert"
            const val POWER_ADPATER_OUT: String = "AdapterOut"

            /**
             * battery alert
             */
            const val LOW_BATTERY_VALUE: String = "LowPowerPoweroff"
        }
    }
}
