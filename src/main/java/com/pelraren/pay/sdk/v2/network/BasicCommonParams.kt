/*
 * Collects a fixed set of device and app fields into a map at construction, lets callers override
 * or add entries, then serialises the map to JSON with Gson and passes it through the supplied
 * aesFunc. The constructor fills defaults through the private getters; setProductName and
 * setRoProduct later overwrite those entries. toMap runs an optional callback before encrypting,
 * so params it adds are included. The result is a single-entry map whose value is the ciphertext,
 * or "AesError" when aesFunc returns null.
 */
package com.pelraren.pay.sdk.v2.network

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.pelraren.utils.GmDeviceUtils as DeviceUtils
import com.pelraren.util.product.ProductUtils

/**
 * @功能: 【公共参数封装；返回密文】
 *
 * @param pid
 * @param versionCode
 * @param aesFunc 加密算法，外部传入，默认返回 null（结果为 "AesError"）
 * @see com.pelraren.pay.sdk.v2.network.BasicCommonParams.getEncryption
 */
class BasicCommonParams(
    pid: String?,
    versionCode: Int = 0,
    private val aesFunc: (String) -> String? = { null }
) {

    // HashMap, so a repeated key overwrites the earlier value; null values are allowed, and Gson
    // drops them from the JSON by default.
    private val mParamsMap: MutableMap<String, Any?> = HashMap()

    // Both are still null while init runs, so the first gimiDevice and pelrarenDeviceName come
    // from Build and ProductUtils; the setters rewrite those map entries directly.
    private var customProductName: String? = null
    private var customRoProduct: String? = null

    init {
        addParams("gimiPid", pid)
        addParams("gimiDevice", getRoProduct())
        addParams("deviceMac", getMac())
        addParams("systemVersion", getSystemVersion())
        addParams("pelrarenDeviceName", getProductName())
        addParams("versionCode", versionCode)
        addParams("gmuiVersion", getGmuiVersion())
        addParams("pn", Build.PRODUCT)
        addParams("xpn", ProductUtils.getProp("pelraren.product.name"))
        addParams("rxpn", ProductUtils.getProp("ro.pelraren.product.name"))
    }

    /**
     * 外部传入值
     */
    fun addParams(key: String, value: Any?): BasicCommonParams {
        mParamsMap[key] = value
        return this
    }

    /**
     * @return 对数据进行加密
     */
    fun getEncryption(): String {
        val jsonString = Gson().toJson(mParamsMap)
        // Falls back to the literal "AesError" rather than throwing, so callers always get a
        // string.
        return aesFunc(jsonString) ?: "AesError"
    }

    fun setProductName(productName: String?): BasicCommonParams {
        customProductName = productName
        addParams("pelrarenDeviceName", productName)
        return this
    }

    fun setRoProduct(roProduct: String): BasicCommonParams {
        customRoProduct = roProduct
        addParams("gimiDevice", roProduct)
        return this
    }

    private fun getProductName(): String {
        return customProductName ?: ProductUtils.getProductName() ?: ""
    }

    private fun getRoProduct(): String {
        return customRoProduct ?: Build.PRODUCT
    }

    private fun getMac(): String {
        return DeviceUtils.getMac() ?: ""
    }

    private fun getSystemVersion(): String {
        return Build.VERSION.INCREMENTAL
    }

    private fun getGmuiVersion(): String {
        return ProductUtils.gmuiVersion ?: ""
    }

    /**
     * 加密后以 "common" 为键返回
     */
    fun toMap(func: ((BasicCommonParams) -> Unit)? = null): Map<String, String> {
        // The callback runs before getEncryption, so any params it adds end up inside the
        // ciphertext.
        func?.invoke(this)
        val aes = getEncryption()
        Log.d("NetRequest.common", Gson().toJson(mParamsMap))
        Log.d("NetRequest.common.aes", aes)
        return mapOf("common" to aes)
    }

    /**
     * @sample 加密后以 key 为键返回
     *
     *         XXXApi.function(
     *              BasicCommonParams(pid, versionCode, aesEncryptFunc)
     *                  .toMap(key = "params") {
     *                     // add params...
     *                  }
     *         )
     */
    fun toMap(key: String = "common", func: ((BasicCommonParams) -> Unit)? = null): Map<String, String> {
        func?.invoke(this)
        val aes = getEncryption()
        Log.d("NetRequest.$key", Gson().toJson(mParamsMap))
        Log.d("NetRequest.$key.aes", aes)
        return mapOf(key to aes)
    }
}
