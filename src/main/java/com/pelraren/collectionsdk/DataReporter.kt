package com.pelraren.collectionsdk

import android.content.Context
import android.content.Intent

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.util.LogUtils
import com.pelraren.userbehavior.collection.pay.IPayCollection

/**
 * The pay collector below is created on first access through a synchronized lazy, so all threads
 * share one instance.
 */
object DataReporter {
    /**
     * 设置上下文
     */
    fun register(context: Context) {
        // iaRegister reports ContextManager.isRegister after this call or after unRegister.
        ContextManager.setContext(context)
    }

    /**
     * 取消注册
     */
    fun unRegister() {
        ContextManager.unRegister()
    }

    /**
     *判断是否已注册
     */
    fun iaRegister():Boolean{
        return ContextManager.isRegister()
    }

    /**
     * 调试模式
     */
    fun setDebug(context: Context, isDebug: Boolean) {
        // The flag is sent to the reporter service first and then set on the local DataAllocation,
        // so both sides hold the same value.
        sendCmd(context) { putExtra("debug", isDebug) }
        DataAllocation.isDebug = isDebug
    }

    /**
     * 不加密
     */
    fun setNotEncrypt(context: Context, isNotEncrypt: Boolean) {
        // The "encrypt" extra carries isNotEncrypt unchanged, so true there means encryption is
        // turned off on both sides.
        sendCmd(context) { putExtra("encrypt", isNotEncrypt) }
        DataAllocation.isNotEncrypt = isNotEncrypt
    }

    /**
     * 数据超时上传开关
     */
    fun setOverTime(context: Context, isOverTime: Boolean) {
        // Same order as setDebug: service first, then the local upload timeout switch.
        sendCmd(context) { putExtra("overtime", isOverTime) }
        DataAllocation.isOverTime = isOverTime
    }

    /**
     * 发送命令
     */
    private fun sendCmd(context: Context, putExtra: Intent.() -> Unit) {
        LogUtils.d("DebugControlService", "sendCmd")
        // setPackage limits delivery to the com.pelraren.datareporter service. If no matching service
        // exists, startService returns null and nothing is sent. From the background on Android 8
        // and later, startService can throw IllegalStateException.
        val intent = Intent("Action.DebugControlService")
        intent.setPackage("com.pelraren.datareporter")
        // Runs the caller's block on this intent, so each setter adds its own extra before
        // sending.
        intent.putExtra()
        context.startService(intent)
    }

    /**
     * 支付数据采集
     */
    val pay: IPayCollection by lazy { DataReporterPay }
}
