/*
 * Helpers for running code with errors swallowed, observing LiveData until a wanted value arrives,
 * switching a MediatorLiveData between sources, and looping over a ViewGroup's children by index.
 * The observer helpers call observeForever, which LiveData allows only on the main thread.
 */
package com.pelraren.pay.sdk.v2.util

import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelraren.pay.sdk.v2.unpeek.ProtectedUnPeekLiveData

/**
 * Every Throwable, Errors included, is caught and printed, so callers get no signal that func
 * failed.
 */
inline fun safeExc(func: () -> Unit) {
    try {
        func()
    } catch (ignore: Throwable) {
        ignore.printStackTrace()
    }
}

@MainThread
inline fun <T> LiveData<T>.observeOnlyEnd(
    observer: Observer<T>,
    crossinline func: (t: T) -> Boolean
) {
    // Watches forever until func returns true for a value. Only that value is passed on, after the
    // wrapper removes itself, so earlier values are dropped and no later one is seen.
    this.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (func(t)) {
                this@observeOnlyEnd.removeObserver(this)
                observer.onChanged(t)
            }
        }
    })
}

@MainThread
fun <T> ProtectedUnPeekLiveData<T>.observeOnlyEnd(
    observer: Observer<T>
) {
    this.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            // The first value delivered removes the wrapper and is passed on, so observer is
            // called at most once.
            this@observeOnlyEnd.removeObserver(this)
            observer.onChanged(t)
        }
    })
}

@MainThread
inline fun <X, Y> LiveData<X>.switchMap(
    crossinline transform: (X) -> LiveData<Y>
): LiveData<Y> = switchMap(this, Function<X, LiveData<Y>> { transform(it) })

@Suppress("UNCHECKED_CAST")
@MainThread
fun <X, Y> switchMap(
    source: LiveData<X>,
    switchMapFunction: Function<X, LiveData<Y>>
): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(source, object : Observer<X> {
        private var mSource: LiveData<Y>? = null

        override fun onChanged(x: X) {
            val newLiveData = switchMapFunction.apply(x)
            // Returning the same LiveData keeps the current source, and a different one replaces
            // it. A null result removes the old source, so the result stops changing until a later
            // value maps to a non-null LiveData.
            if (mSource === newLiveData) {
                return
            }
            if (mSource != null) {
                result.removeSource(mSource!!)
            }
            mSource = newLiveData
            if (mSource != null) {
                result.addSource(mSource!!) { y -> result.value = y }
            }
        }
    })
    return result
}

inline fun ViewGroup.forEachIndexed(
    action: (index: Int, view: View) -> Unit
) {
    // childCount is read once before the loop; with no children, action is never called.
    val size = childCount
    if (size > 0) {
        var index = 0
        while (true) {
            action.invoke(index, getChildAt(index))
            index++
            if (index >= size) break
        }
    }
}
