/*
 * Describes an activity screen's three background image URLs, its entrance list, an optional jump
 * and a VIP hint, with Gson reading the snake_case JSON keys.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

data class ActivityInfoEntity(

    @SerializedName(value = "bg_img_url")
    val bgImgUrl: String = "",
    @SerializedName(value = "bg_img_url_new")
    val bgImgUrlNew: String = "",
    @SerializedName(value = "bg_img_url_vip")
    val bgImgUrlVip: String = "",
    val entrance: List<Entrance> = arrayListOf(),
    val jump: Jump?,
    @SerializedName(value = "vip_hint")
    val vipHint: String = ""
)
