/*
 * Immutable, Java-serializable value holding a user's open id, name and head image URL.
 */
package com.pelraren.pay.sdk.v2.module.user

import java.io.Serializable

data class GimiUserInfo(
    val openId: String,
    val userName: String,
    val headImgUrl: String
) : Serializable
