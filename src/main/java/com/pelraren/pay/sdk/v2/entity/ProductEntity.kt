/*
 * Describes one purchasable product, with Gson SerializedName annotations mapping snake_case JSON
 * keys onto camelCase properties.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

/**
 * Prices are Longs; order is the only unannotated field and the only var, so it can be reassigned.
 */
data class ProductEntity(
    @SerializedName("card_title")
    val cardTitle: String,
    @SerializedName("focus_img")
    val focusImg: String,
    @SerializedName("focus_out_img")
    val focusOutImg: String,
    @SerializedName("original_price")
    val originalPrice: Long,
    @SerializedName("pay_type")
    val payType: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("sale_price")
    val salePrice: Long,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("tag_color")
    val tagColor: String,
    @SerializedName("vip_id")
    val vipId: String,
    var order: Int,
)
