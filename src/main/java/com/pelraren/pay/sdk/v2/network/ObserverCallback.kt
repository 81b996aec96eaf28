/*
 * Callback pair for one request's result: the decoded data or the failure.
 */
package com.pelraren.pay.sdk.v2.network

/**
 * @功能: 【Rx请求监听】
 */
interface ObserverCallback<in T : Any?> {
    fun onSuccess(data: T)
    fun onError(e: Throwable)
}
