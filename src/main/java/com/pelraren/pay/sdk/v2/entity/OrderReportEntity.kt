/*
 * Holds one order report as a data class whose constructor parameters all have defaults, so it can
 * be built with no arguments.
 */
package com.pelraren.pay.sdk.v2.entity

/**
 * Nullable strings default to an empty string, not null; action, pay_channels, both amounts and
 * from stay mutable.
 */
data class OrderReportEntity(
    var action: Int = 0,
    val subscription: String? = "",
    val expires: String? = "",
    val order_id: String? = "",
    val order_type: String? = "",
    var pay_channels: String? = "",
    val trade_status: Int = 0,
    val notice_status: Int = 0,
    var total_amount: Long = 0,
    var buyer_pay_amount: Long = 0,
    var from: String = "",
    val partner: String? = "",
    val orderNo: String? = "",
    val process: String? = "",
    val status: Int = 0,
    val notification: Int = 0,
)
