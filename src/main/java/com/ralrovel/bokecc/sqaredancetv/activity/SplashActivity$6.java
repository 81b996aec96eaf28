package com.ralrovel.bokecc.sqaredancetv.activity;

import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;

import retrofit2.Call;

/**
 * User info request callback.
 */
class SplashActivity$6 extends CommonCallBack<UserInfo> {

	final SplashActivity activity;

	SplashActivity$6(SplashActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> result) {

		// A null result is dropped; the lookup's time bound (SplashActivity$5) moves on.
		if (result != null) {

			activity.parseNetData(result);

		}

	}

	@Override
	public void onErrorMessage(int errCode, String errMsg) {

		// An error answer (e.g. a user the backend does not know) opens the main screen without the user.
		BackgroundTasks.getInstance().runOnUiThread(new SplashActivity$7(activity));

	}

	@Override
	public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {

		// On network failure, saveUserInfo runs in place of parseNetData.
		activity.saveUserInfo();

	}

}
