/*
 * Holds a jump's image URL, read by Gson from the jump_img_url key.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

data class Jump(

    val i: String = "",
    @SerializedName(value = "jump_img_url")
    val jumpImgUrl: String = "",
    val m: Int = 0
)
