/*
 * Binds to a remote user service over AIDL and relays its callbacks to registered listeners,
 * caching the last user it parsed. The static state moves to 1 in connect, to 2 in
 * onServiceConnected, and back to 0 on disconnect. A one-permit semaphore is held from a started
 * bind until a connection callback arrives. Because of it, updateUserInfo, getUserInfo and
 * loginOut wait out a pending bind before checking isConnected. Requests go out through
 * service.setUserInfo with a command string, and answers come back asynchronously through
 * userCallback.
 */
package com.pelraren.sdk.user2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.bims.userinfo.aidl.IUserCallBackV2;
import app.bims.userinfo.aidl.IUserinfoV2;

import com.pelraren.ilog.GMLog;
import com.pelraren.sdk.GMUserResultListener;
import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

class UserProxy {
    private static final String TAG = "UserProxy";

    // Taken while binding; released once the service connects or disconnects.
    private final Semaphore lock = new Semaphore(1);
    /**
     * Copy-on-write lets callbacks iterate on other threads while listeners are added or removed,
     * without ConcurrentModificationException.
     */
    private List<GMUserResultListener> listeners = new CopyOnWriteArrayList<>();
    private IUserinfoV2 service;
    /**
     * Static, so it is shared by every UserProxy in the process, while service belongs to each
     * instance; isConnected needs both.
     */
    private static int state = 0;
    //0：断开连接，1:连接中，2 已连接
    private UserInfo userInfo;


    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            GMLog.INSTANCE.e("UserProxy", "onServiceConnected: ");
            try {
                service = IUserinfoV2.Stub.asInterface(iBinder);
                // Read before state is overwritten: the permit is handed back only when connect
                // left it held, that is, when state was 1.
                boolean pending = state == 1;
                state = 2;
                if (isConnected()) {
                    try {
                        service.registerCallback(userCallback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                if (pending) {
                    lock.release();
                }
                // The permit is already free here, so an onConnected handler can call getUserInfo
                // or loginOut without blocking on it.
                for (GMUserResultListener listener : listeners) {
                    listener.onConnected();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            GMLog.INSTANCE.i(TAG, "onServiceConnected to release");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Releases the permit only if a bind was still pending, so blocked callers go on and
            // see the service as not connected.
            GMLog.INSTANCE.d(TAG, "onServiceDisconnected: ");
            boolean pending = state == 1;
            state = 0;
            service = null;
            if (pending) {
                lock.release();
            }
            for (GMUserResultListener listener : listeners) {
                listener.onDisConnected();
            }
            GMLog.INSTANCE.i(TAG, "onServiceDisconnected to release");
        }
    };

    /**
     * Maps result codes: 102 replaces the cache and calls onGetUserInfo, and 101 replaces it and
     * calls onUserInfoChange(101, user). 103 clears the cache and calls onUserInfoChange(3, null),
     * and other codes are ignored. A null from fromjson becomes the cached value.
     */
    private final IUserCallBackV2 userCallback = new IUserCallBackV2.Stub() {
        @Override
        public void onUserResult(int error, String message) {
            try {
                GMLog.INSTANCE.i(TAG, "IUserCallBackV2 onSuccess = " + error);

                UserInfo userJ;
                if (102 == error) {
                    userJ = UserInfo.fromjson(message);
                    userInfo = userJ;
                    for (GMUserResultListener listener : listeners) {
                        listener.onGetUserInfo(userJ);
                    }
                } else if (101 == error) {
                    userInfo = UserInfo.fromjson(message);
                    for (GMUserResultListener listener : listeners) {
                        listener.onUserInfoChange(101, userInfo);
                    }
                } else if (103 == error) {
                    userInfo = null;
                    for (GMUserResultListener listener : listeners) {
                        listener.onUserInfoChange(3, userInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserUpdate(int error, String message) {
            GMLog.INSTANCE.i(TAG, "IUserCallBackV2 onError = " + error + ",msg = " + message);

            if (100 == error || 101 == error) {
                for (GMUserResultListener listener : listeners) {
                    listener.onUserInfoChange(2, null);
                }
                userInfo = null;
            } else for (GMUserResultListener listener : listeners) {
                listener.onError(error);
            }
        }
    };

    private Context  context;

    /**
     * Keeps the application context, so binding and startActivity do not depend on the caller's
     * Activity; binding starts here at construction.
     */
    UserProxy(Context context) {
        this.context = context.getApplicationContext();
        connect();
    }

    /**
     * Unregisters the callback only while connected; unbindService is tried regardless, and any
     * exception, such as when no bind is active, is swallowed.
     */
    private void disconnect() {
        GMLog.INSTANCE.i(TAG, "to disconnect");
        if (isConnected()) {
            try {
                service.unregisterCallback(userCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{
            GMLog.INSTANCE.i(TAG, "not connected mState="+state);
        }
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores a listener that is already present. A new one gets onConnected right away when the
     * service is up, since the connect callback may already have fired.
     */
    void addListener(GMUserResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (isConnected())listener.onConnected();
        }
    }

    /**
     * Waits for any pending bind, then sends the access info as JSON under the "updateUserInfo"
     * command. When not connected, the update is dropped without telling listeners.
     */
    public void updateUserInfo(AccessInfo info) {
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GMLog.INSTANCE.i(TAG, "updateUserInfo status=" + state);
        if (isConnected()) {
            try {
                service.setUserInfo("updateUserInfo", info.toJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lock.release();
    }

    /**
     * Takes no permit, so during a pending bind isConnected is false and nothing is sent.
     */
    public void loginIn(String deviceid) {
        try {
            if (isConnected()) {
                service.setUserInfo("loginIn", deviceid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * With force or an empty cache it asks the service, and the answer arrives later through
     * onUserResult code 102. Otherwise every listener gets the cached user synchronously on this
     * thread. When not connected, each listener gets onError(102).
     */
    public void getUserInfo(boolean force) {
        GMLog.INSTANCE.i(TAG, "getUserInfo force=" + force);
        try {
            lock.acquire();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GMLog.INSTANCE.i(TAG, "getUserInfo status=" + isConnected());
        if (isConnected()) {
            try {
                if (force || userInfo == null) {
                    service.setUserInfo("getUserInfo", null);
                } else {
                    for (GMUserResultListener listener : listeners) {
                        listener.onGetUserInfo(userInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (GMUserResultListener listener : listeners) {
                listener.onError(102);
            }
        }
        lock.release();
    }

    public boolean connect() {
        boolean isSuc = false;
        try {
            GMLog.INSTANCE.i(TAG, "to connect");

            // Blocks while an earlier bind is still pending. The permit is given back by the
            // connection callbacks, or below when the bind does not start.
            lock.acquire();
            // The explicit package is needed because Android rejects implicit service intents in
            // bindService.
            Intent intent = new Intent("com.pelraren.user.SERVICE_V2");
            intent.setPackage("com.pelraren.user");
            isSuc = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            // 1 means a bind is pending. The state becomes 2 only in onServiceConnected. A bind
            // that did not start brings no callback, so its permit is given back here.
            state = isSuc ? 1 : 0;
            if (!isSuc) {
                lock.release();
            }
            GMLog.INSTANCE.i(TAG, "bindService" + isSuc);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSuc;
    }

    /**
     * Returns the cached user without contacting the service. It is null before the first 101 or
     * 102 result, and after a 103 result, an onUserUpdate with 100 or 101, or release.
     */
    public UserInfo getOfflineUserInfo() {

        GMLog.INSTANCE.d(TAG, "getOfflineUserInfo status=" + state + ",user = " + userInfo);

        isConnected();
        GMLog.INSTANCE.d(TAG, "getOfflineUserInfo: " + userInfo);
        return userInfo;
    }

    public void removeListener(GMUserResultListener listener) {
        listeners.remove(listener);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the stored context is the application context,
     * not an Activity; loginSync travels to the login screen as an extra.
     */
    public void startLoginActivity(boolean loginSync) {

        Intent intent = new Intent("com.pelraren.user.login");
        intent.setPackage("com.pelraren.user");
        intent.putExtra("isMusicPlayerln", true);
        intent.putExtra("loginSync", loginSync);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * state alone is not enough: it is static, while service is nulled on this instance by
     * disconnect and release.
     */
    public boolean isConnected() {
        return state == 2 && service != null;
    }

    public void login() {
        startLoginActivity(false);

    }

    /**
     * Waits out a pending bind, then sends "loginOut"; its outcome reaches listeners only through
     * userCallback.
     */
    public void loginOut() {


        GMLog.INSTANCE.i(TAG, "updateUserInfo status 1=" + state);
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GMLog.INSTANCE.i(TAG, "updateUserInfo status 2=" + state);
        if (isConnected()) {
            try {
                service.setUserInfo("loginOut", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lock.release();
    }

    /**
     * Unbinds, then drops the cache, service and listeners. Finally it releases a permit, so a
     * thread blocked behind a pending bind can continue and find the proxy not connected.
     */
    public synchronized void release() {
        GMLog.INSTANCE.i(TAG, "to release");
        disconnect();

        userInfo = null;
        service = null;

        listeners.clear();

        lock.release();

    }
}
