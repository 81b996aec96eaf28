/*
 * Groups payment request settings as four strings plus the isInBundledCashier flag.
 */
package com.pelraren.pay.sdk.v2.entity.base

data class PayParams(
    val partner: String,
    val from: String,
    val service: String,
    val platform: String,
    val isInBundledCashier: Boolean
)
