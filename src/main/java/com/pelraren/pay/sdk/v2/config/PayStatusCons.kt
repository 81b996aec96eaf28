/*
 * Integer stages of a payment, from ordering (1) and starting (2) to success, failure, refund or
 * already bought, with cancellation as -1.
 */
package com.pelraren.pay.sdk.v2.config

object PayStatusCons {

    /** 支付成功 */
    const val PAY_STATUS_SUCCESS = 3

    /** 支付失败 */
    const val PAY_STATUS_FAILED = 4

    /** 支付已经退款 */
    const val PAY_STATUS_REFUND = 5

    /** 已购买 */
    const val PAY_STATUS_ALREADY_BUY = 6

    /** 支付取消 */
    const val PAY_STATUS_CANCEL = -1

    /** 开始支付 */
    const val PAY_STATUS_START = 2

    /** 开始下单 */
    const val PAY_STATUS_ORDER = 1
}
