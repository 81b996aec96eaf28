/*
 * Receives the result of the LeLoginCallback login for PayVipActivity, showing a short toast on
 * that activity and recording the outcome in the shared SqareApplication.mPaySDKLogined flag.
 */
package com.ralrovel.bokecc.sqaredancetv.vip;

import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.letv.tvos.intermodal.login.listener.LeLoginCallback;
import com.letv.tvos.intermodal.login.model.UserInfo;

class LetvLoginCallback implements LeLoginCallback {
    final PayVipActivity activity;

    LetvLoginCallback(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeLoginSuccess(UserInfo info) {
        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
        // initFunSDK reads this same flag, so a false value here makes it call funInit again on
        // the funsdk channel.
        SqareApplication.mPaySDKLogined = true;
    }

    @Override
    public void onLeLoginFailure(int resultCode, String message) {
        Toast.makeText(activity, "登录失败：" + resultCode + "   " + message, Toast.LENGTH_SHORT).show();
        SqareApplication.mPaySDKLogined = false;
    }
}
