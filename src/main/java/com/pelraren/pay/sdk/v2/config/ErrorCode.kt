/*
 * Holds the string error code used when a payment notification fails.
 */
package com.pelraren.pay.sdk.v2.config

object ErrorCode {
    /** 支付结果向芒果通知失败错误码 */
    const val NOTIFY_MANGO_FAILURE = "201759"
}
