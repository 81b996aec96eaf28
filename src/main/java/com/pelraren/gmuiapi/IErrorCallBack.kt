package com.pelraren.gmuiapi

/**
 * Told of a platform call that failed, with the code the catch helpers give it.
 */
interface IErrorCallBack {
    fun onError(e: Throwable, code: Int)
}
