package com.pelraren.userbehavior.entity.pay

/**
 * One pay event (order, pay or jump) as the cashier reports it; serialised whole by PayCollection.
 */
class PayEntity {
    var subscription: String? = null
    var order_type: String? = null
    var expires: String? = null
    var order_id: String? = null
    var pay_channels: String? = null
    var from: String? = null
    var to: String? = null
    var total_amount: Double = 0.0
    var buyer_pay_amount: Double = 0.0
    var trade_status: Int = 0
    var notice_status: Int = 0
}
