/*
 * Answers the privacy alert that SplashActivity shows on a first run: refusing closes the splash,
 * while agreeing records the choice, starts InitializeService and opens the main screen.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.DialogPrivateAlert;
import com.ralrovel.bokecc.sqaredancetv.service.InitializeService;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

class SplashActivity$1 implements DialogPrivateAlert.OnClickCallback {

	final SplashActivity activity;

	SplashActivity$1(SplashActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClickdeny() {

		activity.finish();

	}

	@Override
	public void onClickAgree() {

		// The choice is saved first, so later runs of initDatas skip the alert.
		SharedPreferencesUtils.saveHasShowPrivateAlert(activity.mActivity, true);

		InitializeService.Companion.start(SqareApplication.getAppContext());

		activity.gotoMain();

	}

}
