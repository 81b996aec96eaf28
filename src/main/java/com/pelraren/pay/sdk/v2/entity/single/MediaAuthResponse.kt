package com.pelraren.pay.sdk.v2.entity.single

import java.io.Serializable

/**
 * <pre>
 *     类描述  ： 单品商品媒资鉴权响应实体
 * </pre>
 */
data class MediaAuthResponse(
    var outAssetId: String? = null,
    var attachment: String? = null,
    var expireTime: Int? = null,
    /**
     * 当前用户之前是否购买过该商品，true 购买过,false 未购买过
     */
    var isHoldRight: Boolean = false,
    /**
     * 提示信息
     */
    val tips: String? = null,
    /**
     * 0下架，1上架
     */
    val released: Int = 0,
    val expireCountdown: Long = 0L,
) : Serializable
