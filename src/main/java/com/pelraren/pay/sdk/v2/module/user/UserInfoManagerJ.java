/*
 * Implements IUserInfo with methods that all have empty bodies, so login, logout, user-info
 * requests, updates and release have no effect. getUserInfoSync always returns null. The
 * constructor only stores the Context and creates a CompatGMUserStatusListener.
 */
package com.pelraren.pay.sdk.v2.module.user;

import android.content.Context;

import com.pelraren.pay.sdk.v2.module.user.callback.CompatGMUserStatusListener;
import com.pelraren.sdk.IUserManager;
import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;

public final class UserInfoManagerJ implements IUserInfo {

    private Context context;
    private CompatGMUserStatusListener listener;
    private IUserManager gmUserManager;

    public UserInfoManagerJ(Context context) {
        this.context = context;
        listener = new CompatGMUserStatusListener();
    }

    @Override
    public void login() {

    }

    @Override
    public void loginByKey(String accessToken) {

    }

    @Override
    public void getUserInfo() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void release() {

    }

    @Override
    public UserInfo getUserInfoSync() {
        // Callers always receive null here and must handle a missing user.
        return null;
    }

    @Override
    public void updateUserInfo(AccessInfo accessInfo) {

    }

    @Override
    public void onRepeatScan(boolean updateUserInfo) {

    }
}
