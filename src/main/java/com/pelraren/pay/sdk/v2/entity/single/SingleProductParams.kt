package com.pelraren.pay.sdk.v2.entity.single

import com.pelraren.pay.sdk.v2.entity.base.PayParams

/**
 * <pre>
 *     类描述  ：提交单品订单的入参model
 * </pre>
 */
data class SingleProductParams(
    val payParams: PayParams,
    val contentId : String?,
    val outContentId : String?
)
