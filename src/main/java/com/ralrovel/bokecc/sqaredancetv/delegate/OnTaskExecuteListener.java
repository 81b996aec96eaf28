/*
 * Listener base for CommonTask in which each callback only logs its name under TAG. A subclass
 * overrides the callbacks it needs.
 */
package com.ralrovel.bokecc.sqaredancetv.delegate;

import com.orhanobut.logger.Logger;

public abstract class OnTaskExecuteListener {
	public String TAG = "OnTaskExecuteListener";
	public void onPreExecute() {
		Logger.d(TAG, "onPreExecute");
	}
	
	public void onCancelled() {
		Logger.d(TAG, "onCancelled");
	}
	
	public void onSucceed(Object object) {
		Logger.d(TAG, "onSucceed");
	}
	
	public void onFailed(Throwable throwable) {
		Logger.d(TAG, "onFailed");
	}

	/**
	 * CommonTask calls this form instead of the single-argument one when the task set a result
	 * object.
	 */
	public void onFailed( Throwable throwable, Object object) {
		Logger.d(TAG, "onFailed");
	}
}
