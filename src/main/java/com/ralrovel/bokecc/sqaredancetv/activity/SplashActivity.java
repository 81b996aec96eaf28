package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.caldedex.channelpay.Channelinit;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.dialog.DialogPrivateAlert;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.pelraren.pay.sdk.v2.module.user.GimiUserInfo;

import cn.cibntv.terminalsdk.ams.AmsClient;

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

    /**
     * How long the splash stays when there is no user to fetch, and how long the user's lookup
     * (the JIMI login check, or the backend's answer) may take before the main screen opens
     * without it.
     */
    private static final long SPLASH_DELAY_MS = 1000;
    private static final long USER_TIMEOUT_MS = 5000;

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
    }

    /**
     * The user saved by an earlier run, kept in case the backend cannot be reached.
     */
    @Override
    public void loadCache() {
        String json = SharedPreferencesUtils.loadWXUserInfo(this);
        mUserInfo = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserInfo.class);
    }

    /**
     * First run: the privacy alert, whose agree goes on to the main screen. Later runs: the
     * user's info (JIMI through its login check), then the main screen. Offline, the network
     * dialog of BaseActivity reruns this on refresh.
     */
    @Override
    public void initDatas() {
        super.initDatas();
        if (!NetWorkHelper.isNetworkConnected(this)) {
            return;
        }
        jumpData = getIntent().getDataString();
        loadCache();
        if (!SharedPreferencesUtils.loadHasShowPrivateAlert(this)) {
            if (dialogPrivateAlert == null) {
                dialogPrivateAlert = new DialogPrivateAlert(this);
                dialogPrivateAlert.setOnClickCallback(new SplashActivity$1(this));
            }
            dialogPrivateAlert.show();
            return;
        }
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
            getJIMIUserInfo();
            return;
        }
        if (ChannelUtil.checkIsCIBN()) {
            AMSAuth();
        }
        getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A user who signed in by WeChat or phone is fetched again; without one the main screen opens
     * after the splash delay. An error answer opens it at once (SplashActivity$6), and no answer
     * within the lookup's time opens it without the user.
     */
    private void getUserInfo() {
        String openId = SharedPreferencesUtils.getString(this, SharedPreferencesUtils.KEY_WX_OPEN_ID);
        if (TextUtils.isEmpty(openId)) {
            BackgroundTasks.getInstance().postDelayed(new SplashActivity$2(this), SPLASH_DELAY_MS);
            return;
        }
        BackgroundTasks.getInstance().postDelayed(new SplashActivity$5(this), USER_TIMEOUT_MS);
        RxHelper.apiService().getUserInfoV2(openId).enqueue(new SplashActivity$6(this));
    }

    /**
     * BaseActivity's rules make the fetched user the global one and save it; then main opens.
     */
    @Override
    public void parseNetData(BaseModel result) {
        if (result.getDatas() != null) {
            super.parseNetData(result);
            mUserInfo = SqareApplication.mUserInfo;
        }
        gotoMain();
    }

    /**
     * The backend could not be reached: the user saved by the last run stands in.
     */
    final void saveUserInfo() {
        SqareApplication.mUserInfo = mUserInfo;
        gotoMain();
    }

    /**
     * Opens the main screen once, handing on the link that started the app, and closes the
     * splash.
     */
    final void gotoMain() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, NewMainActivity.class);
        if (!TextUtils.isEmpty(jumpData)) {
            intent.setData(Uri.parse(jumpData));
        }
        startActivity(intent);
        finish();
    }

    private void getJIMIUserInfo() {
        BackgroundTasks.getInstance().postDelayed(new SplashActivity$3(this), USER_TIMEOUT_MS);
        Channelinit.INSTANCE.jimiCheckLogin(this::onJimiUserInfo);
    }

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


    /**
     * CIBN boxes authorise the app with AMS; the result is only logged and the start goes on.
     */
    private void AMSAuth() {
        AmsClient.getInstance().auth(this, new SplashActivity$4(this));
    }

}
