/*
 * Holds the state shared by the RxJava observers: the current Disposable, an optional container
 * that tracks Disposables, and the callback that receives results. Subclasses call onCallSubscribe
 * on subscribe, which registers the Disposable. They then call one of onCallError or
 * onCallComplete, or remove it themselves in onNext, to take it out again. Errors are turned into
 * a code and a localized message before they reach the callback.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ixdatia.datasdk.model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract  class BaseObserver<T> {
	protected Disposable mDisposable;
	protected InterfaceBase mInterfaceBase;
	/**
	 * Codes 0, 1 and 2 are compared against the code sent by the server. Negative codes are set on
	 * the client: -1 for a null envelope, -2 for network failures and -3 for any other throwable.
	 */
	protected static final String TAG = BaseBodyObserver.class.getSimpleName();
	protected static final int CODE_SUCCESS = 0;
	protected static final int CODE_SERVERS_ERROR = 1;
	protected static final int CODE_UNKNOWN_ERROR = -1;
	protected static final int CODE_NETWORK_ERROR = -2;//网络错误
	public static final int CODE_REQUEST_ERROR = -4;//请求逻辑错误
	protected static final int CODE_OTHER_ERROR = -3;
	public static final int CODE_BIND_PHONE_CONFLICT_RESPONSE = 10001;//绑定手机号冲突
	public static final int CODE_TOKEN_INVALID_ERROR = 2;//token过期
	protected Observable<BaseModel<T>> mObservable;
	protected RxCallback<T> mTRxCallback;

	/**
	 * onPreExecute runs before the Disposable is stored and registered. If it throws, the error is
	 * printed and registration still happens.
	 */
	public void onCallSubscribe(Disposable d) {
		try {
			if (mTRxCallback != null)
				mTRxCallback.onPreExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mDisposable = d;
		addDisposable();
	}

	private void addDisposable() {
		if (mInterfaceBase != null) {
			mInterfaceBase.addDisposable(mDisposable);
		}
	}

	public void onCallError(Throwable e) {
		if (mInterfaceBase != null) {
			mInterfaceBase.removeDisposable(mDisposable);
		}
		BaseModel baseData = new BaseModel();
		try {
			// Only these four types count as network errors. A SocketTimeoutException is not a
			// TimeoutException, so it falls through to the else branch and gets the socket-timeout
			// message from translationThrowable.
			if (e instanceof ConnectException
					|| e instanceof TimeoutException
					|| e instanceof NetworkErrorException
					|| e instanceof UnknownHostException) {
				baseData.setCode(CODE_NETWORK_ERROR);
				baseData.setMsg(SqareApplication.getAppResources().getString(R.string.CommonException));
				if (mTRxCallback != null) {
					mTRxCallback.onFailure(baseData.getMsg(),baseData.getCode());
				}
			} else {
				baseData.setCode(CODE_OTHER_ERROR);
				baseData.setMsg(translationThrowable(SqareApplication.getAppContext(), e));
				if (mTRxCallback != null) {
					mTRxCallback.onFailure(baseData.getMsg(),baseData.getCode());
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * 翻译异常信息.
	 * @return 返回翻译内容
	 */
	public static String translationThrowable(Context context, Throwable throwable) {
		try {
			Throwable cause = getRootCause(throwable);
			String errorMsg;
			// The specific IOException subclasses are checked before IOException itself; if they
			// were checked after it, every one of them would get the generic IO message.
			if (cause instanceof java.net.NoRouteToHostException) {
				errorMsg = context.getString(R.string.NoRouteToHostException);
			} else if (cause instanceof java.net.SocketTimeoutException) {
				errorMsg = context.getString(R.string.SocketTimeoutException);
			} else if (cause instanceof java.net.UnknownHostException) {
				errorMsg = context.getString(R.string.UnknownHostException);
			} else if (cause instanceof java.io.IOException) {
				errorMsg = context.getString(R.string.IOException);
			} else if (cause instanceof org.json.JSONException) {
				errorMsg = context.getString(R.string.JsonException);
			} else {
				// For a null throwable the root cause is null, so getMessage throws here and the
				// "others" text is used. If getMessage returns null, that null is returned as the
				// message.
				try {
					errorMsg = cause.getMessage();
				} catch (Exception e) {
					errorMsg = context.getString(R.string.OthersException);
				}
			}
			return errorMsg;
		} catch (Exception e) {
			return "";
		}
	}

	// Walks the cause chain until a known network/JSON exception or the innermost cause.
	public static Throwable getRootCause(Throwable throwable) {
		// Returns the first link in the chain that is an IOException (or subclass) or a
		// JSONException, even if it has causes of its own. Otherwise it returns the innermost
		// cause. Example: a RuntimeException wrapping a SocketTimeoutException yields the
		// SocketTimeoutException; a throwable with no cause is returned as it is.
		if (throwable == null) {
			return null;
		}
		while (throwable.getCause() != null) {
			if(throwable instanceof java.net.NoRouteToHostException ||
					throwable instanceof java.net.SocketTimeoutException ||
					throwable instanceof java.net.UnknownHostException ||
					throwable instanceof java.io.IOException ||
					throwable instanceof org.json.JSONException) {
				break;
			}
			throwable = throwable.getCause();
		}
		return throwable;
	}

	/**
	 * Only removes the Disposable from the container. It does not dispose it, since the stream has
	 * already ended.
	 */
	public void onCallComplete() {
		if (mInterfaceBase != null) {
			mInterfaceBase.removeDisposable(mDisposable);
		}
	}

	/**
	 * 设置监听
	 */
	public void setTRxCallback(RxCallback<T> mTRxCallback) {
		this.mTRxCallback = mTRxCallback;
	}

	public Disposable getDisposable() {
		return mDisposable;
	}
}
