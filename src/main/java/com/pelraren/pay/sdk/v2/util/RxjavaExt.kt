/*
 * Runs an Observable's work on the RxJava IO scheduler and delivers its results on the Android
 * main thread. Results go either to a given observer or to an ObserverCallback after an HttpResult
 * is unwrapped. The HttpResult forms treat only code 200 as success, and doDisposeSubscribe also
 * returns the Disposable so the caller can cancel it.
 */
package com.pelraren.pay.sdk.v2.util

import com.pelraren.pay.sdk.v2.network.HttpResult
import com.pelraren.pay.sdk.v2.network.MDefaultObserver
import com.pelraren.pay.sdk.v2.network.ObserverCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T : Any> Observable<T>.doSubscribe(mDefaultObserver: MDefaultObserver<T>) {
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mDefaultObserver)
}

fun <T : Any?> Observable<HttpResult<T>>.doSubscribe(callback: ObserverCallback<T>) {
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MDefaultObserver<HttpResult<T>>() {
                override fun onNext(t: HttpResult<T>) {
                    // Only code 200 passes data on; any other code, such as 500, reaches onError
                    // as a Throwable carrying msg.
                    if (t.code == 200)
                        callback.onSuccess(t.data)
                    else
                        callback.onError(Throwable(t.msg))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    callback.onError(e)
                }
            })
}

/**
 * Unlike doSubscribe, stream errors are passed on here without printing a stack trace.
 */
fun <T : Any?> Observable<HttpResult<T>>.doDisposeSubscribe(callback: ObserverCallback<T>): Disposable {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 200)
                    callback.onSuccess(it.data)
                else
                    callback.onError(Throwable(it.msg))
            }, {
                callback.onError(it)
            })
}
