package com.pelraren.pay.sdk.v2.config

/**
 * 获取当前应用包含指定filter的activity/service/广播接受者
 */
object ActivityInfoCode {
    /** 获取Activity */
    const val MODE_ACTIVITY = 0x00000001

    /** 获取广播 */
    const val MODE_BROADCAST = 0x00000002

    /** 获取Service */
    const val MODE_SERVICE = 0x00000003

    /** 获取服务条款 */
    const val MODE_USER_PROTOCOL = 0x00000064

    /** 获取优惠界面广播 */
    const val MODE_ACTIVATION = 0x00000065
}
