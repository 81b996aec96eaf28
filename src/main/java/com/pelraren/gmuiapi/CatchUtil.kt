/*
 * Wraps API calls so a Throwable is caught instead of propagating: catchWithListener passes it to
 * an optional IErrorCallBack with code 3, and simpleCatch logs it through KLog. Forms without a
 * default return null on a throw, and forms with a default also return it when the call yields
 * null.
 */
package com.pelraren.gmuiapi

import com.pelraren.utils.KLog

/**
 * 简化接口调用的异常检查 通过反馈的方式告知调用者 抛出异常的可能
 */

fun <T> catchWithListener(apiFun: () -> T?, errorListener: IErrorCallBack?=null): T? {
    try {
        return apiFun.invoke()
    } catch (e: Throwable) {
        errorListener?.onError(e,3)
    }
    return null
}

/**
 * Example: with default 5, a call returning null gives 5, and a throw gives 5 after the callback
 * runs.
 */
fun <T> catchWithListener(apiFun: () -> T?, defaultValue: T, errorListener: IErrorCallBack?=null): T {
    try {
        return apiFun.invoke() ?: return defaultValue
    } catch (e: Throwable) {
        errorListener?.onError(e,3)
    }
    return defaultValue
}

fun <T> simpleCatch(apiFun: () -> T?): T? {
    try {
        return apiFun.invoke()
    } catch (e: Throwable) {
        KLog.e("GmuiApi", e.toString())
    }
    return null
}

fun <T> simpleCatch(apiFun: () -> T?, defaultValue: T): T {
    try {
        return apiFun.invoke() ?: return defaultValue
    } catch (e: Throwable) {
        KLog.e("GmuiApi", "$e")
    }
    return defaultValue
}

/**
 * Extension forms of the helpers above, for calls written as `{ … }.simpleCatch()` and
 * `{ … }.catchWithListener(listener)`.
 */
@JvmName("simpleCatchExtension")
fun <T> (() -> T?).simpleCatch(): T? = simpleCatch(this)

@JvmName("catchWithListenerExtension")
fun <T> (() -> T?).catchWithListener(errorListener: IErrorCallBack?): T? = catchWithListener(this, errorListener)
