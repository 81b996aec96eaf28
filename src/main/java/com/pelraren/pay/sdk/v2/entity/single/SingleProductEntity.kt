package com.pelraren.pay.sdk.v2.entity.single

/**
 * <pre>
 *     类描述  ：单品商品类
 * </pre>
 */
data class SingleProductEntity(
    val expireData: String,
    val goodsId: Long,
    val goodsName: String,
    val img: String,
    val origPrice: Long,
    val payType: String,
    val price: Long,
    val background: String?,
    val headImg: String?,
    val onlineCountdown : Long?,
    val onlineDate : String?
)
