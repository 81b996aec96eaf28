/*
 * Describes one entrance with normal and focused image URLs and a name; width is the only field
 * that can be reassigned.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

data class Entrance(

    @SerializedName(value = "focus_img_url")
    val focusImgUrl: String = "",
    val i: String?,
    @SerializedName(value = "img_url")
    val imgUrl: String = "",
    val m: Int = 0,
    val name: String = "",
    var width: Int = 0
)
