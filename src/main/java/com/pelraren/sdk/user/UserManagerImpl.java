/*
 * Older user manager that forwards listener, fetch and login calls to one UserInfoTracker held by
 * a shared instance. release stops the tracker and clears the instance, so the next getInstance
 * builds a new one. toLogin, loginOut and updateUserInfo do nothing, reConnect reports false and
 * getOfflineUserInfo returns null.
 */
package com.pelraren.sdk.user;

import android.content.Context;

import com.pelraren.sdk.GMUserResultListener;
import com.pelraren.sdk.IUserManager;
import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;

public class UserManagerImpl implements IUserManager {
    private static UserManagerImpl instance;
    private Context context;
    UserInfoTracker tracker;

    private UserManagerImpl(Context context) {
        this.context = context;
        // Creating the tracker registers its content observer at once, if the user-center app is
        // installed.
        tracker = new UserInfoTracker(context);
    }

    public static UserManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new UserManagerImpl(context);
        }
        return instance;
    }

    @Override
    public void addListener(GMUserResultListener listener) {
        tracker.addListener(listener);
    }

    @Override
    public UserInfo getOfflineUserInfo() {
        return null;
    }

    @Override
    public void getUserInfo() {
        tracker.fetchUserInfo();
    }

    @Override
    public void getUserInfo(boolean bindService) {
        // The flag is ignored; both overloads do the same fetch.
        tracker.fetchUserInfo();
    }

    @Override
    public void updateUserInfo(AccessInfo access_token) {
        tracker.updateUserInfo(access_token);
    }

    @Override
    public boolean isConnected() {
        return tracker.isConnected();
    }

    @Override
    public boolean reConnect() {
        return false;
    }

    @Override
    public void release() {
        tracker.unregisterObserver();
        tracker = null;
        instance = null;
    }

    @Override
    public void removeListener(GMUserResultListener listener) {
        tracker.removeListener(listener);
    }

    @Override
    public void login() {
        tracker.login();
    }

    @Override
    @Deprecated
    public void toLogin(String toPage) {
    }

    @Override
    public void login(boolean shouldShowMessage) {
        // shouldShowMessage is ignored; this behaves the same as login().
        tracker.login();
    }

    @Override
    public void loginOut() {

    }
}
