/*
 * Gathers request parameters in a string-keyed map, seeded with device fields whenever an instance
 * is built, and turns them into one encrypted JSON string; callers chain addParams or addMap, then
 * call getEncryption last.
 */
package com.pelraren.pay.sdk.v2.entity.base

import com.google.gson.Gson

import java.util.HashMap

class BaseParams {

    private val mParamsMap: MutableMap<String, Any> = HashMap<String, Any>()

    fun addParams(key: String, value: Any?): BaseParams {
        // A null value is stored as an empty string, so every key is present in the JSON output.
        mParamsMap[key] = value ?: ""
        return this
    }

    fun addMap(map: Map<String, Any>): BaseParams {
        // Keys already present, including the device fields set in init, are overwritten by the
        // incoming map.
        mParamsMap.putAll(map)
        return this
    }

    init {
        //业务信息统计相关字段
        addParams("gimiPid", DeviceInfoManager.pid)
        addParams("gimiDevice", DeviceInfoManager.roProduct)
        addParams("deviceMac", DeviceInfoManager.mac)
        addParams("systemVersion", DeviceInfoManager.systemVersion)
        addParams("pelrarenDeviceName", DeviceInfoManager.productName)
        addParams("launcherVersionCode", 125)
    }

    fun getEncryption(): String {
        // Serializes the whole map with Gson and passes that JSON to AES_Encode.
        return AesUtil.AES_Encode(Gson().toJson(mParamsMap))
    }

}
