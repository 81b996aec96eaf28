package com.pelraren.pay.sdk.v2.config

/**
 * 特权激活码（兑换码）兑换结果码
 */
object ActiveCode {
    /** 兑换成功 */
    const val RESULT_SUCCESS = 1
    /** 兑换失败，兑换码错误 */
    const val RESULT_FAIL = 0
    /** 非法操作，已经兑换格式错误 */
    const val RESULT_INVALID = -1
    /** 超出次数 */
    const val RESULT_TOO_MANY = 2
    /** 特权码已被兑换 */
    const val RESULT_USED = 3
    /** 失败未知错误 */
    const val RESULT_UNKNOWN = 500
}
