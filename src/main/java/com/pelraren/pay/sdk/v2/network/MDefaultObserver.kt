package com.pelraren.pay.sdk.v2.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @功能: 【RxJava Observer 的空实现，按需重写】
 */
open class MDefaultObserver<T : Any> : Observer<T> {

    /**
     * Notifies the [Observer] that the Observable has finished sending push-based notifications.
     */
    override fun onComplete() {

    }

    /**
     * Provides the [Observer] with a new item to observe.
     *
     * @param it the item emitted by the Observable
     */
    override fun onNext(it: T) {

    }

    /**
     * Notifies the [Observer] that the Observable has experienced an error condition.
     *
     * @param e the exception encountered by the Observable
     */
    override fun onError(e: Throwable) {

    }

    /**
     * Provides the [Observer] with a [Disposable] that can cancel the connection
     * between the observable and the observer.
     *
     * @param d [Disposable] object that can dispose a connection between the observable and
     * the observer [Observer]
     */
    override fun onSubscribe(d: Disposable) {

    }
}
