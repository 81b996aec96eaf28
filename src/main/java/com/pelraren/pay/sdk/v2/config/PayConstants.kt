/*
 * Shared payment constants: two integer request and result codes, plus string keys; a value is
 * found only when it is read with exactly the key it was stored under.
 */
package com.pelraren.pay.sdk.v2.config

object PayConstants {
    /** 支付请求码 */
    const val REQUEST_CODE = 120

    /** 支付结果码 */
    const val RESULT_CODE = 130

    /** 服务条款信息 */
    const val GIMI_USERINFO = "GIMI_USERINFO"

    /** vip时间 */
    const val VIP_TIME = "VIP_TIME"

    /** 支付成功 */
    const val PAY_STATUS = "PAY_STATUS"

    /**
     * These keys are plain lowercase words with no prefix, unlike the upper-case keys above.
     */
    const val KEY_FROM = "from"

    /** 分销渠道key */
    const val CHANNEL = "channel_key"

    const val KEY_PARTNER = "partner"

    const val KEY_PLATFORM = "platform"

    const val KEY_SERVICE = "service"

    const val KEY_CONTENT_ID = "contentId"

    const val KEY_OUT_CONTENT_ID = "outContentId"

    const val KEY_PROVINCE = "province"

    /** 是不是被托管的收银台 */
    const val KEY_IS_IN_BUNDLED_CASHIER = "isInBundledCashier"
}
