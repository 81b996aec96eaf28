package com.pelraren.commondr.util

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Runs report work off the caller's thread, on RxJava's io scheduler.
 */
object RxUtils {
    fun io(consumer: Consumer<Any>): Disposable? = io(Unit, consumer)

    /**
     * The collectors hand in their nullable entities with a consumer of the entity itself: a null
     * value is dropped, so the consumer runs only with a value.
     */
    fun <T> io(value: T?, consumer: Consumer<T>): Disposable? =
        value?.let { Schedulers.io().scheduleDirect { consumer.accept(it) } }

    fun io(block: () -> Unit): Disposable = Schedulers.io().scheduleDirect(block)
}
