/*
 * Tracks the user-center app's login state by reading its user-info content provider and watching
 * that URI for changes. Each change requeries the provider and compares the result with the cached
 * userInfo, telling each listener only about a login or a logout. fetchUserInfo serves the cached
 * value and queries only when none is held, and login opens the user-center login screen.
 * unregisterObserver clears the listeners and stops watching.
 */
package com.pelraren.sdk.user;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.pelraren.ilog.GMLog;
import com.pelraren.sdk.GMUserResultListener;
import com.pelraren.sdk.UserConstant;
import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;
import com.pelraren.sdk.pkginfo.PackageUtils;

import java.util.ArrayList;
import java.util.List;

class UserInfoTracker {

    private Context context;
    /**
     * addListener keeps this free of duplicates; listeners are called in the order they were
     * added.
     */
    private List<GMUserResultListener> listeners = new ArrayList<>();
    /**
     * The last known logged-in user, or null; the first fetch or a login sets it, and a logout
     * clears it.
     */
    private UserInfo userInfo;

    /**
     * new Handler() binds to the Looper of the constructing thread, so change callbacks run on
     * that thread, and construction needs a thread that has a Looper.
     */
    private final ContentObserver observer = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            notifyUserInfoChanged();
        }
    };

    UserInfoTracker(Context context) {
        this.context = context.getApplicationContext();
        registerObserver();
    }

    private UserInfo queryUserInfo() {
        UserInfo userInfo = null;
        Uri uri = Uri.parse("content://com.pelraren.user.contentProvider/userinfo");
        Cursor mCursor = null;
        try {
            mCursor = context.getApplicationContext().getContentResolver()
                    .query(uri, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                // 获取数据库中的userinfo
                String openid = mCursor.getString(mCursor.getColumnIndex("openid"));
                // Only a nonempty openid counts as a logged-in user; otherwise the result stays
                // null.
                if (openid != null && !"".equals(openid) && openid.length() > 0) {
                    userInfo = new UserInfo();
                    userInfo.setOpenid(openid);
                    userInfo.setUsername(mCursor.getString(mCursor.getColumnIndex("name")));
                    userInfo.setHeadimgurl(mCursor.getString(mCursor.getColumnIndex("header")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (mCursor != null) {
                    mCursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * 用户登录状态更改回调
     */
    private void notifyUserInfoChanged() {
        UserInfo userInfo = queryUserInfo();
        GMLog.INSTANCE.i("UserProxy", "onUserInfoChange :" + (userInfo == null ? "null" : userInfo.toString()));
        // Only transitions notify: present to null is a logout, null to present a login. A change
        // while still logged in, such as a new name, is not reported, and the cached userInfo
        // keeps its old value.
        if (this.userInfo != null && userInfo == null) {
            this.userInfo = null;
            for (int i = 0; i < listeners.size(); i++) {
                // this.userInfo is already null here, so listeners receive null with SATUS_LOGOUT.
                listeners.get(i).onUserInfoChange(UserConstant.SATUS_LOGOUT, this.userInfo);
            }
        }
        if (this.userInfo == null && userInfo != null) {
            this.userInfo = userInfo;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onUserInfoChange(UserConstant.SATUS_LPGGED, this.userInfo);
            }
        }
    }

    void registerObserver() {
        try {
            // Registers only when the user-center app is installed, that is, when its version code
            // is above 0; otherwise no changes are ever observed.
            boolean hasUserInfo = PackageUtils.getVersionCode(context,
                    UserConstant.USER_CENTER) > 0;
            if (hasUserInfo) {
                // true also watches URIs below userinfo.
                context.getContentResolver().
                        registerContentObserver(Uri.parse("content://com.pelraren.user.contentProvider/userinfo"), true, observer);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void addListener(GMUserResultListener listener) {
        GMLog.INSTANCE.i("UserProxy", "addListener");
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(GMUserResultListener listener) {
        GMLog.INSTANCE.i("UserProxy", "removeListener");
        listeners.remove(listener);
    }

    public void fetchUserInfo() {
        if (isConnected()) {
            try {
                // Once a value is cached, the provider is not queried here again; only
                // notifyUserInfoChanged refreshes it. Listeners get null when nobody is logged in.
                if (userInfo == null) {
                    userInfo = queryUserInfo();
                }
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onGetUserInfo(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateUserInfo(AccessInfo access_token) {
    }

    public boolean isConnected() {
        return true;
    }

    public void login() {
        Intent intent = new Intent(UserConstant.INTENT_TO_LOGIN);
        intent.setPackage(UserConstant.USER_CENTER);
        intent.putExtra("isMusicPlayerln", true);
        // NEW_TASK is required because the stored context is the application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public synchronized void unregisterObserver() {
        listeners.clear();
        context.getContentResolver().unregisterContentObserver(observer);
    }
}
