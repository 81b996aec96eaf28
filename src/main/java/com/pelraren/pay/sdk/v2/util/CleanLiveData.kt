/*
 * Extends MutableLiveData so a value reaches observers only while a set is pending. setValue
 * raises one shared flag, and the first wrapper to run clears it and forwards, so each set reaches
 * at most one observer. A late observer gets the stored value only if no other observer has taken
 * it yet.
 */
package com.pelraren.pay.sdk.v2.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class CleanLiveData<T>: MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ObserverWrapper(observer))
    }

    override fun setValue(value: T) {
        mPending.set(true)
        super.setValue(value)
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
