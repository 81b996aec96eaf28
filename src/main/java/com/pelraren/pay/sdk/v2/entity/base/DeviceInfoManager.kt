package com.pelraren.pay.sdk.v2.entity.base

import android.os.Build
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmDeviceUtils
import com.pelraren.utils.GmProductUtils

/**
 * Getters read the source on every access, so nothing here is cached. They read the device the
 * way GmDeviceInfo and GmSystemInfo do (serial, MAC, product names, system version), without the
 * vendor platform those two objects are built on.
 */
object DeviceInfoManager {
    val productName get() = GmProductUtils.getProductName()
    val pid: String get() = simpleCatch({ Build.getSerial() }, "")
    val roProduct get() = Build.PRODUCT
    val mac get() = GmDeviceUtils.getMac("")
    val systemVersion get() = Build.VERSION.INCREMENTAL
}
