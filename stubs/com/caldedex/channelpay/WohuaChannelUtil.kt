package com.caldedex.channelpay

import android.app.Application
import android.util.Log

/**
 * Stand-in for the client of the TJ Unicom (Wohua) operator service, which is not on this device:
 * it never connects, so no command is sent, no spAuth broadcast comes back and no pay page opens.
 */
object WohuaChannelUtil {
    private const val TAG = "WohuaChannelUtil"

    private var application: Application? = null

    fun init(context: Application) {
        application = context
    }

    fun unBind() {
        application = null
    }

    fun getIsConnect(): Boolean = false

    fun invokeCMD(cmd: String, params: String?) {
        Log.i(TAG, "invokeCMD: $cmd not sent, operator service absent")
    }

    fun openPay(userId: String, carrierId: String, appid: String?) {
        Log.i(TAG, "openPay: not opened, operator service absent")
    }
}
