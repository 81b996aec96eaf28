package com.pelraren.pay.sdk.v2.config

/** 支付请求参数 */
interface IPayArguments {
    /** 供应商编码 */
    val partner: String

    /** 应用名 */
    val from: String

    /** 支付服务（接口）*/
    val payService: String

    /** HTTP请求使用的平台 */
    val platform: String
}
