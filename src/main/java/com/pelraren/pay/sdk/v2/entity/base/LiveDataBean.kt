/*
 * Pairs a value of any type T with an isInit flag in one immutable holder.
 */
package com.pelraren.pay.sdk.v2.entity.base

data class LiveDataBean<T>(
    val isInit: Boolean,
    val data: T
)
