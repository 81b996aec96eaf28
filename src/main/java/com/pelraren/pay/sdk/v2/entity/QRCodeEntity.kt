/*
 * Holds a QR code's URL, key and expireTime, the last mutable after mapping.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

data class QRCodeEntity(
    @SerializedName("expire_time")
    var expireTime: Long,
    @SerializedName("key")
    val key: String,
    @SerializedName("qr_url")
    val qrUrl: String,
)
