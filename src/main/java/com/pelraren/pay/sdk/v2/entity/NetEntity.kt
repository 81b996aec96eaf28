/*
 * Pairs a numeric code with a message; unlike ActiveCodeEntity, msg is non-null and has no
 * default.
 */
package com.pelraren.pay.sdk.v2.entity

data class NetEntity(
    val code: Int,
    val msg: String
)
