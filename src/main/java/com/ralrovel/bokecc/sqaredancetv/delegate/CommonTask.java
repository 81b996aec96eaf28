/*
 * AsyncTask base that forwards its lifecycle to an optional OnTaskExecuteListener. A subclass does
 * the work in doInBackground, stores a result in object or an error in excption, and returns
 * whether it succeeded; onPostExecute then picks the listener callback.
 */
package com.ralrovel.bokecc.sqaredancetv.delegate;

import android.os.AsyncTask;

public abstract class CommonTask extends AsyncTask<Object, Object, Boolean> {
	private OnTaskExecuteListener mTaskListener;
	protected Object object;
	protected Throwable excption;
	public CommonTask(OnTaskExecuteListener mTaskListener) {
		this.mTaskListener = mTaskListener;
	}

	@Override
	protected void onPreExecute() {
		if (null != mTaskListener) {
			mTaskListener.onPreExecute();
		}
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		// By default the task reports failure, so a subclass must override this to do real work.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean succeed) {
		if (succeed) {
			if (null != mTaskListener) {
				mTaskListener.onSucceed(object);
			}
		} else {
			// The two-argument onFailed is used only when a result object was set; otherwise only
			// the throwable, possibly null, is passed.
			if (null != mTaskListener && object != null){
				mTaskListener.onFailed(excption, object);
			} else if (null != mTaskListener){
				mTaskListener.onFailed(excption);
			}
		}
	}

	@Override
	protected void onCancelled() {
		try {
			cancel(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != mTaskListener) {
			mTaskListener.onCancelled();
		}
	}
}
