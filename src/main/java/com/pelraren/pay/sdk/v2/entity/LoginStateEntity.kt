/*
 * Carries login status, access and refresh tokens, openid and expiry read from snake_case JSON;
 * toCastAccessInfo copies all but the status into AccessInfo.
 */
package com.pelraren.pay.sdk.v2.entity

import com.google.gson.annotations.SerializedName

data class LoginStateEntity(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("login_status")
    val loginStatus: Int,
    @SerializedName("openid")
    val openId: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
