/*
 * Shows the user's membership state and up to four purchasable products on a TV screen, and starts
 * a purchase when a product tile is clicked. The store returned by SqareApplication.getAppStore()
 * decides which SDK bindListeners sets up and which login check gates onClick. A LoginSuccessEvent
 * after the WeChat login screen resumes the pending purchase through loadUserInfo(true). Payment
 * results arrive in onActivityResult and lead either to onPaySuccess, which adds the bought days
 * locally, or to onPayFailed, which polls the server for user info on a timer. State is shared
 * through static SqareApplication fields and persisted with CacheStore.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import a.b_2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.event.HomeRefreshEvent;
import com.ralrovel.bokecc.sqaredancetv.event.LoginSuccessEvent;
import com.ralrovel.bokecc.sqaredancetv.net.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.net.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitDialog;
import com.ralrovel.bokecc.sqaredancetv.util.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.util.DensityUtils;
import com.ralrovel.bokecc.sqaredancetv.util.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.util.ToastHelper;
import com.ralrovel.bokecc.sqaredancetv.widget.VipItemView;
import com.funshion.sdk.api.GameAccount;
import com.funshion.sdk.api.b;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.letv.tvos.intermodal.login.listener.LeLoginCallback;
import com.orhanobut.logger.d;
import com.ixdatia.datasdk.api.ApiService;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.yunos.tv.apppaysdk.business.AppPaySDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心和购买页面
 */

public class MyAliSpaceActivity extends BaseActivity implements View.OnClickListener {

    ImageView vipIcon;

    ImageView textImage;

    TextView nicknameText;

    TextView vipInfoText;

    VipItemView itemView1;

    VipItemView itemView2;

    VipItemView itemView3;

    VipItemView itemView4;

    TextView changeAccountText;

    UserInfo userInfo;

    /**
     * Product picked by the last click or by a resumed purchase; onPaySuccess reads its time
     * limit, so it has to be set before a payment result arrives.
     */
    ProductModel selectedProduct;

    /**
     * Indexes 0 to 3 map to itemview_1 to itemview_4 in showProducts and in both click paths; the
     * list is filled from the cache first and then replaced by the server list.
     */
    ArrayList<ProductModel> products = new ArrayList<>();

    /**
     * Polling timer created by onPayFailed; any earlier one is cancelled before a new one starts,
     * and onDestroy cancels it too.
     */
    Timer refreshTimer;

    TimerTask refreshTask;

    /**
     * Count of user-info reloads made by the current polling timer; onPayFailed resets it to zero
     * each time polling starts.
     */
    int retryCount = 0;

    ExitDialog exitDialog;

    /**
     * Value of the "from" intent extra; "play" swaps the header image and makes a successful
     * payment set result 1 and leave this screen.
     */
    String fromSource = "";

    private Animation scaleBigAnim;

    private Animation scaleSmallAnim;

    /**
     * Id of the tile clicked when onClick took the WeChat login branch, which is the only place it
     * is set; loadUserInfo(true) uses it to pick the product after login.
     */
    private int clickedViewId;

    /**
     * Init callback for the funshion SDK. On success it records the ready flag, then either
     * restores the current account's login or opens the login page. On failure it clears the flag
     * and posts a restart toast with runOnUiThread.
     */
    private com.funshion.sdk.api.a.a_2 funshionInitCallback = new com.funshion.sdk.api.a.a_2() {

        @Override
        public void a(String token) {
            // Set before any login call so that onClick and initFunshion both see the SDK as
            // ready.
            SqareApplication.funshionInitSuccess = true;
            b account = SqareApplication.funshionSdk.d();
            if (account != null) {
                if (account.a() == 1) {
                    // 账号已登录
                    SqareApplication.funshionSdk.a(account, funshionLoginCallback, true);
                } else {
                    // 账号未登录，则进入登录页面
                    SqareApplication.funshionSdk.a(funshionLoginCallback);
                }
            } else {
                SqareApplication.funshionSdk.a(funshionLoginCallback);
            }
        }

        @Override
        public void a(int errCode, String msg) {
            SqareApplication.funshionInitSuccess = false;
            Log.e(TAG, "onInitFailed: ---- " + errCode + "  " + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("onInitFailed,初始化失败请退出重试！");
                }
            });
        }
    };
    /**
     * Login callback shared by init, onClick and the change-account button. Success stores the
     * account's login id in SqareApplication.loginId, which loadUserInfo sends to the server.
     * Failure and cancel both clear SqareApplication.isLogin, so the next tile click asks for
     * login again.
     */
    private com.funshion.sdk.api.a.b funshionLoginCallback = new com.funshion.sdk.api.a.b() {
        @Override
        public void a(GameAccount account) {
            SqareApplication.isLogin = true;
            SqareApplication.loginId = account.getGameLoginId();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("登录成功");
                }
            });
        }

        @Override
        public void a(int errCode, String msg) {
            SqareApplication.isLogin = false;
            Log.e(TAG, "onLoginFailed: --- errCode = " + errCode + "  msg = " + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("登录失败");
                }
            });
        }

        @Override
        public void a(int code) {
            SqareApplication.isLogin = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("取消登录");
                }
            });
        }
    };

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_myali_space);
    }

    /**
     * The same dp margins go on every tile's selection background, each converted to pixels by
     * DensityUtils.dip2px.
     */
    private void applyMargins(RelativeLayout.LayoutParams params) {
        params.leftMargin = DensityUtils.dip2px(context, 24);
        params.rightMargin = DensityUtils.dip2px(context, 22);
        params.topMargin = DensityUtils.dip2px(context, 23);
        params.bottomMargin = DensityUtils.dip2px(context, 20);
    }

    /**
     * 展示购买列表数据
     */
    private void showProducts(ArrayList<ProductModel> lst) {
        // Slot order matches tile order: entry 0 goes to the first tile, and so on.
        itemView1.setImg(lst.get(0).getPic());
        itemView2.setImg(lst.get(1).getPic());
        itemView3.setImg(lst.get(2).getPic());
        // The fourth slot is guarded, so a three-item list still fills its three tiles; the
        // exception is only printed.
        try {
            itemView4.setImg(lst.get(3).getPic());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findViews() {
        // 注册
        EventBus.getDefault().register(this);
        vipIcon = (ImageView) findViewById(R.id.img_vip);
        textImage = (ImageView) findViewById(R.id.img_text);
        nicknameText = (TextView) findViewById(R.id.nickname);
        vipInfoText = (TextView) findViewById(R.id.tv_vip_info);

        itemView1 = (VipItemView) findViewById(R.id.itemview_1);
        itemView2 = (VipItemView) findViewById(R.id.itemview_2);
        itemView3 = (VipItemView) findViewById(R.id.itemview_3);
        itemView4 = (VipItemView) findViewById(R.id.itemview_4);
        changeAccountText = (TextView) findViewById(R.id.tv_change_account);
        // Only the funshion store makes the change-account button visible and loads the scale
        // animations its focus listener plays; setFillAfter keeps the scaled size once an
        // animation ends.
        if (SqareApplication.storeFunshion.equals(SqareApplication.getAppStore())) {
            // 设置切换账号按钮可见
            changeAccountText.setVisibility(View.VISIBLE);
            // 加载缩放动画
            scaleBigAnim = AnimationUtils.loadAnimation(context,R.anim.scale_big_anim);
            scaleSmallAnim = AnimationUtils.loadAnimation(context,R.anim.scale_small_anim);
            scaleBigAnim.setFillAfter(true);
            scaleSmallAnim.setFillAfter(true);
        }
        // Each tile is one fifth of the screen width tall and 418/440 of that wide. A 1920 px wide
        // screen gives height 384 and width (int)(384 * 418 / 440) = 364.
        int touchHeight = ScreenUtils.getScreenWidth(this) / 5;
        int parentWidth = touchHeight;

        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) itemView1.getLayoutParams();
        parentParams.height = touchHeight;
        parentParams.width = (int) (parentWidth * 418f / 440f);
        itemView1.setLayoutParams(parentParams);

        parentParams = (LinearLayout.LayoutParams) itemView2.getLayoutParams();
        parentParams.height = touchHeight;
        parentParams.width = (int) (parentWidth * 418f / 440f);
        itemView2.setLayoutParams(parentParams);

        parentParams = (LinearLayout.LayoutParams) itemView3.getLayoutParams();
        parentParams.height = touchHeight;
        parentParams.width = (int) (parentWidth * 418f / 440f);
        itemView3.setLayoutParams(parentParams);

        parentParams = (LinearLayout.LayoutParams) itemView4.getLayoutParams();
        parentParams.height = touchHeight;
        parentParams.width = (int) (parentWidth * 418f / 440f);
        itemView4.setLayoutParams(parentParams);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) itemView1.getBg_select().getLayoutParams();

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) itemView2.getBg_select().getLayoutParams();

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) itemView3.getBg_select().getLayoutParams();

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) itemView4.getBg_select().getLayoutParams();

        applyMargins(params1);
        applyMargins(params2);
        applyMargins(params3);
        applyMargins(params4);

        // getStringExtra gives null when the extra is absent, which the isEmpty checks here and in
        // onPaySuccess accept.
        fromSource = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(fromSource) && "play".equals(fromSource)) {
            textImage.setImageResource(R.drawable.ic_text_end_experience);
        }
        // D-pad focus starts on the first tile.
        itemView1.requestFocus();
    }

    /**
     * 加载用户和产品数据
     */
    @Override
    public void loadData() {
        // 获取产品列表数据
        String productJson = CacheStore.getProductJson(getApplicationContext());
        // Cached products are shown at once, so the tiles are not blank while the request runs.
        if (!TextUtils.isEmpty(productJson)) {
            products.addAll(ProductModel.fromJson(productJson));
            showProducts(products);
        }
        ApiService.getInstance(ApiClient.getInstance()).getApi().getProducts("").a(new ApiCallback<List<ProductModel>>() {

            // On failure the cached list and tiles stay as they are.
            @Override
            public void a(b_2<BaseModel<List<ProductModel>>> call, Throwable t) {
            }

            @Override
            public void onSuccess(b_2<BaseModel<List<ProductModel>>> call, BaseModel<List<ProductModel>> baseModel) {
                // An empty server list is ignored rather than clearing the tiles. A non-empty one
                // replaces the list, redraws the tiles and is cached for the next launch.
                if (baseModel != null && baseModel.getDatas().size() > 0) {
                    products.clear();
                    products.addAll(baseModel.getDatas());
                    showProducts(products);
                    CacheStore.saveProductJson(getApplicationContext(), ProductModel.toJson(products));
                }
            }
        });
        // The cached user is shown first as "用户" plus id, replaced by name plus id when a name
        // exists; loadUserInfo then refreshes it from the server.
        userInfo = SqareApplication.userInfo;
        if (userInfo != null) {
            nicknameText.setText("用户" + userInfo.getId());
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            nicknameText.setText(userInfo.getName() + userInfo.getId());
        }
        // 重新加载下用户信息
        loadUserInfo(false);

    }

    @Override
    public void bindListeners() {
        itemView1.setOnClickListener(this);
        itemView2.setOnClickListener(this);
        itemView3.setOnClickListener(this);
        itemView4.setOnClickListener(this);
        // Opens the funshion login through the SDK to switch accounts; the result goes to
        // funshionLoginCallback.
        changeAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SqareApplication.funshionSdk.a(MyAliSpaceActivity.this, funshionLoginCallback);
            }
        });
        changeAccountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused the button grows and turns fully white; when unfocused it shrinks
                // and turns white at 0x80 alpha.
                if (hasFocus) {
                    changeAccountText.startAnimation(scaleBigAnim);
                    changeAccountText.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    changeAccountText.startAnimation(scaleSmallAnim);
                    changeAccountText.setTextColor(Color.parseColor("#80ffffff"));
                }
            }
        });
        //初始化SDK
        initSdks();
    }

    /**
     * 点击产品购买
     */
    @Override
    public void onClick(View v) {
        // The login gate depends on the store. Funshion needs an account, a finished init and a
        // login; letv needs a login; for other stores, a cached user without an openid is sent to
        // WXLoginActivity. When the gate fails, the login flow starts and this click ends there.
        // In the openid branch only, the tile id is kept so refreshHome can resume the purchase.
        if (SqareApplication.storeFunshion.equals(SqareApplication.getAppStore())) {
            if (SqareApplication.funshionSdk.d() == null
                    || !SqareApplication.funshionInitSuccess || !SqareApplication.isLogin) {
                SqareApplication.funshionSdk.a(this, funshionLoginCallback);
                return;
            }
        }else if (SqareApplication.storeLetv.equals(SqareApplication.getAppStore())) {
            if (!SqareApplication.isLogin) {
                loginLeTv();
                return;
            }
        } else if (SqareApplication.userInfo != null && TextUtils.isEmpty(SqareApplication.userInfo.getOpenid())) {
            // 如果当前用户没有openid，则需要登录微信后再次回来购买
            startActivity(new Intent(context, WXLoginActivity.class));
            clickedViewId = v.getId();
            return;
        }
        switch (v.getId()) {
            case R.id.itemview_1:
                selectedProduct = products.get(0);
                break;
            case R.id.itemview_2:
                selectedProduct = products.get(1);
                break;
            case R.id.itemview_3:
                selectedProduct = products.get(2);
                break;
            case R.id.itemview_4:
                selectedProduct = products.get(3);
                break;
        }
        // Pays with this.userInfo, the instance last set by loadData or loadUserInfo.
        PayOrderLauncher launcher = new PayOrderLauncher(this);
        launcher.pay(selectedProduct, this.userInfo);
    }

    /**
     * 获取用户信息，设置用户名和过期信息
     */
    private void loadUserInfo(final boolean launchPay) {
        // Asks for the user by SqareApplication.loginId and the id that appStoreIds maps to the
        // current store. With launchPay true, the product for clickedViewId is bought once the
        // response is applied. refreshHome passes true; loadData and the polling timer pass false.
        ApiService.getInstance(ApiClient.getInstance()).getApi().getUserInfo(SqareApplication.loginId,SqareApplication.appStoreIds.get(SqareApplication.getAppStore())).a(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(b_2<BaseModel<UserInfo>> call, BaseModel<UserInfo> baseModel) {
                if (baseModel != null && baseModel.getDatas() != null) {
                    userInfo = baseModel.getDatas();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                        nicknameText.setText(userInfo.getName() + userInfo.getId());
                    }
                    // remaindays is parsed as an int. "5" shows the VIP icon and "会员有效剩余5天" and
                    // marks the user as VIP, while "0" or less hides both. Nothing is saved when
                    // the field is empty.
                    String days = userInfo.getRemaindays();
                    if (!TextUtils.isEmpty(days)) {
                        if (!TextUtils.isEmpty(days) && Integer.parseInt(days) > 0) {
                            vipIcon.setVisibility(View.VISIBLE);
                            vipInfoText.setVisibility(View.VISIBLE);
                            vipInfoText.setText("会员有效剩余" + days + "天");
                            userInfo.setVip(true);
                        } else {
                            vipIcon.setVisibility(View.GONE);
                            vipInfoText.setVisibility(View.GONE);
                            userInfo.setVip(false);
                        }
                        // 保存用户信息
                        saveUserInfo();
                    }
                    if (launchPay) {
                        // Picks the product by the tile recorded in onClick's openid branch, by
                        // the same index mapping onClick uses.
                        switch (clickedViewId) {
                            case R.id.itemview_1:
                                selectedProduct = products.get(0);
                                break;
                            case R.id.itemview_2:
                                selectedProduct = products.get(1);
                                break;
                            case R.id.itemview_3:
                                selectedProduct = products.get(2);
                                break;
                            case R.id.itemview_4:
                                selectedProduct = products.get(3);
                                break;
                        }
                        new PayOrderLauncher(MyAliSpaceActivity.this).pay(selectedProduct, userInfo);
                    }
                }
            }

            @Override
            public void a(b_2<BaseModel<UserInfo>> call, Throwable t) {
                // On request failure the VIP views are hidden and the current userInfo is still
                // saved, so SqareApplication.userInfo stays in step with this screen.
                vipIcon.setVisibility(View.GONE);
                vipInfoText.setVisibility(View.GONE);
                saveUserInfo();
            }
        });
    }

    private void saveUserInfo() {
        // Publishes the user to SqareApplication for other screens and stores it as fastjson text
        // through CacheStore.
        SqareApplication.userInfo = userInfo;
        CacheStore.saveUserInfo(this, JSON.toJSONString(userInfo));
    }

    /**
     * 支付成功之后
     */
    private void onPaySuccess() {
        // 支付成功
        ToastHelper.getInstance().show("支付成功");
        // Adds the bought days locally instead of asking the server: timelimit "30" plus
        // remaindays "5" gives "35", which becomes the new remaindays and the VIP text.
        String newDays = selectedProduct.getTimelimit();
        String oldDays = userInfo.getRemaindays();
        String allDats = (Integer.parseInt(newDays) + Integer.parseInt(oldDays)) + "";
        if (!TextUtils.isEmpty(allDats) && Integer.parseInt(allDats) > 0) {
            vipIcon.setVisibility(View.VISIBLE);
            vipInfoText.setVisibility(View.VISIBLE);
            vipInfoText.setText("会员有效剩余" + allDats + "天");
            userInfo.setVip(true);
        } else {
            vipIcon.setVisibility(View.GONE);
            vipInfoText.setVisibility(View.GONE);
            userInfo.setVip(false);
        }
        userInfo.setRemaindays(allDats);
        saveUserInfo();
        // When opened from the player, result 1 is set and onBackPressed leaves this screen.
        if (!TextUtils.isEmpty(fromSource) && "play".equals(fromSource)) {
            // 从播放页进入时，返回结果并退出
            setResult(1);
            onBackPressed();
        }

    }

    /**
     * 支付失败之后
     */
    private void onPayFailed() {
        // 支付失败
        ToastHelper.getInstance().show("支付失败");
        // 从服务器刷新用户信息，每秒钟刷新一次，计数达到5后停止
        retryCount = 0;
        // Any earlier poll is cancelled, so only one timer runs.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // cancel() only stops later runs, and the current run still reloads. With a start
                // delay of 0 and a period of 1000 ms, loadUserInfo is called with retryCount 0
                // through 5, six times over about five seconds.
                if (retryCount >= 5) {
                    cancel();
                }
                loadUserInfo(false);
                retryCount++;
            }
        };
        // Runs at once and then every 1000 ms on the Timer's own thread.
        refreshTimer.schedule(refreshTask,0,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 291 the "back" extra decides the outcome: 1 means paid and any other value
        // means failed. A result code other than RESULT_OK does nothing here.
        if (requestCode == 291) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                int backValue = bundle.getInt("back");
                String out_trade_no = bundle.getString("Out_trade_no");
                Log.i(TAG, "onActivityResult: ---- " + backValue + "   Out_trade_no = " + out_trade_no + " " + bundle.toString());
                if (backValue == 1) {
                    // 支付成功
                    onPaySuccess();
                } else {
                    onPayFailed();
                }
            }
        } else if (requestCode == 292 || requestCode == 293 || requestCode == 294) {
            // For requests 292 to 294 the result code alone decides: RESULT_OK is success and
            // anything else is failure.
            if (resultCode == RESULT_OK) {
                onPaySuccess();
            } else {
                onPayFailed();
            }
        }
        // When the letv store is active, every result is also forwarded to its SDK, whatever the
        // request code.
        if (SqareApplication.storeLetv.equals(SqareApplication.getAppStore())) {
            // letv
            LeIntermodalSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // openMainOnBack comes from BaseActivity. When it is set and the channel is not
        // "fengxing", back opens MainActivity and finishes this screen instead of the default back
        // handling.
        if (openMainOnBack && !SqareApplication.channel.equals("fengxing")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 收到登录成功消息之后需要刷新用户信息，并执行购买操作
     *
     * @param loginSuccessEvent 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(LoginSuccessEvent loginSuccessEvent) {
        // Runs on the main thread after a login elsewhere. It reloads the user with launchPay true
        // to finish the pending purchase, then posts HomeRefreshEvent.
        d.b(TAG, "登录成功刷新");
        loadUserInfo(true);
        // 通知home刷新
        EventBus.getDefault().post(new HomeRefreshEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Task and timer are both cancelled so no reload is scheduled after destroy. The payment
        // SDK is then released and EventBus is unregistered, matching the register call in
        // findViews.
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // 退出
        destroyAliPay();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否显示退出提示框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back is consumed and shows an ExitDialog that is reused across presses. Continue only
        // dismisses it and Exit goes through onBackPressed; the listener is set again on every
        // press.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (exitDialog == null) {
                exitDialog = new ExitDialog(this);
            }
            if (exitDialog != null) {
                exitDialog.setListener(new ExitDialog.ExitDialogListener() {
                    @Override
                    public void onContinue() {
                        exitDialog.dismiss();
                    }

                    @Override
                    public void onExit() {
                        onBackPressed();
                    }
                });
                exitDialog.show();
                exitDialog.setContinueButton(R.drawable.ic_btn_continue_order);
                exitDialog.setExitButton(R.drawable.ic_btn_exit_order);
            }
            flag = true;
        } else {
            // Other keys keep the default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 初始化各sdk
     */
    private void initSdks() {
        //初始化阿里云支付
        initAliPay();
        // 初始化风行sdk
        initFunshion();
        // 初始化letv sdk
        initLeTv();
    }

    private void initAliPay() {
        // AppPaySDK is set up with the Application only for the aliyun store; destroyAliPay
        // releases it in onDestroy.
        if (SqareApplication.storeAliyun.equals(SqareApplication.getAppStore())) {
            // 初始化支付SDK
            AppPaySDK.init(getApplication(), "YOUR_APP_KEY",
                    "YOUR_APP_SECRET");
        }
    }

    /**
     * 销毁阿里云支付sdk
     */
    private void destroyAliPay() {
        // Any exception from destroy is printed and swallowed, so onDestroy still goes on to
        // unregister from EventBus.
        try {
            if (SqareApplication.storeAliyun.equals(SqareApplication.getAppStore())) {
                AppPaySDK.getInstance().destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped once the SDK has reported init success and a login. Otherwise a new instance
     * replaces SqareApplication.funshionSdk, and init reports to funshionInitCallback, which then
     * handles login.
     */
    private void initFunshion() {
        //判断appstore是否是风行 并且风行SDK是否初始化登录
        if (SqareApplication.storeFunshion.equals(SqareApplication.getAppStore())
                && (!SqareApplication.funshionInitSuccess || !SqareApplication.isLogin)) {
            SqareApplication.funshionSdk = com.funshion.sdk.api.a_2.a();
            // 关闭debug模式
            SqareApplication.funshionSdk.a(false);
            // 初始化SDK
            SqareApplication.funshionSdk.a(getApplicationContext(), funshionInitCallback);
        }

    }

    private void initLeTv() {
        // 判断appstore是不是letv,是就初始化
        if (SqareApplication.storeLetv.equals(SqareApplication.getAppStore())) {
            // Debug is turned off, the SDK is set up with the application context, and a login is
            // tried right away.
            LeIntermodalSdk.getInstance().setDebug(false);
            LeIntermodalSdk.getInstance().init(getApplicationContext());
            loginLeTv();
        }
    }

    private void loginLeTv() {
        // Only the login flag and a toast change here, and the letv user info passed in is not
        // stored; onClick reads SqareApplication.isLogin before paying.
        LeIntermodalSdk.getInstance().login(this, new LeLoginCallback() {
            @Override
            public void onLeLoginSuccess(com.letv.tvos.intermodal.login.model.UserInfo userInfo) {
                Toast.makeText(MyAliSpaceActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                SqareApplication.isLogin = true;
            }

            @Override
            public void onLeLoginFailure(int errorCode, String message) {
                Toast.makeText(MyAliSpaceActivity.this, "登录失败：" + errorCode + "   " + message, Toast.LENGTH_SHORT).show();
                SqareApplication.isLogin = false;
            }
        });
    }
}
