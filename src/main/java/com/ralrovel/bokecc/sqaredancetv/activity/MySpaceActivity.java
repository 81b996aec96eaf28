/*
 * Shows the user's membership screen on a TV: three square product tiles, the nickname, and the
 * remaining VIP days. Products come from the local cache first and are then replaced from the
 * network, and user info is fetched for the global loginId. Clicking a tile first checks login
 * through one of three channel paths: the game SDK, the intermodal SDK, or WeChat login. Once
 * logged in, it hands the chosen product and user to PayOrderLauncher. Payment results come back
 * in onActivityResult, which either adds the product's days or polls user info after a failure.
 * Login and SDK state is shared with the rest of the app through static fields on SqareApplication
 * (sdkInited, loggedIn, loginId, userInfo), and cacheUserInfo keeps the global and stored copies
 * in step with this activity's copy.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import network.ApiCall;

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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.event.HomeRefreshEvent;
import com.ralrovel.bokecc.sqaredancetv.event.LoginSuccessEvent;
import com.ralrovel.bokecc.sqaredancetv.api.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.api.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitDialog;
import com.ralrovel.bokecc.sqaredancetv.util.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.util.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.util.ToastHelper;
import com.ralrovel.bokecc.sqaredancetv.widget.VipItemView;
import com.funshion.sdk.api.AccountInfo;
import com.funshion.sdk.api.GameAccount;
import com.funshion.sdk.api.SdkManager;
import com.funshion.sdk.api.callback.InitCallback;
import com.funshion.sdk.api.callback.LoginCallback;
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

import org.greenrobot.eventbus.ThreadMode;

public class MySpaceActivity extends BaseActivity implements View.OnClickListener {


    /**
     * This activity's working copy of the user. It is seeded from SqareApplication.userInfo in
     * loadData, replaced on each successful loadUserInfo, changed in onPaySuccess, and written
     * back through cacheUserInfo.
     */
    UserInfo userInfo;

    ImageView vipImage;
    ImageView textImage;

    TextView nicknameText;

    TextView vipInfoText;

    /**
     * Indexes 0, 1 and 2 feed tiles 1, 2 and 3. The list is filled from the cache, then cleared
     * and refilled from the network, and bindProductImages needs at least three entries or get
     * throws IndexOutOfBoundsException.
     */
    ArrayList<ProductModel> products = new ArrayList<ProductModel>();

    VipItemView vipItem1;
    VipItemView vipItem2;
    VipItemView vipItem3;
    TextView changeAccountText;
    /**
     * Set by onClick or by a loadUserInfo(true) refresh; onPaySuccess reads its timelimit to work
     * out the new remaining days.
     */
    ProductModel selectedProduct;
    Timer timer;
    TimerTask timerTask;
    /**
     * Counts the polling runs after a failed payment; onPayFailed resets it to 0 before each new
     * timer.
     */
    int pollCount = 0;
    /**
     * Taken from the "from" intent extra. The value "play" swaps the header image and makes a
     * successful payment return result 1 and leave the screen.
     */
    String fromSource = "";
    private Animation scaleBigAnim;
    private Animation scaleSmallAnim;
    /**
     * Only written in the WeChat-login branch of onClick. It is read by loadUserInfo(true) to pick
     * the product once login completes; the default 0 matches none of the tile ids, so
     * selectedProduct then keeps its old value.
     */
    private int selectedViewId;

    /**
     * After a successful init, a last account with state 1 is logged in silently via autoLogin,
     * while any other state or no account asks for interactive login; both paths report to
     * loginCallback.
     */
    private InitCallback initCallback = new InitCallback() {
        @Override
        public void onInitFailed(int errCode, String msg) {
            SqareApplication.sdkInited = false;
            Log.e(tag, "onInitFailed: ---- " + errCode + "  " + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("onInitFailed,初始化失败请退出重试！");
                }
            });
        }

        @Override
        public void onInitSuccess(String msg) {
            SqareApplication.sdkInited = true;
            // This local AccountInfo shadows the UserInfo field of the same name; it only decides
            // which login call to make.
            AccountInfo userInfo = SqareApplication.sdkManager.getLastAccount();
            if (userInfo != null) {
                if (userInfo.getState() == 1) {
                    SqareApplication.sdkManager.autoLogin(userInfo, loginCallback, true);
                } else {
                    SqareApplication.sdkManager.login(loginCallback);
                }
            } else {
                SqareApplication.sdkManager.login(loginCallback);
            }
        }

    };

    /**
     * Updates the global loggedIn flag that onClick and initGameSdk check, and on success stores
     * the loginId that loadUserInfo sends. Each toast is posted through runOnUiThread so it shows
     * on the UI thread whichever thread the SDK calls back on.
     */
    private LoginCallback loginCallback = new LoginCallback() {

        @Override
        public void onLoginSuccess(GameAccount account) {
            SqareApplication.loggedIn = true;
            SqareApplication.loginId = account.getGameLoginId();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("登录成功");
                }
            });
        }

        @Override
        public void onLoginCancel(int code) {
            SqareApplication.loggedIn = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("取消登录");
                }
            });
        }

        @Override
        public void onLoginFailed(int errCode, String msg) {
            SqareApplication.loggedIn = false;
            Log.e(tag, "onLoginFailed: --- errCode = " + errCode + "  msg = " + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("登录失败");
                }
            });
        }
    };

    /**
     * Tile n shows the picture of product n-1, so the list must hold three or more products.
     */
    private void bindProductImages(ArrayList<ProductModel> products) {
        vipItem1.setImg(products.get(0).getPic());
        vipItem2.setImg(products.get(1).getPic());
        vipItem3.setImg(products.get(2).getPic());
    }

    /**
     * 加载登录后可获取到的用户信息，包括vip剩余时间等
     */
    private void loadUserInfo(final boolean launchPay) {
        // Sends the global loginId and the channel's numeric code; if channelCodes has no entry
        // for the current channel, unboxing the null with intValue throws NullPointerException.
        ApiService.create(ApiClient.getInstance()).getApi().getUserInfo(SqareApplication.loginId,
                SqareApplication.channelCodes.get(SqareApplication.getChannel()).intValue())
                .enqueue(new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(ApiCall<BaseModel<UserInfo>> call, BaseModel<UserInfo> response) {
                        // A null response or null datas leaves the screen, the field and the cache
                        // unchanged.
                        if (response != null && response.getDatas() != null) {
                            MySpaceActivity.this.userInfo = response.getDatas();
                            // Name and id are joined with no separator, e.g. name "abc" and id 12
                            // display as "abc12".
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                                nicknameText.setText(userInfo.getName() + userInfo.getId());
                            }
                            String remainDate = userInfo.getRemaindays();
                            // Integer.parseInt throws NumberFormatException for non-numeric text.
                            // "30" shows the badge with 会员有效剩余30天 and marks the user as VIP, while
                            // "0" or "-2" hides both views and clears the flag.
                            if (!TextUtils.isEmpty(remainDate)) {
                                if (!TextUtils.isEmpty(remainDate) && Integer.parseInt(remainDate) > 0) {
                                    vipImage.setVisibility(View.VISIBLE);
                                    vipInfoText.setVisibility(View.VISIBLE);
                                    vipInfoText.setText("会员有效剩余" + remainDate + "天");
                                    userInfo.setVip(true);
                                } else {
                                    vipImage.setVisibility(View.GONE);
                                    vipInfoText.setVisibility(View.GONE);
                                    userInfo.setVip(false);
                                }
                                // The cache is only rewritten when remaindays is non-empty.
                                cacheUserInfo();
                            }
                            // Here tile 1 maps to index 0. PayOrderLauncher then gets the freshly
                            // loaded userInfo, so a payment that resumes after login uses the
                            // logged-in account.
                            if (launchPay) {
                                //刷新完用户信息，自动启动支付流程
                                switch (selectedViewId) {
                                    case R.id.itemview_1:
                                        selectedProduct = products.get(0);
                                        break;
                                    case R.id.itemview_2:
                                        selectedProduct = products.get(1);
                                        break;
                                    case R.id.itemview_3:
                                        selectedProduct = products.get(2);
                                        break;
                                }
                                PayOrderLauncher payOrderLauncher = new PayOrderLauncher(MySpaceActivity.this);
                                payOrderLauncher.launch(selectedProduct, userInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<BaseModel<UserInfo>> call, Throwable t) {
                        // On failure the VIP views are hidden and whatever the field holds, the
                        // seeded global value or null, is still cached.
                        vipImage.setVisibility(View.GONE);
                        vipInfoText.setVisibility(View.GONE);
                        cacheUserInfo();
                    }
                });
    }

    /**
     * Keeps SqareApplication.userInfo and the stored JSON equal to the field; every path that
     * changes VIP state ends here.
     */
    private void cacheUserInfo() {
        SqareApplication.userInfo = userInfo;
        CacheStore.saveUserInfo(this, JSON.toJSONString(userInfo));
    }

    private void onPaySuccess() {
        ToastHelper.getInstance().show("支付成功");
        //重新显示VIP文案
        String remainDate = (Integer.parseInt(selectedProduct.getTimelimit()) + Integer.parseInt(userInfo.getRemaindays())) + "";
        if (!TextUtils.isEmpty(remainDate) && Integer.parseInt(remainDate) > 0) {
            vipImage.setVisibility(View.VISIBLE);
            vipInfoText.setVisibility(View.VISIBLE);
            vipInfoText.setText("会员有效剩余" + remainDate + "天");
            userInfo.setVip(true);
        } else {
            vipImage.setVisibility(View.GONE);
            vipInfoText.setVisibility(View.GONE);
            userInfo.setVip(false);
        }
        // Stores the summed total so that a later payment on this screen adds to it rather than to
        // the old value.
        userInfo.setRemaindays(remainDate);
        cacheUserInfo();
        // When the screen was opened from playback, result code 1 is set before leaving.
        // onBackPressed may start MainActivity instead, depending on backToMain and the channel.
        if (!TextUtils.isEmpty(fromSource) && "play".equals(fromSource)) {
            setResult(1);
            onBackPressed();
        }
    }

    /**
     * Replaces any earlier polling timer with a new one that runs immediately and then every 1000
     * ms. Runs with pollCount 0 to 4 each reload and increment; the run that sees 5 calls
     * cancel(), which stops further runs, but that same run still reloads once. That makes six
     * requests over about five seconds.
     */
    private void onPayFailed() {
        ToastHelper.getInstance().show("支付失败");
        pollCount = 0;
        // Timer.cancel drops the old timer's scheduled task, so two pollers never share pollCount.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (pollCount >= 5) {
                    cancel();
                }
                loadUserInfo(false);
                pollCount++;
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_space);
    }

    @Override
    public void initViews() {
        org.greenrobot.eventbus.c.a().a(this);
        initCommon();

        vipImage = (ImageView) findViewById(R.id.img_vip);
        textImage = (ImageView) findViewById(R.id.img_text);
        nicknameText = (TextView) findViewById(R.id.nickname);
        vipInfoText = (TextView) findViewById(R.id.tv_vip_info);

        vipItem1 = (VipItemView) findViewById(R.id.itemview_1);
        vipItem2 = (VipItemView) findViewById(R.id.itemview_2);
        vipItem3 = (VipItemView) findViewById(R.id.itemview_3);

        changeAccountText = (TextView) findViewById(R.id.tv_change_account);
        // Only the game-SDK channel shows the change-account text and loads the scale animations
        // that its focus listener plays; on other channels both animation fields stay null.
        if (SqareApplication.gameSdkChannel.equals(SqareApplication.getChannel())) {
            //该渠道需要切换账号
            changeAccountText.setVisibility(View.VISIBLE);
            scaleBigAnim = AnimationUtils.loadAnimation(context, R.anim.scale_big_anim);
            scaleSmallAnim = AnimationUtils.loadAnimation(context, R.anim.scale_small_anim);
            // setFillAfter keeps the scaled size after the animation ends, so the text stays
            // enlarged while it holds focus.
            scaleBigAnim.setFillAfter(true);
            scaleSmallAnim.setFillAfter(true);
        }

        // Each tile is a square a quarter of the screen width wide, e.g. 1920 px wide gives 480 px
        // tiles.
        int w = ScreenUtils.getScreenWidth(this);
        int itemSize = w / 4;

        LinearLayout.LayoutParams lp;
        lp = (LinearLayout.LayoutParams) vipItem1.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        vipItem1.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) vipItem2.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        vipItem2.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) vipItem3.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        vipItem3.setLayoutParams(lp);

        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty accepts null and
        // "play".equals(null) is false, so the default image stays.
        fromSource = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(fromSource) && "play".equals(fromSource)) {
            textImage.setImageResource(R.drawable.ic_text_end_experience);
        }
        // Starts D-pad focus on the middle tile.
        vipItem2.requestFocus();
    }

    @Override
    public void loadData() {
        // Cached products fill the tiles before the network answers. A successful, non-empty
        // response replaces them and rewrites the cache, while a failure or an empty list keeps
        // the cached set.
        String productsJson = CacheStore.getProductsJson(getApplicationContext());
        if (!TextUtils.isEmpty(productsJson)) {
            products.addAll(ProductModel.fromJson(productsJson));
            bindProductImages(products);
        }
        ApiService.create(ApiClient.getInstance()).getApi().getProducts("").enqueue(new ApiCallback<List<ProductModel>>() {
            @Override
            public void onSuccess(ApiCall<BaseModel<List<ProductModel>>> call, BaseModel<List<ProductModel>> response) {
                if (response != null && response.getDatas().size() > 0) {
                    products.clear();
                    products.addAll(response.getDatas());
                    bindProductImages(products);

                    CacheStore.saveProductsJson(getApplicationContext(), ProductModel.toJson(products));
                }
            }

            @Override
            public void onFailure(ApiCall<BaseModel<List<ProductModel>>> call, Throwable t) {
            }
        });

        // Seeding from the global copy shows a nickname at once. It shows "用户" plus the id, or
        // name plus id when a name exists, until loadUserInfo returns fresh data.
        userInfo = SqareApplication.userInfo;

        if (userInfo != null) {
            nicknameText.setText("用户" + userInfo.getId());
        }

        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            nicknameText.setText(userInfo.getName() + userInfo.getId());
        }
        // Refreshes without starting payment; only a login-triggered refresh passes true.
        loadUserInfo(false);
    }

    @Override
    public void bindListeners() {
        vipItem1.setOnClickListener(this);
        vipItem2.setOnClickListener(this);
        vipItem3.setOnClickListener(this);
        // Re-opens the game SDK login with the same loginCallback, so a switched account updates
        // loggedIn and loginId the same way.
        changeAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换账户用
                SqareApplication.sdkManager.showLogin(MySpaceActivity.this, loginCallback);
            }
        });
        // Focused text is opaque white; unfocused text is white with alpha 0x80, about half
        // transparent.
        changeAccountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    changeAccountText.startAnimation(scaleBigAnim);
                    changeAccountText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    changeAccountText.startAnimation(scaleSmallAnim);
                    changeAccountText.setTextColor(Color.parseColor("#80ffffff"));
                }
            }
        });
        // SDK setup runs here, after the click listeners are attached.
        initSdks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 291 the outcome comes from the "back" extra, where 1 means paid, rather than
        // from resultCode alone; requests 292 to 294 rely on resultCode. Any other request code
        // skips both pay handlers.
        if (requestCode == 291 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int back = bundle.getInt("back");
            String out_trade_no = bundle.getString("Out_trade_no");
            Log.i(tag, "onActivityResult: ---- " + back + "   Out_trade_no = " + out_trade_no + " " + bundle.toString());
            if (back == 1) {
                //支付成功，获取商品的天数
                onPaySuccess();
            } else {
                //支付失败
                onPayFailed();
            }
        } else if (requestCode == 292 || requestCode == 293 || requestCode == 294) {
            if (resultCode == RESULT_OK) {
                //支付成功，获取商品的天数
                onPaySuccess();
            } else {
                //支付失败或取消
                onPayFailed();
            }
        }
        // On the intermodal channel every result, whatever its request code, is also forwarded to
        // LeIntermodalSdk.
        if (SqareApplication.intermodalChannel.equals(SqareApplication.getChannel())) {
            LeIntermodalSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With backToMain set and a channel name other than "fengxing", back opens MainActivity
        // and finishes this screen; otherwise it does the default back.
        if (backToMain && !SqareApplication.channelName.equals("fengxing")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    //支付前需要登录，未登录时先调起登录
    @Override
    public void onClick(View v) {
        // Game-SDK channel: paying needs a last account, an initialized SDK and a logged-in flag.
        // If any is missing, it shows login and returns; the click is not replayed.
        if (SqareApplication.gameSdkChannel.equals(SqareApplication.getChannel())) {
            if (SqareApplication.sdkManager.getLastAccount() == null || !SqareApplication.sdkInited
                    || !SqareApplication.loggedIn) {
                // 调用登录接口
                SqareApplication.sdkManager.showLogin(this, loginCallback);
                return;
            }
        } else if (SqareApplication.intermodalChannel.equals(SqareApplication.getChannel())) {
            // Intermodal channel: if not logged in, it starts SDK login and drops this click.
            if (!SqareApplication.loggedIn) {
                loginIntermodal();
                return;
            }
        } else {
            // Other channels: a known user with an empty openid is sent to WXLoginActivity, and
            // the tile id is saved so the refresh after login can start payment. A null global
            // userInfo skips the check and goes straight to payment.
            if (SqareApplication.userInfo != null && TextUtils.isEmpty(SqareApplication.userInfo.getOpenid())) {
                startActivity(new Intent(context, WXLoginActivity.class));
                selectedViewId = v.getId();
                return;
            }
        }
        switch (v.getId()) {
            case R.id.itemview_1:
                // Tile 1 tries index 3 first. With only three products, get(3) throws
                // IndexOutOfBoundsException, the catch picks index 0, and the stack trace is
                // printed.
                try {
                    selectedProduct = products.get(3);
                } catch (Exception e) {
                    selectedProduct = products.get(0);
                    e.printStackTrace();
                }
                break;
            case R.id.itemview_2:
                selectedProduct = products.get(1);
                break;
            case R.id.itemview_3:
                selectedProduct = products.get(2);
                break;
        }
        // A new launcher is created for each click and receives the activity's current userInfo
        // field.
        PayOrderLauncher payOrderLauncher = new PayOrderLauncher(this);
        payOrderLauncher.launch(selectedProduct, userInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both stops the polling timer, so no further loadUserInfo runs once the
        // activity is destroyed.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Pay SDK teardown is limited to the app-pay channel; any exception it throws is printed
        // and swallowed so onDestroy still finishes.
        destroyPaySdk();
        org.greenrobot.eventbus.c.a().b(this);
    }

    private void initPaySdk() {
        // 初始化支付SDK
        if (SqareApplication.appPayChannel.equals(SqareApplication.getChannel())) {
            // AppPaySDK is initialized only on the app-pay channel, matching the channel check in
            // destroyPaySdk.
            AppPaySDK.init(getApplication(), "YOUR_APP_KEY", "YOUR_APP_SECRET");
        }
    }

    private void destroyPaySdk() {
        try {
            if (SqareApplication.appPayChannel.equals(SqareApplication.getChannel()))
                AppPaySDK.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each init method returns without work unless the current channel equals its own channel
     * constant.
     */
    private void initSdks() {
        initPaySdk();
        initGameSdk();
        initIntermodalSdk();
    }

    private void initGameSdk() {
        if (SqareApplication.gameSdkChannel.equals(SqareApplication.getChannel())) {
            // The static flags outlive this activity. If the SDK is already initialized and logged
            // in, init is skipped and loginCallback is not called again.
            if (!SqareApplication.sdkInited || !SqareApplication.loggedIn) {
                // 初始化SDK
                SqareApplication.sdkManager = SdkManager.getInstance();
                SqareApplication.sdkManager.setDebugMode(false);
                SqareApplication.sdkManager.init(getApplicationContext(), initCallback);
            }
        }
    }

    private void initIntermodalSdk() {
        // Test mode is turned off, the SDK is initialized, and login starts right away on every
        // bindListeners call for this channel.
        if (SqareApplication.intermodalChannel.equals(SqareApplication.getChannel())) {
            LeIntermodalSdk.getInstance().setDebug(false);// 关闭测试模式
            LeIntermodalSdk.getInstance().init(getApplicationContext());
            loginIntermodal();
        }
    }

    private void loginIntermodal() {
        // 登陆
        LeIntermodalSdk.getInstance().login(this, new LeLoginCallback() {
            @Override
            public void onLeLoginFailure(final int errCode, final String errInfo) {
                Toast.makeText(MySpaceActivity.this, "登录失败：" + errCode + "   " + errInfo, Toast.LENGTH_SHORT).show();
                SqareApplication.loggedIn = false;
            }

            @Override
            public void onLeLoginSuccess(final com.letv.tvos.intermodal.login.model.UserInfo letvUser) {
                Toast.makeText(MySpaceActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                SqareApplication.loggedIn = true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over to show the exit dialog; its exit choice leads to onBackPressed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    ExitDialog exitDialog;

    private void showExitDialog() {
        // The dialog is built once and reused. Its listener is set again on each show, and the
        // images are applied after show().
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
            exitDialog.setContinueImage(R.drawable.ic_btn_continue_order);
            exitDialog.setExitImage(R.drawable.ic_btn_exit_order);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads user info with launchPay true. Once fresh data arrives after a login, payment starts
     * for the tile saved in selectedViewId.
     */
    @org.greenrobot.eventbus.l(a = ThreadMode.MAIN)
    public void refreshHome(LoginSuccessEvent event) {
        d.b(tag,"登录成功刷新");
        // 刷新放在登录之后
        loadUserInfo(true);
        org.greenrobot.eventbus.c.a().c(new HomeRefreshEvent());
    }
}
