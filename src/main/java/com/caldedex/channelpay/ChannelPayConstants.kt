/*
 * Holds the channel strings that startPayment compares against to pick a payment path.
 */
package com.caldedex.channelpay

/**
 * 支付渠道号
 */
object ChannelPayConstants {
    const val PAYCHANNEL_TYPE_SHAFA = "shafa"
    const val PAYCHANNEL_TYPE_KUKAI = "kukai"
}
