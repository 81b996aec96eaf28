/*
 * Exposes device and system fields through getters that re-read GmSystemInfo and GmDeviceInfo on
 * every access instead of caching.
 */
package com.pelraren.pay.sdk.v2.entity.base

import com.pelraren.device.GmDeviceInfo
import com.pelraren.system.GmSystemInfo

object DeviceInfoManager {
    val productName get() = GmSystemInfo.mProductName
    val pid get() = GmDeviceInfo.mSerialNumber
    val roProduct get() = GmSystemInfo.mRoProductName
    val mac get() = GmDeviceInfo.mMacAddress
    val systemVersion get() = GmSystemInfo.mSystemVersion
}
