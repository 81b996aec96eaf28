/*
 * An RxJava observer that passes each raw item of type T straight to the callback's onSuccess with
 * an empty EntityBody, without checking any response code. Subscribe, error and complete events go
 * to the shared BaseObserver handlers, which register the Disposable and then remove it.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import android.util.Log;

import io.reactivex.disposables.Disposable;

public abstract class BaseBodyObserver<T> extends BaseObserver implements IBaseBodyObserver<T> {

	public BaseBodyObserver() {
	}

	public BaseBodyObserver(InterfaceBase base) {
		mInterfaceBase = base;
	}

	@Override
	public void onSubscribe(Disposable d) {
		Log.i(TAG, "onSubscribe: ");
		onCallSubscribe(d);
	}

	@Override
	public void onNext(T t) {
		Log.i(TAG, "onNext");
		if (mInterfaceBase != null) {
			// Removes the Disposable when the first item arrives, before the callback runs. An
			// exception thrown by onSuccess is caught and printed, so the stream continues.
			mInterfaceBase.removeDisposable(mDisposable);
		}

		try {
			if (mTRxCallback != null) {
				mTRxCallback.onSuccess(t, new CallbackListener.EntityBody());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(Throwable e) {
		onCallError(e);
	}

	@Override
	public void onComplete() {
		Log.i(TAG, "onComplete");
		onCallComplete();
	}


}
