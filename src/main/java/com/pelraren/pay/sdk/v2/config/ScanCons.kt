/*
 * Holds the status value 1 marking that a scan occurred.
 */
package com.pelraren.pay.sdk.v2.config

object ScanCons {
    /**
     * 已扫码（推流方存在此状态）
     */
    const val PAY_STATUS_SCAN = 1
}
