package com.pelraren.commondr.util

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Runs report work off the caller's thread, on RxJava's io scheduler.
 */
object RxUtils {
    fun io(consumer: Consumer<Any>): Disposable = io(Unit, consumer)

    fun <T> io(value: T, consumer: Consumer<T>): Disposable =
        Schedulers.io().scheduleDirect { consumer.accept(value) }

    fun io(block: () -> Unit): Disposable = Schedulers.io().scheduleDirect(block)
}
