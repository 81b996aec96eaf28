/*
 * Base screen for the app's activities. It wraps an optional subclass layout in a shared title
 * frame, then runs the `initViews`, `initEvents`, `initDatas` hooks in that order. It also tracks
 * page views for two analytics services and shows a shared no-network dialog. The back-to-main
 * flag `mScheme` is read in `initDatas` and acted on by the back key. `initUserInfo` picks a login
 * path by payment channel. Each path ends in `parseNetData` or an inline equivalent, which stores
 * the global user, persists it as JSON and calls the `refVipData` hook.
 */
package com.ralrovel.bokecc.sqaredancetv;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.ralrovel.bokecc.sqaredancetv.activity.ActivityCollector;
import com.ralrovel.bokecc.sqaredancetv.delegate.IBaseDelegate;
import com.ralrovel.bokecc.sqaredancetv.dialog.NetWorkDialog;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusJimiLoginBean;
import com.ralrovel.bokecc.sqaredancetv.music.MusicActivity;
import com.ralrovel.bokecc.sqaredancetv.music.MusicPlayActivity;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.BackgroundTasks;
import com.ralrovel.bokecc.sqaredancetv.utils.ChannelUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.liblog.app.PageViewTrack;
import com.caldedex.channelpay.Channelinit;
import com.caldedex.channelpay.GxYiDongChannelUtil;
import com.caldedex.channelpay.WoHuaIConstants;
import com.caldedex.channelpay.model.ApkModel;
import com.caldedex.channelpay.model.UserProfile;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public abstract class BaseActivity extends FragmentActivity implements IBaseDelegate {
    /**
     * Created lazily and shared by both `showExitDialog` overloads, so at most one no-network
     * dialog exists per activity; `onDestroy` dismisses it if it is still showing.
     */
    private NetWorkDialog netWorkDialog;
    protected String TAG = getClass().getSimpleName();

    private BroadcastReceiver broadcastReceiver;

    public Activity mActivity;

    /**
     * When true, leaving this screen with the back key first starts `NewMainActivity`; it is set
     * from the deep-link query or the intent extra in `initDatas`, or through `setScheme`.
     */
    private boolean mScheme;
    private Handler mainHandler = new Handler();

    /**
     * Random per instance, so two live copies of the same activity class get separate page-view
     * records.
     */
    public final String pageUniqueKey = UUID.randomUUID().toString();

    public final static String INTENT_BACK_MAIN = "back_main";

    public long startTime = 0;

    /**
     * Holds the raw `back_main` value last read; after `initDatas` it is the intent extra, which
     * may be null.
     */
    public String isBackToMain = "0";

    /**
     * One-shot request flag: when set, the next `getUserInfo` reply, success or failure, opens the
     * Tianjin Liantong payment and `OpenTJLianTongPay` clears it.
     */
    public Boolean TjLianTongOpenPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addActivity(this, this.getClass());//activity加入收集器
        // Same API 26 translucent-or-floating test as `setRequestedOrientation`, so such windows
        // never get a fixed orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && Utils.isTranslucentOrFloating(this)) {
            Utils.fixOrientation(this);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity = this;

        // Only the first `onCreate` of an instance records the time; a preset non-zero value is
        // kept.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        //请求参数根布局
        getRootLayoutId();
        // Zero (the default below) skips the title frame entirely and sets no content view here.
        if (getLayoutId() != 0) {


            //创建一个根布局
            //创建一个基本的activity
            setContentView(R.layout.activity_base_title);
            LinearLayout ll_base_title = findViewById(R.id.ll_base_title);
            ImageView iv_base_back = findViewById(R.id.iv_base_back);
            TextView tv_base_title = findViewById(R.id.tv_base_title);
            //将自布局放到BaseActivity中
            FrameLayout content = findViewById(R.id.content);
            if (content != null) {
                // Clears anything already in the frame so only the subclass layout sits under the
                // title bar.
                content.removeAllViews();//移除之前id的布局
                LayoutInflater.from(this).inflate(getLayoutId(), content, true);
            }
            iv_base_back.setOnClickListener(v -> {
                finish();
            });
            // The back arrow bar is only useful on touch devices; on remote-driven screens it is
            // hidden.
            if (ScreenUtils.getTouchscreen()) {
                ll_base_title.setVisibility(View.VISIBLE);
            } else {
                ll_base_title.setVisibility(View.GONE);
            }
        }
        // Order matters: views exist before events are bound, and `initDatas` may show a dialog,
        // so it runs after both.
        initViews();
        initEvents();

        initDatas();
        unKeyguardLock();
        initPageViewLog();
    }

    public void setScheme(boolean isFlag) {
        this.mScheme = isFlag;
    }

    public boolean getScheme() {
        return mScheme;
    }

    /**
     * Consumes the back key in every case. With `mScheme` set it launches the main screen before
     * finishing, so a deep-linked page does not exit to nothing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//是否是按下事件
            switch (event.getKeyCode()) {//获取点击的键值
                case KeyEvent.KEYCODE_BACK://返回键退出
                    if (mScheme) {
                        toMain();
                    }
                    finish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initDatas() {
        // Deep link case: `?back_main=0` cancels the back-to-main behaviour. A missing URI or
        // parameter leaves `mScheme` as it was.
        if (mScheme) {
            Uri uri = getIntent().getData();
            isBackToMain = uri != null ? uri.getQueryParameter(INTENT_BACK_MAIN) : null;
            if (TextUtils.equals(isBackToMain, "0")) {
                mScheme = false;
            }
        }
        // The intent extra is read afterwards and can only turn the flag on. For example, a link
        // with `back_main=0` plus an extra of "1" ends with `mScheme` true.
        isBackToMain = getIntent().getStringExtra(INTENT_BACK_MAIN);
        if (TextUtils.equals(isBackToMain, "1")) {
            mScheme = true;
        }

        if (!NetWorkHelper.isNetworkConnected(this)) {
            // On the BSL pay channel the main and music screens get a reload-or-close dialog.
            // Confirm reruns this whole method, re-reading the flags and re-checking the network;
            // close only dismisses. Other screens and channels use the default dialog.
            if (ChannelUtil.checkBSLPay()) {
                if (this instanceof NewMainActivity || this instanceof MusicActivity || this instanceof MusicPlayActivity) {
                    showExitDialog("未检测到任何网络，\n请检查本设备是否联网", "重新加载", "关闭", new OnNetWorkListener() {
                        @Override
                        public void onConfirm() {
                            initDatas();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    showExitDialog();
                }
            } else {
                showExitDialog();
            }

            LogUtil.e(getPageName() + "showExitDialog");
        }
    }

    /**
     * Two independent channel branches; at most one matches, since both compare against the same
     * pay channel value.
     */
    public void initUserInfo() {
        //联通支付
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
            String userInfo = SharedPreferencesUtils.loadTjLiantongUserProfile(mActivity);
            // No stored profile means the service was never bound. The receiver must be registered
            // before `tjLiantongSpAuth` so its `spAuth` broadcast is not missed.
            if (TextUtils.isEmpty(userInfo)) {
                //未绑定 重新跳转 绑服务的地方 然后再跳转支付
                initBroadcastReceiver();
                tjLiantongSpAuth();
            } else {
                //已绑定请求用户信息
                UserProfile userProfile = JSON.parseObject(userInfo, UserProfile.class);
                // The stored profile's token and ids are published to the shared constants before
                // the server lookup.
                WoHuaIConstants.Companion.setAIDLTokenv(userProfile.getAidlToken());
                WoHuaIConstants.Companion.setUSERID(userProfile.getUserId());
                WoHuaIConstants.Companion.setCARRIERID(userProfile.getCarrierId());
                getUserInfo(userProfile.getUserId(), userProfile.getCarrierId(), userProfile.getAidlToken());
            }
        }
        //广西移动支付
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)) {
            // Channel init and user-id lookup run on an IO thread. The result is handled on the
            // main thread, where an empty id stops the flow silently and errors are only logged.
            Single.fromCallable(() -> {
                Channelinit.INSTANCE.gxYiDongInit(mActivity.getApplication());
                GxYiDongChannelUtil.INSTANCE.appReportStart("示例应用");
                return Channelinit.INSTANCE.gxYiDongGetUserid(mActivity.getApplication());
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userId -> {
                        if (TextUtils.isEmpty(userId)) return;
                        String string = SharedPreferencesUtils.getString("KEY_GUANGXIXD_PRODUCTID");
                        Channelinit.INSTANCE.gxAuthOrize(mActivity.getApplication(), userId, string, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean result) {
                                Log.i(TAG, "invoke: result " + result);
                                // Nickname and icon are passed empty; the authorization result
                                // becomes the VIP flag.
                                bindUserInfo(userId, "", "", result);
                                return null;
                            }

                        });
                    }, throwable -> Log.e(TAG, "initUserInfo: gxYiDong init failed", throwable));
        }
    }

    /**
     * VIP if authorization is "1", otherwise if `remaindays` is a positive number. For example,
     * authorization "0" with remaindays "15" gives VIP, and "0" or empty gives not VIP.
     */
    public void parseNetData(BaseModel<UserInfo> datas) {
        UserInfo mUserInfo = datas.getDatas();
        if (TextUtils.equals(mUserInfo.getAuthorization(), "1")) {
            mUserInfo.setVip(true);
        } else {
            String mVipDate = mUserInfo.getRemaindays();
            if(!TextUtils.isEmpty(mVipDate)){
                if(Integer.parseInt(mVipDate)>0){
                    mUserInfo.setVip(true);
                }else {
                    mUserInfo.setVip(false);
                }
            } else {
                mUserInfo.setVip(false);
            }
        }
        // Only the Jimi and Guangxi Yidong channels keep the open id under `key_other_open_id`.
        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)
                || TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_GUANGXI_YIDONG)
        ) {
            SharedPreferencesUtils.saveString(this, "key_other_open_id", mUserInfo.getOpenid());
        }
        SqareApplication.mUserInfo = mUserInfo;
        SharedPreferencesUtils.saveWXUserInfo(mActivity, JSON.toJSONString(mUserInfo));

        refVipData();
    }


    /**
     * The open id is saved before the request, so it persists even if the bind call fails.
     */
    private void bindUserInfo(final String openid, final String nickname, String iconurl,Boolean isvip) {
        SharedPreferencesUtils.saveString(this, "key_other_open_id", openid);
        RxHelper.apiService()
                .bindUserInfo(openid, nickname, iconurl)
                .enqueue(new CommonCallBack<UserInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> datas) {

                        if (datas != null && datas.getDatas() != null) {
                            // The authorization string is forced from `isvip`, but `parseNetData`
                            // then recomputes VIP. With `isvip` false and server remaindays "3",
                            // the user still ends up VIP.
                            if (isvip){
                                datas.getDatas().setAuthorization("1");
                            }else{
                                datas.getDatas().setAuthorization("0");
                            }
                            datas.getDatas().setVip(isvip);
                            parseNetData(datas);
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                        // Offline fallback: a local user keyed entirely by the open id. With no
                        // remaindays set, VIP comes only from the "1" authorization.
                        UserInfo mUserInfo = new UserInfo();
                        mUserInfo.setId(openid);
                        mUserInfo.setUid(openid);
                        mUserInfo.setOpenid(openid);
                        mUserInfo.setName(nickname);
                        mUserInfo.setAvatar(iconurl);
                        mUserInfo.setVip(isvip);
                        if (isvip){
                            mUserInfo.setAuthorization("1");
                        }else{
                            mUserInfo.setAuthorization("0");
                        }
                        BaseModel<UserInfo> mModel = new BaseModel<>();
                        mModel.setDatas(mUserInfo);
                        parseNetData(mModel);
                    }
                });
    }

    public void getUserInfo(String userId, String carrierId, String aidlToken) {
        RxHelper.apiService()
                .getUserInfoTjLiantong(userId, carrierId, aidlToken)
                .enqueue(new CommonCallBack<UserInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> datas) {
                        // Unlike `parseNetData`, VIP here depends solely on authorization "1";
                        // remaindays is ignored.
                        if (datas != null && datas.getDatas() != null) {
                            UserInfo mUserInfo = datas.getDatas();
                            if (TextUtils.equals(mUserInfo.getAuthorization(), "1")) {
                                mUserInfo.setVip(true);
                            } else {
                                mUserInfo.setVip(false);
                            }
                            SqareApplication.mUserInfo = mUserInfo;
                            SharedPreferencesUtils.saveWXUserInfo(mActivity, JSON.toJSONString(mUserInfo));
                            refVipData();
                        }

                        // Runs even when the reply carried no user data, so a pending purchase
                        // request is never dropped.
                        if (TjLianTongOpenPay){
                            OpenTJLianTongPay();
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                        if (TjLianTongOpenPay){
                            OpenTJLianTongPay();
                        }
                    }
                });
    }

    public void OpenTJLianTongPay(){
        // Cleared first so the request fires at most once, even when the user is already VIP.
        TjLianTongOpenPay = false;
        if (SqareApplication.mUserInfo != null && SqareApplication.mUserInfo.isVip()){
            ToastUtil.getInstance().showToastShort("已经是会员用户无需购买");
            return;
        }
        Channelinit.INSTANCE.tjLianTongOpenPay(SharedPreferencesUtils.getString("KEY_TJLIANTONG_APPID"));
    }

    /**
     * Unlike the private overload, the open id is not saved before the call; `parseNetData` saves
     * it only for Jimi or Guangxi Yidong. The Jimi login event is posted after both success and
     * failure.
     */
    public void bindUserInfo(final String openid, final String nickname, String iconurl) {
        RxHelper.apiService()
                .bindUserInfo(openid, nickname, iconurl)
                .enqueue(new CommonCallBack<UserInfo>() {
                    @Override
                    public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> datas) {

                        if (datas != null && datas.getDatas() != null) {
                            parseNetData(datas);
                        }

                        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
                            EventBus.getDefault().post(new EventBusJimiLoginBean());
                        }
                    }

                    @Override
                    public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                        // No authorization or remaindays is set, so `parseNetData` marks this
                        // fallback user as not VIP.
                        UserInfo mUserInfo = new UserInfo();
                        mUserInfo.setId(openid);
                        mUserInfo.setUid(openid);
                        mUserInfo.setOpenid(openid);
                        mUserInfo.setName(nickname);
                        mUserInfo.setAvatar(iconurl);

                        BaseModel<UserInfo> mModel = new BaseModel<>();
                        mModel.setDatas(mUserInfo);
                        parseNetData(mModel);


                        if (TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_JIMI)) {
                            EventBus.getDefault().post(new EventBusJimiLoginBean());
                        }
                    }
                });
    }

    public void tjLiantongSpAuth() {
        // If the service is not bound yet, auth is retried once after 1000 ms without re-checking
        // the binding.
        if (Channelinit.INSTANCE.tjLianCheckBindServer()) {
            Channelinit.INSTANCE.tjLianTongSpAuth(JSON.toJSONString(new ApkModel(getPackageName(), "3.2.0")));
        } else {
            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Channelinit.INSTANCE.tjLianTongSpAuth(JSON.toJSONString(new ApkModel(getPackageName(), "3.2.0")));
                }
            }, 1000);

        }

    }

    /**
     * With a page name already known, the record is added immediately. Otherwise adding is
     * deferred to a main-thread post, which runs after `onCreate` returns.
     */
    private void initPageViewLog() {
        if (!TextUtils.isEmpty(getPageName())) {
            PageViewTrack.getInstance().addPageRecord(pageUniqueKey, getPageName());
        } else {
            mainHandler.post(() -> {
                PageViewTrack.getInstance().addPageRecord(pageUniqueKey, getPageName());
                LogUtil.e("添加page" + getPageName()+" 添加pageKey"+pageUniqueKey);
                // If the screen already reached RESUMED, the `onPageStart` from `onResume` ran
                // before this record existed, so it is repeated here.
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    PageViewTrack.getInstance().onPageStart(pageUniqueKey);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getUmPageName());
        PageViewTrack.getInstance().onPageStart(pageUniqueKey);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getUmPageName());
        MobclickAgent.onEvent(this,getUmPageName());
        PageViewTrack.getInstance().onPageEnd(pageUniqueKey, getFromPageName());
        // The record is dropped only when this activity is finishing and no new page is being
        // launched.
        tryRemovePageRecord(pageUniqueKey);
    }

    /**
     * Default empty names; subclasses override these to label analytics pages.
     */
    protected String getFromPageName() {
        return "";
    }

    protected String getPageName() {
        return "";
    }
    protected String getUmPageName() {
        return "";
    }
    protected void tryRemovePageRecord(String pageKey) {
        if (isFinishing() && !PageViewTrack.getInstance().isNewPageLaunching()) {
            PageViewTrack.getInstance().tryRemovePageRecord(pageKey);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityCollector.removeActivity(this);//activity 移除收集器
        if (netWorkDialog != null && netWorkDialog.isShowing()) {
            netWorkDialog.dismiss();
        }
        unBroadcastReceiver();

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Hook called after user info is stored; empty by default.
     */
    public void refVipData() {

    }

    public void toMain() {
        startActivity(new Intent(this, NewMainActivity.class));
    }

    private void unKeyguardLock() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            // Uses the legacy keyguard lock API to disable the keyguard whenever the screen is
            // created.
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("KeyguardLock");
            keyguardLock.disableKeyguard();
        }

    }

    /**
     * Does nothing while finishing or if the dialog is already up. Reload dismisses it and reruns
     * `initDatas`, which shows it again if still offline. Exit finishes this activity.
     */
    public void showExitDialog() {
        if (isFinishing()) {
            return;
        }
        if (netWorkDialog == null) {
            netWorkDialog = new NetWorkDialog(this);
        }
        if (netWorkDialog.isShowing()) {
            return;
        }

        netWorkDialog.setListener(new NetWorkDialog.OnClickListener() {
            @Override
            public void refresh() {
                netWorkDialog.dismiss();
                initDatas();
            }

            @Override
            public void exit() {
                netWorkDialog.dismiss();
                finish();
            }
        });
        // Only the main screen gets wording and buttons that offer to quit the app.
        if (this instanceof NewMainActivity) {
            netWorkDialog.show("未检测到任何网络，\n请检查本设备是否联网或者退出应用", "重新加载", "退出应用");
        } else
            netWorkDialog.show();
    }

    /**
     * Callbacks for the custom-text dialog; either may be a no-op.
     */
    interface OnNetWorkListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Unlike the no-argument overload, there is no finishing check. Each call replaces the shared
     * dialog's listener, and a null listener just dismisses.
     */
    public void showExitDialog(String msg, String confirmStr, String cancelStr, OnNetWorkListener listener) {
        if (netWorkDialog == null) {
            netWorkDialog = new NetWorkDialog(this);
        }
        if (netWorkDialog.isShowing()) {
            return;
        }

        netWorkDialog.setListener(new NetWorkDialog.OnClickListener() {
            @Override
            public void refresh() {
                netWorkDialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void exit() {
                netWorkDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        netWorkDialog.show(msg, confirmStr, cancelStr);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && Utils.isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    @Override
    public Resources getResources() {
        // Reapplies the AutoSize global density before every resource lookup, so dimensions stay
        // scaled even if the system reset the density.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));//转为dp
        return super.getResources();
    }

    /**
     * Only Tianjin Liantong registers. The receiver is created once per activity and registered on
     * the local broadcast manager, so only in-app broadcasts reach it.
     */
    public void initBroadcastReceiver() {
        // 实例化过滤器并设置要过滤的广播
        if (!TextUtils.equals(SqareApplication.getPayChannel(), SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG)) {
            //只有联通渠道才进入
            return;
        }

        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //同样区分广播
                    if (intent == null) {
                        return;
                    }
                    if ("com.ralrovel.bokecc.sqaredancetv.wohuatv".equals(intent.getAction())) {
                        String action = intent.getStringExtra("action");
                        String result = intent.getStringExtra("result");
                        LogUtil.e(TAG,"onReceive: action " + action);
                        switch (action) {
                            // `spAuth` carries the bound user profile as JSON. It is stored, so
                            // the next `initUserInfo` takes the already-bound path, and then used
                            // to fetch user info.
                            case "spAuth":
                                //联通移动服务绑定完成后通知
                                if (!TextUtils.isEmpty(result)) {
                                    UserProfile profile = JSON.parseObject(result, UserProfile.class);
                                    //存储userinfo 和 用户id等信息
                                    SharedPreferencesUtils.saveTjLiantongUserProfile(mActivity, result);
                                    getUserInfo(profile.getUserId(), profile.getCarrierId(), profile.getAidlToken());
                                }
                                break;
                            default:
                                break;

                        }
                    }

                }
            };
            //注册广播
            //广西移动，不走这个逻辑
            IntentFilter intentFilter = new IntentFilter("com.ralrovel.bokecc.sqaredancetv.wohuatv");
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }

    }

    /**
     * The field is not cleared, so a later `initBroadcastReceiver` on this instance would not
     * re-register.
     */
    private void unBroadcastReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Subclasses return a layout resource to have it placed inside the title frame.
     */
    public int getLayoutId() {
        return 0;
    }
}
