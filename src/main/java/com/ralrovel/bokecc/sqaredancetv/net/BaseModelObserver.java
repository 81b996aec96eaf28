/*
 * An RxJava observer for BaseModel envelopes. It reads the server code and routes the result to
 * one of the callback's success or failure methods. Subscribe, error and complete go to the shared
 * BaseObserver handlers. Each item first removes the stored Disposable from the container.
 * Exceptions thrown by callbacks are caught and printed, so they never reach the stream.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import android.text.TextUtils;
import android.util.Log;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ixdatia.datasdk.model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelObserver<T> extends BaseObserver implements IBaseModelObserver<T> {

	public BaseModelObserver() {
	}

	public BaseModelObserver(InterfaceBase base) {
		mInterfaceBase = base;
	}

	public BaseModelObserver(InterfaceBase base, Observable<BaseModel<T>> observable) {
		mInterfaceBase = base;
		mObservable = observable;
	}


	@Override
	public void onSubscribe(Disposable d) {
		Log.i(TAG, "onSubscribe");
		onCallSubscribe(d);
	}

	@Override
	public void onNext(BaseModel<T> baseData) {
		Log.i(TAG, "onNext");
		if (mInterfaceBase != null) {
			mInterfaceBase.removeDisposable(mDisposable);
		}
		// A null envelope is reported as a failure with code -1 and the generic "others" message.
		// The method returns early, so the code branches below never see null.
		if (baseData == null) {
			baseData = new BaseModel<>();
			baseData.setCode(CODE_UNKNOWN_ERROR);
			baseData.setMsg(SqareApplication.getAppResources().getString(R.string.OthersException));
			try {
					if (mTRxCallback != null) {
						mTRxCallback.onFailure(baseData.getMsg(), baseData.getCode());
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		// Code 0 is success, code 1 reports a plain onFailure, and code 2 calls no callback at
		// all. Any other code goes to onFailureWithResponse together with the payload.
		if (baseData.getCode() == CODE_SUCCESS) {//成功
			try {
				if (mTRxCallback != null) {
					CallbackListener.EntityBody entryBody = new CallbackListener.EntityBody();
					entryBody.setEndid(baseData.getEndid());
					entryBody.setMsg(baseData.getMsg());
					entryBody.setPageSize(baseData.getPagesize());
					// The param is copied only when it is a String; any other type leaves the
					// EntityBody param unset.
					if (baseData.getParam() != null && baseData.getParam() instanceof String) {
						entryBody.setParam(baseData.getParam().toString());
					}
					mTRxCallback.onSuccess(baseData.getDatas(), entryBody);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (baseData.getCode() == CODE_SERVERS_ERROR) {//系统错误
			try {
					if (mTRxCallback != null) {
						mTRxCallback.onFailure(baseData.getMsg(), baseData.getCode());
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (baseData.getCode() != CODE_TOKEN_INVALID_ERROR) {// token expiry is not handled here
			try {
				// An empty server message is replaced with the generic "others" text, so the
				// failure callback always gets a readable message.
				if (TextUtils.isEmpty(baseData.getMsg())) {
					baseData.setMsg(SqareApplication.getAppResources().getString(R.string.OthersException));
				}
					if (mTRxCallback != null) {
						mTRxCallback.onFailureWithResponse(baseData.getMsg(), baseData.getCode(), baseData.getDatas());
					}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		Log.i(TAG, "onError:" + e.getMessage());
		onCallError(e);
	}

	@Override
	public void onComplete() {
		Log.i(TAG, "onComplete");
		onCallComplete();
	}

	/**
	 * Disposes only if the Disposable exists and is not already disposed. It then removes it from
	 * the container, so calling cancel twice does no harm.
	 */
	public void cancel() {
		if (getDisposable() != null && !getDisposable().isDisposed()) {
			getDisposable().dispose();
		}
		if (mInterfaceBase != null) {
			mInterfaceBase.removeDisposable(mDisposable);
		}
	}

}
