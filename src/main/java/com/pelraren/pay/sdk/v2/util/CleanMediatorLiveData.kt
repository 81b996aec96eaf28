/*
 * Applies the same single-delivery scheme on top of MediatorLiveData: setValue raises a shared
 * flag, and only the first wrapper to run clears it and forwards the value. Observers added with
 * observeForever are kept in a map from original to wrapper so removeObserver can find the
 * wrapper. resetPending drops a pending value so no observer receives it.
 */
package com.pelraren.pay.sdk.v2.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class CleanMediatorLiveData<T>: MediatorLiveData<T>() {

    private val observers: MutableMap<Observer<in T>, ObserverWrapper> = LinkedHashMap()

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ObserverWrapper(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        observers[observer] = ObserverWrapper(observer)
        super.observeForever(observers[observer]!!)
    }

    override fun setValue(value: T) {
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Observers added through observeForever are mapped to their wrapper; any other observer
     * (such as a wrapper removed by the parent) is passed to super as given.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val remove: Observer<in T> = observers.remove(observer) ?: observer
        super.removeObserver(remove)
    }

    /**
     * With the flag cleared, the next onChanged forwards nothing until setValue runs again, for
     * example when an observer is added or becomes active.
     */
    fun resetPending() {
        mPending.set(false)
    }

    private inner class ObserverWrapper(
        val mObserver: Observer<in T>
    ) : Observer<T> {

        override fun onChanged(t: T) {
            if (mPending.compareAndSet(true, false)) {
                mObserver.onChanged(t)
            }
        }
    }

}
