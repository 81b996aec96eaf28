package com.pelraren.user;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import app.bims.userinfo.aidl.IUserCallBackV2;
import app.bims.userinfo.aidl.IUserinfoV2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the user centre (com.pelraren.user), the TV maker's account app on its boxes: a
 * sign-in service, which is not rebuilt. This is its V2 service (action
 * com.pelraren.user.SERVICE_V2, IUserinfoV2) as GMUserManagerProxy / UserProxy talk to it: it keeps
 * the registered callbacks and answers "getUserInfo" with 102 and the signed-in user (none when
 * nobody is signed in). When it starts nobody is signed in; its login screen (LoginActivity) signs
 * in the box's own account and every callback hears 101 with that user.
 */
public class UserCentreService extends Service {
    /** The box's own account: its id and name; it holds no VIP. */
    static final String BOX_ACCOUNT = "{\"openid\":\"usercentre-box-1\",\"uid\":\"usercentre-box-1\",\"username\":\"电视用户\"}";

    private static final List<IUserCallBackV2> callbacks = new CopyOnWriteArrayList<>();
    /** The signed-in user's JSON, or null. */
    private static String user;

    private final Centre centre = new Centre();

    @Override
    public void onCreate() {
        super.onCreate();
        callbacks.clear();
        user = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return centre;
    }

    /** A person signed in on the login screen: the box's account, told to every callback. */
    static void signIn() throws RemoteException {
        user = BOX_ACCOUNT;
        for (IUserCallBackV2 callback : callbacks) {
            callback.onUserResult(101, user);
        }
    }

    private static final class Centre extends Binder implements IUserinfoV2 {
        Centre() {
            // IUserinfoV2's descriptor, under which its client finds this service.
            attachInterface(this, "app.bims.userinfo.aidl.IUserinfoV2");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void registerCallback(IUserCallBackV2 callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterCallback(IUserCallBackV2 callback) {
            callbacks.removeIf(c -> c.asBinder() == callback.asBinder());
        }

        @Override
        public void setUserInfo(String method, String value) throws RemoteException {
            if ("getUserInfo".equals(method)) {
                for (IUserCallBackV2 callback : callbacks) {
                    callback.onUserResult(102, user);
                }
            }
        }
    }
}
