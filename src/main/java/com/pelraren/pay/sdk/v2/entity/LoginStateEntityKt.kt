/*
 * Maps a parsed login state onto the SDK's AccessInfo bean; JvmName fixes the class name Java
 * callers use as LoginStateEntityKt.
 */
@file:JvmName("LoginStateEntityKt")

package com.pelraren.pay.sdk.v2.entity

import com.pelraren.sdk.bean.AccessInfo

/**
 * 将登录状态转换为 AccessInfo，两种命名风格的字段都会填充
 */
fun LoginStateEntity.toCastAccessInfo(): AccessInfo {
    // loginStatus has no field here and is dropped; only tokens, openid and expiry are copied.
    val castAccessInfo = AccessInfo()
    castAccessInfo.accessToken = accessToken
    castAccessInfo.openId = openId
    castAccessInfo.refreshToken = refreshToken
    castAccessInfo.expiresIn = expiresIn

    castAccessInfo.access_token = accessToken
    castAccessInfo.openid = openId
    castAccessInfo.refresh_token = refreshToken
    castAccessInfo.expires_in = expiresIn
    return castAccessInfo
}
