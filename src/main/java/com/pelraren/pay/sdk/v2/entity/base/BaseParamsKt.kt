/*
 * Helpers that let callers fill a BaseParams inside a block, then log it and return its encrypted
 * string.
 */
@file:JvmName("BaseParamsKt")

package com.pelraren.pay.sdk.v2.entity.base

import android.util.Log

import com.google.gson.Gson

fun BaseParams.addParams(func: ((BaseParams) -> Unit)? = null): BaseParams {
    func?.invoke(this)
    return this
}

fun BaseParams.encryption(func: ((BaseParams) -> Unit)? = null): String {
    func?.invoke(this)
    Log.e("NetRequest.showLog", "encryption : ${Gson().toJson(this)}")
    return getEncryption()
}
