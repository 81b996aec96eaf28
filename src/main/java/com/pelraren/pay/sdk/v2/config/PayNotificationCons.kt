/*
 * Status values for a payment notification callback: -1 failed, 1 succeeded.
 */
package com.pelraren.pay.sdk.v2.config

object PayNotificationCons {
    /** 通知返回结果，芒果回调失败 */
    const val PAY_STATUS_CALLBACK_FAILED = -1

    /** 通知返回结果，芒果回调成功 */
    const val PAY_STATUS_CALLBACK_SUCCESS = 1
}
