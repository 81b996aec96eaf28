/*
 * Holds a success flag, an optional message (empty by default) and a numeric code.
 */
package com.pelraren.pay.sdk.v2.entity

data class ActiveCodeEntity(
    val success: Boolean,
    val msg: String? = "",
    val code: Int
)
