/*
 * Shows a server-issued WeChat-related URL as a QR code and polls the server until the scan logs
 * the user in or the order succeeds or fails. One token made in loginAndPayByWxPub is shared by
 * the URL request, every status poll and the follow-up code refresh, so it ties each poll to the
 * code on screen. A successful URL load starts a Timer that calls getUserStatus every five
 * seconds. A login seen there leads to getUserInfo, which saves the user globally and redraws the
 * code. Order success closes the page, and order failure restarts the whole flow.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.MD5Utils;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ZXingUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UrlBean;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.UserStatus;

import java.util.Timer;
import java.util.TimerTask;

import np.AppIntegrityChecker;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * With no product id the page only logs the user in and then returns RESULT_OK; with one it stays
 * open until the order status resolves.
 */
public class PayAutoWxActivity extends BaseActivity {
    private TextView tvName, tvNameY, tvOrderNumber, tvOrderNumberY, tvOrderMoney, tvOrderMoneyY, tvAgreement,
            tvAgreementDes, tvPaySupport;
    private ImageView ivPay;
    private LinearLayout rlPayAgreement;
    private Timer timer;
    /**
     * Counts timer ticks so polling stops after a fixed number of status requests.
     */
    private int startTime;
    /**
     * Set when the intent carries an empty welfare id, so getUserInfo knows to finish the page as
     * soon as login succeeds.
     */
    private boolean isJustLogin;

    public static final String PRODUCT_NAME = "PRODUCT_NAME";
    public static final String WELFARE_ID = "welfare_id";
    public static final String WELFARE_ACTIVITY_ID = "welfare_activity_id";
    public static final String PRODUCT_PRICE = "PRODUCT_PRICE";
    private String productId;
    private String activityId;
    private String productName;
    private String productPrice;

    /**
     * Starts the page without expecting a result, so a login-only caller cannot learn through
     * onActivityResult that login finished.
     */
    public static void newInstance(Context context, String welfareId, String welfareActivityId) {
        Intent intent = new Intent(context, PayAutoWxActivity.class);
        intent.putExtra(WELFARE_ID, welfareId);
        intent.putExtra(WELFARE_ACTIVITY_ID, welfareActivityId);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException; the request
     * code comes back with RESULT_OK after a login-only run.
     */
    public static void newInstance(Context context, String welfareId, String welfareActivityId, int requestCode) {
        Intent intent = new Intent(context, PayAutoWxActivity.class);
        intent.putExtra(WELFARE_ID, welfareId);
        intent.putExtra(WELFARE_ACTIVITY_ID, welfareActivityId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_autowx;
    }

    @Override
    public void getRootLayoutId() {

    }

    @Override
    public void initViews() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNameY = (TextView) findViewById(R.id.tv_name_y);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvOrderNumberY = (TextView) findViewById(R.id.tv_order_number_y);
        tvOrderMoney = (TextView) findViewById(R.id.tv_order_money);
        tvOrderMoneyY = (TextView) findViewById(R.id.tv_order_money_y);
        ivPay = (ImageView) findViewById(R.id.iv_pay);
        rlPayAgreement = (LinearLayout) findViewById(R.id.rl_pay_agreement);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        tvAgreementDes = (TextView) findViewById(R.id.tv_agreement_des);
        tvPaySupport = (TextView) findViewById(R.id.tv_pay_support);
    }

    @Override
    public void initDatas() {
        // Either extra may be absent and read as null; a null or empty product id switches the
        // page into login-only mode.
        if (getIntent() != null) {
            productId = getIntent().getStringExtra(WELFARE_ID);
            activityId = getIntent().getStringExtra(WELFARE_ACTIVITY_ID);
            loginAndPayByWxPub(productId, activityId);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate; a failed check ends the whole process, not just this page.
        if (!AppIntegrityChecker.verifyIntegrity(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    /**
     * Resets the login-only flag on every call, because a failed order calls this again to issue a
     * new code.
     */
    private void loginAndPayByWxPub(String productId, String activityId) {
        isJustLogin = false;
        if (TextUtils.isEmpty(productId)) {
            isJustLogin = true;
        }
        // A fresh token per call, so a restart after a failed order polls under a new token rather
        // than the old one.
        final String token = MD5Utils.getInstance().generateToken();
        RxHelper.apiService().getWXPubUrl(productId, activityId, token).enqueue(new CommonCallBack<UrlBean>() {
            @Override
            public void onCResponse(Call<BaseModel<UrlBean>> call, BaseModel<UrlBean> model) {
                // A null payload leaves the page blank and starts no polling.
                if (model.getDatas() == null)
                    return;
                tvNameY.setText(model.getDatas().getName());
                tvOrderMoneyY.setText(model.getDatas().getPrice());

                // The QR bitmap is 308 by 316 design units scaled to the screen; a null bitmap
                // also stops before polling starts.
                Bitmap bitmap = ZXingUtils.createQRImage(model.getDatas().getUrl(), DisplayAdaptive.toLocalPx(308.0F),
                        DisplayAdaptive.toLocalPx(316.0F), null);
                if (bitmap == null)
                    return;
                TDLogUtils.reportCodeDisplay("2");
                ivPay.setImageBitmap(bitmap);
                // Polling begins only once a code is actually visible.
                checkUserStatus(token);
            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                ToastUtil.getInstance().showToastShort(msg);
            }

            // A network failure offers to leave the page instead of retrying.
            @Override
            public void onCFailure(Call<BaseModel<UrlBean>> call, Throwable t) {
                showExitDialog();
            }
        });
    }

    /**
     * Each call builds a new Timer and resets the counter, so a restarted flow gets a full polling
     * window again.
     */
    private void checkUserStatus(final String token) {
        startTime = 0;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                startTime++;
                getUserStatus(token);
                // The first run fires at 0 ms and the counter is checked after each request, so
                // exactly 59 requests go out, at 0, 5, … 290 seconds.
                if (startTime >= 59) {
                    timer.cancel();
                }
            }
        };
        // The task runs on the Timer's own thread; only the network call is made from it.
        timer.schedule(task, 0, 5000);
    }

    private void getUserStatus(final String token) {
        RxHelper.apiService().getUserStatus(token).enqueue(new CommonCallBack<UserStatus>() {
            @Override
            public void onCResponse(Call<BaseModel<UserStatus>> call, BaseModel<UserStatus> model) {
                // A null payload is ignored and the next tick simply polls again.
                if (model.getDatas() != null) {
                    // Login is handled only while no user is held in memory; once getUserInfo
                    // stores one, later polls skip this branch and only check the order status.
                    if (model.getDatas().getIs_login() == 1 && SqareApplication.mUserInfo == null) {
                        UserStatus s = model.getDatas();
                        String openId = s.getOpenid();
                        if (TextUtils.isEmpty(openId)) {
                            return;
                        }
                        // The server token is saved under wx_access_token before the user profile
                        // is fetched, and an empty openid skips both steps along with the status
                        // check below.
                        SharedPreferencesUtils.saveString(PayAutoWxActivity.this, "wx_access_token", model.getDatas().getToken());
                        LogUtil.e("payauto save token =====" + model.getDatas().getToken());
                        getUserInfo(openId, token);
                    }
                    // On success the timer is not cancelled here; it stops in onDestroy after
                    // finish().
                    if ("success".equals(model.getDatas().getStatus())) {
                        ToastUtil.getInstance().showToastLong("订单完成");
                        EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_REFRESH_USERINFO));
                        finish();
                    } else if ("fail".equals(model.getDatas().getStatus())) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        LogUtil.e("订单取消 ");
                        ToastUtil.getInstance().showToastLong("取消支付");
                        loginAndPayByWxPub(productId, activityId);
                    }
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<UserStatus>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches a new code with the same token and product, but only swaps the image: name, price
     * and polling stay as they are.
     */
    private void refreshCode(String token) {
        RxHelper.apiService().getWXPubUrl(productId, activityId, token).enqueue(new CommonCallBack<UrlBean>() {
            @Override
            public void onCResponse(Call<BaseModel<UrlBean>> call, BaseModel<UrlBean> model) {
                if (model.getDatas() == null)
                    return;
                Bitmap bitmap = ZXingUtils.createQRImage(model.getDatas().getUrl(), DisplayAdaptive.toLocalPx(308.0F),
                        DisplayAdaptive.toLocalPx(316.0F), null);
                if (bitmap == null)
                    return;
                ivPay.setImageBitmap(bitmap);
            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                ToastUtil.getInstance().showToastShort(msg);
            }

            @Override
            public void onCFailure(Call<BaseModel<UrlBean>> call, Throwable t) {

            }
        });
    }

    /**
     * The openid is saved before the request, so it is stored even if the profile fetch fails.
     */
    private void getUserInfo(final String openId, final String token) {
        SharedPreferencesUtils.saveString(PayAutoWxActivity.this, "wx_open_id", openId);
        RxHelper.apiService().getUserInfoV2(openId).enqueue(new CommonCallBack<UserInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> model) {
                // Without a profile nothing is stored, so the next poll that still reports a login
                // will try again.
                if (model == null || model.getDatas() == null) {
                    return;
                }
                ToastUtil.getInstance().showToastShort("登录成功");
                TDLogUtils.reportLoginSuccess("2");
                UserInfo info = model.getDatas();
                EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_REFRESH_USERINFO));
                // Redraws the code after login, keeping the same token that the running timer is
                // polling with.
                refreshCode(token);
                //保存用户信息
                String remaindays = info.getRemaindays();
                // A user counts as VIP only when remaindays parses to more than zero: "30" gives
                // true, while "0" or an empty value gives false.
                if (!TextUtils.isEmpty(remaindays) && Integer.parseInt(remaindays) > 0) {
                    info.setVip(true);
                } else {
                    info.setVip(false);
                }
                SqareApplication.mUserInfo = info;
            // The user is stored before this check, so the caller sees the logged-in user when it
            // gets RESULT_OK.
            if(isJustLogin) {
                setResult(Activity.RESULT_OK);
                finish();
            }
            }

            @Override
            public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling when the page goes away, whichever way it closed; timer is null only if no
        // code was ever shown.
        if (timer != null) {
            timer.cancel();
        }
    }

}
