/*
 * Listener for the AMS authorisation that SplashActivity starts on CIBN boxes; success and error
 * are only logged, and neither changes how the start goes on.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import cn.cibntv.terminalsdk.ams.AmsAuthLisitener;

import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;

class SplashActivity$4 implements AmsAuthLisitener {

	final SplashActivity activity;

	SplashActivity$4(SplashActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onSuccess(int i, String s) {

		LogUtil.e("AMSAuth onSuccess");

	}

	@Override
	public void onError(String s) {

		LogUtil.e("AMSAuth fail");

	}

}
