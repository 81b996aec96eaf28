/*
 * Static access point for user login state, passing each operation to a UserInfoManager singleton.
 * init must run first: it switches to the application context, registers the AIDL connection
 * helper and the data reporter, and only then assigns instance. Until then instance is null. The
 * other methods forward to UserInfoManager, whose user LiveData carries login results back to
 * callers.
 */
package com.pelraren.pay.sdk.v2.repository;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.pelraren.collectionsdk.DataReporter;
import com.pelraren.gmuiapi.AIDLConnectHelper;
import com.pelraren.pay.sdk.v2.lamb.ResultCallBack;
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;
import com.pelraren.pay.sdk.v2.module.user.UserInfoManager;
import com.pelraren.pay.sdk.v2.unpeek.ProtectedUnPeekLiveData;
import com.pelraren.pay.sdk.v2.util.CommonUtils;
import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;

/**
 * @desc 用户模块管理者
 */
public final class PelrarenUserManagerJ {
    /**
     * Public and writable; each init call replaces it with a new manager built from the
     * application context.
     */
    public static PelrarenUserManagerJ instance;
    private ProtectedUnPeekLiveData<UserInfo> userInfoLiveData;
    private UserInfoManager userInfoManager;
    private boolean isNewLoginByPayQrCode;

    private PelrarenUserManagerJ(Context context) {
        userInfoManager = UserInfoManager.Companion.getInstance(context);
    }

    public static void init(Context context) {
        Context mContext = context.getApplicationContext();
        AIDLConnectHelper.register(mContext);
        DataReporter.INSTANCE.register(mContext);
        instance = new PelrarenUserManagerJ(mContext);
    }

    public ProtectedUnPeekLiveData<UserInfo> getUserInfoLiveData() {
        return userInfoManager.getUserLiveData();
    }

    public void fetchUserInfo() {
        userInfoManager.getUserInfo();
    }

    public void login() {
        userInfoManager.login();
    }

    public void loginWithResult(ResultCallBack<GimiUserInfo> function) {
        userInfoManager.login();
        // A one-shot observer that removes itself on its first change, so function runs at most
        // once per call, and a null user is passed on as null rather than converted.
        // observeForever has no lifecycle owner, so the observer stays registered until a change
        // arrives, and LiveData requires this call to come from the main thread.
        userInfoManager.getUserLiveData().observeForever(new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                userInfoManager.getUserLiveData().removeObserver(this);
                function.apply(userInfo != null ? CommonUtils.toGimiUserInfo(userInfo) : null);
            }
        });
    }

    public void loginOut() {
        userInfoManager.loginOut();
    }

    public void updateUserInfo(AccessInfo accessInfo) {
        // Sets the flag before passing the access info to UserInfoManager; nothing in this class
        // clears it again.
        isNewLoginByPayQrCode = true;
        userInfoManager.updateUserInfo(accessInfo);
    }

}
