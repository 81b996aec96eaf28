package com.ralrovel.bokecc.sqaredancetv.activity;

import android.os.Bundle;
import android.util.Log;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.DialogPrivateAlert;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;

import kotlin.Unit;

import np.dcc.protect.EntryPoint;

/**
 * Splash screen for startup: it can show the privacy alert, load user info and then go to the main
 * screen.
 */
public class SplashActivity extends BaseActivity {


    private UserInfo mUserInfo;
    private DialogPrivateAlert dialogPrivateAlert;
    private String jumpData;

    static {
        EntryPoint.stub(21);
    }


    @Override
    public native void getRootLayoutId();

    @Override
    public native void initViews();

    @Override
    public native void initEvents();

    @Override
    public native void loadCache();

    @Override
    public native void initDatas();


    @Override
    protected native void onCreate(Bundle savedInstanceState);


    private native void getUserInfo();

    @Override
    public native void parseNetData(BaseModel result);

    final native void saveUserInfo();

    final native void gotoMain();


    private native void getJIMIUserInfo();

    /**
     * Kotlin-typed user-info callback. The Unit result is returned as null.
     */
    private Unit onJimiUserInfo(GimiUserInfo userInfo) {

        // A null user means the lookup failed: the global user and the stored other open id are
        // cleared, then the main screen opens.
        if (userInfo!=null){
            Log.i(TAG, "invoke: "+ userInfo);

            bindUserInfo(userInfo.getOpenId(),userInfo.getUserName(),userInfo.getHeadImgUrl());

        }else {
            //获取用户信息失败的情况的处理
            SqareApplication.mUserInfo = null;
            // Cleared before gotoMain so the next screen does not see a stale id.
            SharedPreferencesUtils.saveString(this,"key_other_open_id","");
            gotoMain();
        }
        return null;
    }


    private native void AMSAuth();

}
