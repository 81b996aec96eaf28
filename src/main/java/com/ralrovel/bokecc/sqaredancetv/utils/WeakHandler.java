/*
 * Handler base class that holds its owner only through a weak reference, so subclasses reach it
 * through getOwner, which returns null once the owner has been collected.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 此类用于Activity或者Fragment中直接new Handler()时可能导致的内存泄露
 * 使用时通过内部类继承的方式实例化出对应的Handler对象
 */
public abstract class WeakHandler<T> extends Handler {

    private WeakReference<T> mOwner;

    public WeakHandler(T o) {
        mOwner = new WeakReference<>(o);
    }

    public T getOwner() {
        return mOwner.get();
    }
}
