/*
 * Shows the membership screen: three product tiles and the user's remaining membership days. The
 * tiles are filled first from a cached product list and then from the server. Clicking a tile
 * first makes sure the channelFunshion or channelLetv SDK is logged in, then hands the chosen
 * product and userInfo to PayOrderLauncher. The payment result comes back through
 * onActivityResult. onPaySuccess adds the product's days locally, while onPayFailed polls the
 * server for user info once a second. userInfo is shared with SqareApplication.userInfo and a
 * CacheStore copy, which saveUserInfo keeps in step.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.net.ApiCallback;
import com.ralrovel.bokecc.sqaredancetv.net.ApiClient;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.PaySuccessDialog2;
import com.ralrovel.bokecc.sqaredancetv.util.CacheStore;
import com.ralrovel.bokecc.sqaredancetv.util.ToastHelper;
import com.ralrovel.bokecc.sqaredancetv.util.ScreenUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.VipItemViewActive;
import com.funshion.sdk.api.GameAccount;
import com.funshion.sdk.api.a.b;
import com.letv.tvos.intermodal.LeIntermodalSdk;
import com.letv.tvos.intermodal.login.listener.LeLoginCallback;
import com.ixdatia.datasdk.api.ApiService;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.ProductModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.yunos.tv.apppaysdk.business.AppPaySDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述 我的会员界面
 */
public class MyActiveSpaceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three tiles map by position to products indices 0, 1 and 2, in both bindProducts and
     * onClick.
     */
    VipItemViewActive vipItem1;
    VipItemViewActive vipItem2;
    VipItemViewActive vipItem3;
    TextView nicknameText;
    TextView vipInfoText;
    ImageView vipImage;
    ImageView textImage;
    TextView changeAccountText;

    /**
     * Starts as the application-wide copy in loadData and is replaced by each successful server
     * response in loadUserInfo.
     */
    UserInfo userInfo;
    /**
     * Set in onClick just before paying; applyVipDays reads its timelimit as the number of days to
     * add.
     */
    ProductModel selectedProduct;
    /**
     * Filled from the cache, then replaced by the server list; onClick refuses to pay while it
     * holds fewer than three entries.
     */
    ArrayList<ProductModel> products = new ArrayList<>();

    /**
     * pollTimer, pollTask and pollCount drive the repeated user-info refresh started by
     * onPayFailed; pollCount counts runs of the current task.
     */
    Timer pollTimer;
    TimerTask pollTask;
    int pollCount = 0;

    /**
     * Created on the first Back press and reused afterwards.
     */
    ExitDialog exitDialog;
    /**
     * Loaded only for the channelFunshion channel, in initViews.
     */
    private Animation focusInAnim;
    private Animation focusOutAnim;

    /**
     * The list must hold at least three products, because indices 0 to 2 are read without a check;
     * any extra entries are ignored.
     */
    private void bindProducts(ArrayList<ProductModel> productList) {
        vipItem1.setImg(productList.get(0).getPic());
        vipItem2.setImg(productList.get(1).getPic());
        vipItem3.setImg(productList.get(2).getPic());
    }


    /**
     * Asks the server for the user identified by SqareApplication.loginId and the id mapped from
     * the current channel, then sets the VIP badge and text from remaindays.
     */
    private void loadUserInfo(){
        ApiService.from(ApiClient.getInstance())
                .getApi()
                .getUserInfo(SqareApplication.loginId, SqareApplication.channelIdMap.get(SqareApplication.getChannel()))
                .a(new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(b_2<BaseModel<UserInfo>> call, BaseModel<UserInfo> response) {
                        // A null response or null data leaves the screen, userInfo fields and
                        // cache untouched.
                        if (response != null && response.getDatas() != null){
                            userInfo = response.getDatas();
                            String vipDate = userInfo.getRemaindays();

                            // An empty remaindays only shows a toast and skips saveUserInfo, so
                            // the application and cached copies keep their old values.
                            if (TextUtils.isEmpty(vipDate)) {
                                Toast.makeText(context, "vipDate = " + vipDate, Toast.LENGTH_LONG).show();
                            } else {
                                // remaindays must be a decimal integer. A positive count such as
                                // "30" shows "会员有效剩余30天" and marks the user as VIP; "0" or a
                                // negative count hides the badge and text.
                                if(!TextUtils.isEmpty(vipDate)
                                            && Integer.parseInt(vipDate) > 0){
                                    vipImage.setVisibility(View.VISIBLE);
                                    vipInfoText.setVisibility(View.VISIBLE);
                                    vipInfoText.setText("会员有效剩余" + vipDate + "天");
                                    userInfo.setVip(true);
                                } else {
                                    vipImage.setVisibility(View.GONE);
                                    vipInfoText.setVisibility(View.GONE);
                                    userInfo.setVip(false);
                                }

                                saveUserInfo();
                            }
                        }
                    }

                    // On failure the badge is hidden and whatever userInfo already holds is saved
                    // again; that may be the application's copy set in loadData.
                    @Override
                    public void onFailure(b_2<BaseModel<UserInfo>> call, Throwable t) {
                        vipImage.setVisibility(View.GONE);
                        vipInfoText.setVisibility(View.GONE);

                        saveUserInfo();
                    }
                });
    }

    /**
     * Publishes userInfo to SqareApplication and stores its fastjson serialisation in CacheStore,
     * so the in-memory and cached copies agree.
     */
    private void saveUserInfo(){
        SqareApplication.userInfo = userInfo;
        CacheStore.putUserInfo(MyActiveSpaceActivity.this, JSON.toJSONString(userInfo));
    }

    /**
     * 支付成功回调
     */
    private void onPaySuccess() {
        ToastHelper.getInstance().show("支付成功");

        // Confirming and closing both lead to applyVipDays, so the local day count is updated
        // however the dialog ends.
        PaySuccessDialog2 paySuccessDialog = new PaySuccessDialog2(context, new PaySuccessDialog2.PaySuccessListener() {
            @Override
            public void onConfirm() {
                applyVipDays();
            }

            @Override
            public void onClose() {
                applyVipDays();
            }
        });
        paySuccessDialog.show();
    }

    /**
     * Adds the purchased product's days to the current remaining days without asking the server.
     * For example, timelimit "30" and remaindays "5" give "35". Both strings must parse as
     * integers.
     */
    private void applyVipDays(){
        int addDays = Integer.parseInt(selectedProduct.getTimelimit());
        int originalDays = Integer.parseInt(userInfo.getRemaindays());

        String vipDate = "" + (addDays + originalDays);

        // vipDate is built from a number, so it is never empty here; only its sign decides whether
        // the badge shows.
        if (TextUtils.isEmpty(vipDate) || Integer.parseInt(vipDate) <= 0) {
            vipImage.setVisibility(View.GONE);
            vipInfoText.setVisibility(View.GONE);
            userInfo.setVip(false);
        } else {
            vipImage.setVisibility(View.VISIBLE);
            vipInfoText.setVisibility(View.VISIBLE);
            vipInfoText.setText("会员有效剩余" + vipDate + "天");
            userInfo.setVip(true);
        }

        // Kept as a string to match the server field, then saved so the application and cache hold
        // the new total.
        userInfo.setRemaindays(vipDate);
        saveUserInfo();

        // When the screen was opened with extra "from" set to "play", it returns result code 1 and
        // closes once the purchase is applied.
        if(!TextUtils.isEmpty(fromSource) && "play".equals(fromSource)){
            setResult(1);
            finish();
        }
    }


    /**
     * 支付失败回调
     */
    private void onPayFailed() {
        ToastHelper.getInstance().show("支付失败");

        // Any earlier timer is cancelled and the counter reset before a new one starts, so a
        // second failure restarts polling rather than adding a parallel one.
        pollCount = 0;
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                // cancel only stops later runs, so the run that sees 5 still reloads. With
                // pollCount starting at 0 that gives six loads: counts 0 to 4 pass, and count 5
                // cancels but still loads.
                if(pollCount >= 5){
                    cancel();
                }

                loadUserInfo();

                pollCount++;
            }
        };

        // The first run starts at once and later runs follow every 1000 ms on the Timer's own
        // background thread.
        pollTimer.schedule(pollTask, 0, 1 * 1000);
    }

    /**
     * Each helper returns without doing anything unless getChannel matches its own channel
     * constant.
     */
    private void initSdks(){
        initPaySdk();
        initFunshionSdk();
        initLetvSdk();
    }
    private void initPaySdk(){
        // AppPaySDK is initialised only on the channelYunos channel, with the application rather
        // than the activity as context.
        if(SqareApplication.channelYunos.equals(SqareApplication.getChannel())) {
            AppPaySDK.init(MyActiveSpaceActivity.this.getApplication(), "YOUR_APP_KEY", "YOUR_APP_SECRET");
        }
    }
    private void destroyPaySdk(){
        // Exceptions from destroy are printed and swallowed, so onDestroy runs to its end.
        try {
            if (SqareApplication.channelYunos.equals(SqareApplication.getChannel())) {
                AppPaySDK.getInstance().destroy();
            }
        }catch (Exception e){e.printStackTrace();}
    }

    private void initFunshionSdk(){
        // Initialises again when either the SDK has not been set up or no login is recorded;
        // initListener then starts the login.
        if(SqareApplication.channelFunshion.equals(SqareApplication.getChannel())
                && (!SqareApplication.isSdkInit || !SqareApplication.isLogin)) {
            // The instance is kept in SqareApplication.funSdk, which onClick and the
            // change-account button also use.
            SqareApplication.funSdk = com.funshion.sdk.api.a_2.a();
            SqareApplication.funSdk.a(false);
            SqareApplication.funSdk.a(MyActiveSpaceActivity.this.getApplicationContext(), initListener);
        }
    }

    private void initLetvSdk(){
        // On this channel a login is attempted every time the screen sets up its listeners.
        if(SqareApplication.channelLetv.equals(SqareApplication.getChannel())) {
            LeIntermodalSdk.getInstance().setDebug(false);
            LeIntermodalSdk.getInstance().init(getApplicationContext());

            loginLetv();
        }
    }

    private void loginLetv(){
        // The outcome is recorded only in SqareApplication.isLogin, which onClick checks before
        // paying.
        LeIntermodalSdk.getInstance().login(MyActiveSpaceActivity.this, new LeLoginCallback() {
            @Override
            public void onLeLoginFailure(int errCode, String message) {
                Toast.makeText(MyActiveSpaceActivity.this, "登录失败："+errCode+"   "+message, Toast.LENGTH_SHORT).show();
                SqareApplication.isLogin = false;
            }

            @Override
            public void onLeLoginSuccess(com.letv.tvos.intermodal.login.model.UserInfo userInfo) {
                Toast.makeText(MyActiveSpaceActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                SqareApplication.isLogin = true;
            }
        });
    }


    /**
     * Records the login outcome in SqareApplication. Toasts are posted with runOnUiThread so they
     * are shown on the main thread, whichever thread calls back.
     */
    private b loginListener = new b() {
        @Override
        public void a(GameAccount account) {
            SqareApplication.isLogin = true;
            // The account id becomes loginId, which loadUserInfo sends to the server.
            SqareApplication.loginId = account.getGameLoginId();

            MyActiveSpaceActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("登录成功");
                }
            });
        }

        @Override
        public void a(int errCode, String message) {
            // 登录失败
            SqareApplication.isLogin = false;
            Log.e(TAG, "onLoginFailed: --- errCode = " + errCode + "  msg = " + message);
        }

        @Override
        public void a(int errCode) {
            SqareApplication.isLogin = false;

            MyActiveSpaceActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("取消登录");
                }
            });
        }
    };

    /**
     * On success it marks isSdkInit and starts a login with loginListener. On failure it clears
     * isSdkInit and tells the user to restart.
     */
    private com.funshion.sdk.api.a.a_2 initListener = new com.funshion.sdk.api.a.a_2() {
        @Override
        public void a(String message) {
            SqareApplication.isSdkInit = true;

            com.funshion.sdk.api.b currentAccount = SqareApplication.funSdk.d();
            if (currentAccount != null) { // 已有账户
                if (currentAccount.a() == 1) { // 账户类型为1时用该账户登录
                    SqareApplication.funSdk.a(currentAccount, loginListener, true);
                } else {
                    SqareApplication.funSdk.a(loginListener);
                }
            } else { // 没有账户
                SqareApplication.funSdk.a(loginListener);
            }
        }

        @Override
        public void a(int errCode, String msg) {
            // 初始化失败
            SqareApplication.isSdkInit = false;
            Log.e(TAG, "onInitFailed: ---- "+errCode+"  "+msg);

            MyActiveSpaceActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.getInstance().show("onInitFailed,初始化失败请退出重试！");
                }
            });
        }
    };


    @Override
    public void bindLayout() {
        setContentView(R.layout.activity_my_active_space);
    }

    @Override
    public void initViews() {
        vipImage = (ImageView)findViewById(R.id.img_vip);
        textImage = (ImageView)findViewById(R.id.img_text);
        nicknameText = (TextView)findViewById(R.id.nickname);
        vipInfoText = (TextView)findViewById(R.id.tv_vip_info);
        vipItem1 = (VipItemViewActive)findViewById(R.id.itemview_1);
        vipItem2 = (VipItemViewActive)findViewById(R.id.itemview_2);
        vipItem3 = (VipItemViewActive)findViewById(R.id.itemview_3);
        changeAccountText = (TextView)findViewById(R.id.tv_change_account);

        if(SqareApplication.channelFunshion.equals(SqareApplication.getChannel())){
            changeAccountText.setVisibility(View.VISIBLE);

            focusInAnim = AnimationUtils.loadAnimation(context, R.anim.scale_big_anim);
            focusOutAnim = AnimationUtils.loadAnimation(context, R.anim.scale_small_anim);
            focusInAnim.setFillAfter(true);
            focusOutAnim.setFillAfter(true);
        }

        // Each tile is a quarter of the screen width, and its height keeps a 443:325 ratio. On a
        // 1920-pixel-wide screen the width is 480 and the height is 325*480/443 = 352. Multiplying
        // before the integer division keeps the precision.
        int space = ScreenUtils.getScreenWidth(this) / 4;
        int height = 325 * space / 443;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)vipItem1.getLayoutParams();
        params.width = space;
        params.height = height;
        vipItem1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams)vipItem2.getLayoutParams();
        params.width = space;
        params.height = height;
        vipItem2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams)vipItem3.getLayoutParams();
        params.width = space;
        params.height = height;
        vipItem3.setLayoutParams(params);

        // Read here and used again by applyVipDays; "play" also swaps the header image.
        fromSource = getIntent().getStringExtra("from");
        if(!TextUtils.isEmpty(fromSource) && "play".equals(fromSource)){
            textImage.setImageResource(R.drawable.ic_text_end_experience);
        }

        // The middle tile gets the initial focus.
        vipItem2.requestFocus();
    }
    @Override
    public void loadData() {
        // Cached products are shown at once. A non-empty network list later replaces them and is
        // written back to the cache.
        String json = CacheStore.getProductList(this.getApplicationContext());
        if(!TextUtils.isEmpty(json)){
            products.addAll(ProductModel.fromJson(json));

            bindProducts(products);
        }

        ApiService.from(ApiClient.getInstance())
                .getApi()
                .getProducts("2019spring")
                .a(new ApiCallback<List<ProductModel>>() {
                    @Override
                    public void onSuccess(b_2<BaseModel<List<ProductModel>>> call, BaseModel<List<ProductModel>> response) {
                        // An empty server list keeps the cached products on screen.
                        if (response != null && response.getDatas().size() > 0) {
                            products.clear();
                            products.addAll(response.getDatas());

                            bindProducts(products);

                            CacheStore.putProductList(MyActiveSpaceActivity.this.getApplicationContext(), ProductModel.toJson(products));
                        }
                    }

                    @Override
                    public void onFailure(b_2<BaseModel<List<ProductModel>>> call, Throwable t) {

                    }
                });

        // The nickname comes from the application copy; loadUserInfo does not update it.
        userInfo = SqareApplication.userInfo;
        if(userInfo != null) {
            nicknameText.setText("用户" + userInfo.getId());
        }

        loadUserInfo();
    }
    @Override
    public void initListeners() {
        vipItem1.setOnClickListener(this);
        vipItem2.setOnClickListener(this);
        vipItem3.setOnClickListener(this);

        // Clicking starts the SDK login again with loginListener, so the user can switch accounts.
        changeAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SqareApplication.funSdk.a(MyActiveSpaceActivity.this, loginListener);
            }
        });

        // Focus swaps a scale animation and changes the text between full and half-transparent
        // white. The animations are loaded in initViews only for channelFunshion.
        changeAccountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    changeAccountText.startAnimation(focusInAnim);
                    changeAccountText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    changeAccountText.startAnimation(focusOutAnim);
                    changeAccountText.setTextColor(Color.parseColor("#80ffffff"));
                }
            }
        });

        // Channel SDK setup, and the login that follows it, start here.
        initSdks();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 291 reads a "back" flag from the extras, and 1 means success; the extras must be
        // present.
        if (requestCode == 291 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int back = bundle.getInt("back");
            String outTradeNo = bundle.getString("Out_trade_no");

            Log.i(TAG, "onActivityResult: ---- " + back + "   Out_trade_no = " + outTradeNo + " " +bundle.toString());
            if (back == 1) {
                this.onPaySuccess();
            } else {
                this.onPayFailed();
            }
        } else if(requestCode == 0x124 || requestCode == 0x125 || requestCode == 0x126){
            if (resultCode == RESULT_OK) {
                this.onPaySuccess();
            } else {
                this.onPayFailed();
            }
        }

        // On the channelLetv channel every result is also forwarded to LeIntermodalSdk.
        if(SqareApplication.channelLetv.equals(SqareApplication.getChannel())) {
            LeIntermodalSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // On these two channels payment needs a logged-in SDK. Otherwise a login starts and the
        // click is dropped, so the user must click the tile again.
        if(SqareApplication.channelFunshion.equals(SqareApplication.getChannel())) {
            if (SqareApplication.funSdk.d() == null ||
                    !SqareApplication.isSdkInit || !SqareApplication.isLogin) {
                SqareApplication.funSdk.a(this, loginListener);

                return;
            }
        } else if(SqareApplication.channelLetv.equals(SqareApplication.getChannel())) {
            if (!SqareApplication.isLogin) {
                loginLetv();

                return;
            }
        }

        // No payment starts until a full product list has loaded.
        if (products.size() < 3) {
            return;
        }

        switch (v.getId()){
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

        // The order uses the user currently held in userInfo.
        new PayOrderLauncher(this).pay(selectedProduct, userInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling both the task and the timer stops any polling once the screen is destroyed.
        if(pollTask != null){
            pollTask.cancel();
        }
        if(pollTimer != null){
            pollTimer.cancel();
        }

        destroyPaySdk();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is always consumed here; the dialog decides whether to finish, and "continue" only
        // dismisses it. The listener is set again on every press.
        if (KeyEvent.KEYCODE_BACK == keyCode){
            ret = true;

            if(exitDialog == null){
                exitDialog = new ExitDialog(this);
            }

            if(exitDialog != null){
                exitDialog.setListener(new ExitDialog.ExitDialogListener() {
                    @Override
                    public void onContinue() {
                        exitDialog.dismiss();
                    }

                    @Override
                    public void onExit() {
                        MyActiveSpaceActivity.this.finish();
                    }
                });

                exitDialog.show();
                exitDialog.setContinueImage(R.drawable.ic_btn_continue_order);
                exitDialog.setExitImage(R.drawable.ic_btn_exit_order);
            }
        }

        // Other keys fall through to the default handling.
        if (!ret) {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Starts empty; initViews replaces it with the intent extra, which may be null, so each use
     * checks isEmpty first.
     */
    String fromSource = "";
    @Override
    protected void onResume() {
        super.onResume();
    }
}
