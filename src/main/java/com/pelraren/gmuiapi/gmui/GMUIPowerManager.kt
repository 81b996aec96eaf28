/*
 * Registers a power-event callback, choosing the listener API from ApiCheck.getApiVersionNum():
 * none at 206 or below, a PelrarenListener below 300, and PowerManager's GmPowerListener
 * otherwise. On the newer path, raw events are rewritten into (type, flag) pairs before reaching
 * the callback. Adapter events become type 0 or 1 with FLAG_ADAPTER_INSERT_DETECT, and numeric
 * battery reports become the level with FLAG_BATTERYVALUE. Any exception thrown while registering
 * is printed and swallowed.
 */
package com.pelraren.gmuiapi.gmui

import com.pelraren.device.GmPowerManager.GmPowerListener
import com.pelraren.device.GmPowerManager.OnPowerCallBack
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.PowerManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.KLog

object GMUIPowerManager {
    fun getPower(powerCallBack: OnPowerCallBack?) {
        // At version 206 or lower, no listener is registered and the callback is never invoked.
        if (ApiCheck.getApiVersionNum() <= 206) {
            return
        }
        try {
            // Below 300 the legacy PelrarenListener path passes each event through unchanged.
            if (ApiCheck.getApiVersionNum() < 300) {
                PelrarenManager.removeListener(PelrarenListener.PELRAREN_POWER, null)
                PelrarenManager.registerListener(
                    null,
                    object : PelrarenListener(PelrarenListener.PELRAREN_POWER) {
                        override fun onPowerEvent(i: Int, s: String?): Boolean {
                            // A null s reaches the callback as an empty string. Every handler in
                            // this method returns false.
                            powerCallBack?.onCallBack(i, s ?: "")
                            return false
                        }
                    }
                )
            } else {
                PowerManager.setPowerListener(object : GmPowerListener {
                    override fun onPowerEvent(i: Int, s: String): Boolean {
                        KLog.d("power", "i = $i,s = $s")
                        var type = i
                        var info: Any? = s
                        // Type 0 carries adapter status. AdapterInsert and AdapterLowpower map to
                        // (0, adapter flag), and AdapterOut maps to (1, adapter flag). Any other
                        // string passes through unchanged with type 0.
                        if (type == 0) {
                            if (info == "AdapterInsert" || info == "AdapterLowpower") {
                                type = 0
                                info = FLAG_ADAPTER_INSERT_DETECT
                            } else if (info == "AdapterOut") {
                                type = 1
                                info = FLAG_ADAPTER_INSERT_DETECT
                            }
                        } else {
                            // Any nonzero type is treated as a battery report, and the string
                            // itself is parsed as the level. For example, (5, "42") becomes (42,
                            // FLAG_BATTERYVALUE).
                            info = try {
                                // A LowPowerAlarm event is dropped without invoking the callback.
                                if (info == "LowPowerAlarm") {
                                    return false
                                }
                                type = Integer.valueOf(info.toString())
                                FLAG_BATTERYVALUE
                            } catch (e: java.lang.Exception) {
                                // A non-numeric string makes Integer.valueOf throw, so the event
                                // is dropped after its stack trace is printed.
                                e.printStackTrace()
                                return false
                            }
                        }
                        powerCallBack?.onCallBack(type, info?.toString() ?: "")
                        return false
                    }
                })
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    const val FLAG_BATTERYVALUE = "batteryvalue"
    const val FLAG_ADAPTER_INSERT_DETECT = "adapter_insert_detect"
}
