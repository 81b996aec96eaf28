/*
 * Exposes the user-service client as a process-wide singleton. getInstance creates one UserProxy,
 * which starts binding at once, and every other method forwards to that proxy after checking it
 * still exists. release tears the proxy down and clears the singleton, so the next getInstance
 * builds a fresh proxy and binds again. Forwarded calls that need the service may block in the
 * proxy until a pending bind resolves.
 */
package com.pelraren.sdk.user2;

import android.content.Context;

import com.pelraren.ilog.GMLog;
import com.pelraren.sdk.GMUserResultListener;
import com.pelraren.sdk.IUserManager;
import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;

public class UserManagerImplV2 implements IUserManager {
    private static final String TAG = "GMUserManagerImplV2";

    /**
     * Created by the first getInstance and cleared by release; while it exists, contexts passed to
     * later getInstance calls are ignored.
     */
    private static UserManagerImplV2 instance;
    private UserProxy proxy;

    private UserManagerImplV2(Context context) {
        proxy = new UserProxy(context);
    }

    public static UserManagerImplV2 getInstance(Context context) {
        GMLog.INSTANCE.i(TAG, "getInstance: " + instance);

        if (instance == null) {
            instance = new UserManagerImplV2(context);
        }
        return instance;
    }

    /**
     * proxy is set in the constructor and nulled only by release, so false means this instance was
     * released. Callers then log and do nothing, or return null or false.
     */
    private boolean checkInitialized() {
        if (proxy == null) {
            GMLog.INSTANCE.e(TAG, "please init first!");
            return false;
        }
        return true;
    }

    @Override
    public void removeListener(GMUserResultListener listener) {
        GMLog.INSTANCE.i(TAG, "removeListener: " + listener);
        if (checkInitialized()) proxy.removeListener(listener);
    }

    @Override
    public void addListener(GMUserResultListener listener) {
        GMLog.INSTANCE.i(TAG, "addListener: " + listener);
        if (checkInitialized()) {
            proxy.addListener(listener);
        }
    }

    @Override
    public void updateUserInfo(AccessInfo info) {
        GMLog.INSTANCE.i(TAG, "updateUserInfo: " + info);

        if (checkInitialized())proxy.updateUserInfo(info);
    }

    @Override
    public void toLogin(String deviceid) {
        if (checkInitialized()) {
            proxy.loginIn(deviceid);
        }
    }

    /**
     * Same as getUserInfo(false): the proxy answers from its cache when it holds a user.
     */
    @Override
    public void getUserInfo() {
        GMLog.INSTANCE.i(TAG, "getUserInfo: ");
        if (checkInitialized())proxy.getUserInfo(false);
    }

    @Override
    public void getUserInfo(boolean force) {
        GMLog.INSTANCE.i(TAG, "getUserInfo: " + force);

        if (checkInitialized())proxy.getUserInfo(force);
    }

    @Override
    @Deprecated
    public UserInfo getOfflineUserInfo() {
        GMLog.INSTANCE.i(TAG, "getOfflineUserInfo: ");

        if (checkInitialized()) return proxy.getOfflineUserInfo();
        return null;
    }

    /**
     * Returns only whether bindService started; the actual connection is reported later through
     * each listener's onConnected.
     */
    @Override
    public boolean reConnect() {
        GMLog.INSTANCE.i(TAG, "reConnect: ");

        if (checkInitialized())return proxy.connect();
        return false;
    }

    /**
     * Reads proxy directly, so a released manager answers false without logging the "please init
     * first!" error.
     */
    @Override
    public boolean isConnected() {
        GMLog.INSTANCE.i(TAG, "isConnected: " + (proxy != null && proxy.isConnected()));
        return proxy != null && proxy.isConnected();
    }

    @Override
    public void login(boolean loginSync) {
        GMLog.INSTANCE.i(TAG, "login: " + loginSync);

        if (checkInitialized())proxy.startLoginActivity(loginSync);
    }

    @Override
    public void login() {
        GMLog.INSTANCE.i(TAG, "login: ");
        if (checkInitialized())proxy.login();
    }

    @Override
    public void loginOut() {
        GMLog.INSTANCE.i(TAG, "loginOut: ");

        if (checkInitialized())proxy.loginOut();
    }

    /**
     * Only the first call after creation does anything; later calls find proxy null.
     */
    @Override
    public void release() {
        GMLog.INSTANCE.i(TAG, "release: ");
        if (proxy != null) {
            proxy.release();
            proxy = null;
            instance = null;
        }
    }
}
