/*
 * Carries a payment status, with Gson mapping the JSON key is_scan onto isScan.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

data class ProductPayStatusEntity(
    @SerializedName("is_scan")
    val isScan: Int,
    val notification: Int,
    val status: Int,
    val goodsOrderNo: String?,
)
