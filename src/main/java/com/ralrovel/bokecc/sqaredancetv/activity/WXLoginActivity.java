/*
 * Signs a user in on a TV by showing a WeChat QR code, in one of two ways chosen in initDatas.
 * With the LOGIN_BY_WX_PUB extra, the server returns a URL that ZXing draws as a QR code. A Timer
 * then polls the login status with the same generated token and loads the user profile once the
 * server reports a login. Without that extra, a server-made signature starts the WeChat SDK's QR
 * auth, whose callbacks land in this activity's OAuthListener methods. The auth code from the SDK
 * goes to WeiXinUtils, which was given mHandler, and bindUser registers the result. Both paths
 * store the user in the static SqareApplication.mUserInfo, post a sticky refresh event and save
 * the token in SharedPreferences. A phone-login button offers a third route through
 * PhoneLoginActivity.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.model.EventBusBean;
import com.ralrovel.bokecc.sqaredancetv.net.CommonCallBack;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.TDLogUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.utils.WeiXinUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.ZXingUtils;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.UrlBean;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.UserStatus;
import com.ixdatia.datasdk.model.WXAccessTokenModel;
import com.ixdatia.datasdk.model.WXSignatureModel;
import com.ixdatia.datasdk.utils.MD5Utils;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import np.AppIntegrityChecker;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 微信扫码登录
 */
public class WXLoginActivity extends BaseActivity implements OAuthListener {
    String TAG = getClass().getSimpleName();
    public static final String LOGIN_BY_WX_PUB = "loginByWxPub";
    public static final String WELFARE_ID = "welfare_id";
    public static final String WELFARE_ACTIVITY_ID = "welfare_activity_id";

    private IDiffDevOAuth oauth;
    private ImageView mImageQrcode;
    private TextView tvProtocol4;
    private TextView tvProtocol2;

    private WeiXinUtils weiXinUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the integrity check fails, the process is ended before any layout or login work
        // runs.
        if(!AppIntegrityChecker.isIntact(this)){
            System.exit(0);
            this.finish();
            return;
        }

    }

    /**
     * Context must be an Activity because of the cast below, or a ClassCastException is thrown;
     * the result comes back to that activity under requestCode.
     */
    public static void newInstanceByWxPub(Context context , String productId , String activityId , int requestCode){
        Intent intent = new Intent(context , WXLoginActivity.class);
        intent.putExtra(LOGIN_BY_WX_PUB , LOGIN_BY_WX_PUB);
        intent.putExtra(WELFARE_ID , productId);
        intent.putExtra(WELFARE_ACTIVITY_ID , activityId);
        ((Activity)context).startActivityForResult(intent , requestCode);
    }

    public static void newInstanceByWxPub(Context context , String productId , String activityId){
        Intent intent = new Intent(context , WXLoginActivity.class);
        intent.putExtra(LOGIN_BY_WX_PUB , LOGIN_BY_WX_PUB);
        intent.putExtra(WELFARE_ID , productId);
        intent.putExtra(WELFARE_ACTIVITY_ID , activityId);
        context.startActivity(intent);
    }

    public static void newInstanceByWxPubLogin(Context context){
        Intent intent = new Intent(context , WXLoginActivity.class);
        intent.putExtra(LOGIN_BY_WX_PUB , LOGIN_BY_WX_PUB);
        context.startActivity(intent);
    }
    /**
     * The cast requires an Activity context; with no WELFARE_ID extra, loginAndPayByWxPub treats
     * the session as login only.
     */
    public static void newInstanceByWxPubLogin(Context context,int requestCode){
        Intent intent = new Intent(context , WXLoginActivity.class);
        intent.putExtra(LOGIN_BY_WX_PUB , LOGIN_BY_WX_PUB);
        ((Activity)context).startActivityForResult(intent , requestCode);
    }

    public static final String INT_PAY_CHANGE = "vip_change";
    /**
     * A non-empty changeVip value is read into mChangeNet by initViews, and after bindUser
     * succeeds it sends the user on to ChangeVipActivity instead of setting a result.
     */
    public static void newInstanceByWxPubLoginWithChangeVip(Context context,String changeVip){
        Intent intent = new Intent(context , WXLoginActivity.class);
        intent.putExtra(LOGIN_BY_WX_PUB , LOGIN_BY_WX_PUB);
        intent.putExtra(INT_PAY_CHANGE , changeVip);
        context.startActivity(intent);
    }

    /**
     * Fetches the appid, scope, nonce, timestamp and sign from the server for the SDK; an empty
     * body, missing data or a network failure all show the exit dialog instead of a QR code.
     */
    private void auth(){
        RxHelper.apiService().getSignature().enqueue(new Callback<BaseModel<WXSignatureModel>>() {
            @Override
            public void onResponse(Call<BaseModel<WXSignatureModel>> call, Response<BaseModel<WXSignatureModel>> response) {
                if(response != null && response.body() != null && response.body().getDatas() != null){
                    WXSignatureModel signatureModel = response.body().getDatas();
                    setOauth(signatureModel);
                }else{
                    showExitDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseModel<WXSignatureModel>> call, Throwable t) {
                showExitDialog();
            }
        });
    }

    /**
     * Any earlier SDK session is stopped and its listeners removed first, so this activity is the
     * only listener for the new one. oauth must already exist, which initViews arranges. The
     * boolean result is only logged.
     */
    private void setOauth(WXSignatureModel signatureModel) {
        oauth.stopAuth();
        oauth.removeAllListeners();
        boolean authRet = oauth.auth(signatureModel.getAppid(), signatureModel.getScope(), signatureModel.getNoncestr(), signatureModel.getTimestamp(), signatureModel.getSign(),WXLoginActivity.this);
        Log.d(TAG, "authRet = " + authRet);

    }


    @Override
    public void onQrcodeScanned() {
        Log.e(TAG, "onQrcodeScanned: -------");
    }

    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {
        Log.d(TAG, "onAuthGotQrcode: ------ " + (bytes == null ? 0 : bytes.length));
        loadingProBar.setVisibility(View.GONE);
        TDLogUtils.reportCodeDisplay("1");
        if (bytes != null && bytes.length > 0) {
            mImageQrcode.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            mImageQrcode.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_normal));
        }
    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {
        Log.e(TAG, "onAuthFinish: -------  code = " + oAuthErrCode.getCode());
        int code = oAuthErrCode.getCode();
        if (code == 0) {
            weiXinUtils.getUserInfo(s);
        } else if (code == -4) {
            Toast.makeText(this, "取消授权", Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
        }
    }


    private String nonceStr = "noncestr";

    private String genNonceStr() {
        Random random = new Random(System.currentTimeMillis());
        String merage = "YOUR_WX_APP_ID" + random.nextInt(10000) + System.currentTimeMillis();
        nonceStr = MD5Utils.getMD5(merage);
        return nonceStr;
    }

    String timestamp = "";

    private String genTimestamp() {
        timestamp = Long.toString(System.currentTimeMillis());
        return timestamp;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Receives results posted by WeiXinUtils; each case reads a Serializable or an "errmsg" string
     * from the message's Bundle.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (msg.getData().getSerializable("tokenmodel") != null) {
                        WXAccessTokenModel accessToken = (WXAccessTokenModel) msg.getData().getSerializable("tokenmodel");
                        Log.d(TAG, "handleMessage: ---- CODE_GET_ACCESS_TOKEN_CODE received");

                    } else {
                        Toast.makeText(WXLoginActivity.this, msg.getData().getString("errmsg"), Toast.LENGTH_LONG).show();
                        finish();
                    }
                    break;
                // A present UserInfo is registered through bindUser; otherwise the error text is
                // shown and the activity closes.
                case 4://获取用户信息
                    if (msg.getData().getSerializable("userinfo") != null) {
                        final UserInfo userInfo = (UserInfo) msg.getData().getSerializable("userinfo");
                        bindUser(userInfo);
                    } else {
                        Toast.makeText(WXLoginActivity.this, msg.getData().getString("errmsg"), Toast.LENGTH_LONG).show();
                        finish();
                    }
                    break;
                case 273:
                    // The activity closes only when an error text is present; an empty message is
                    // ignored.
                    if (!TextUtils.isEmpty(msg.getData().getString("errmsg"))){
                        Toast.makeText(WXLoginActivity.this, msg.getData().getString("errmsg"), Toast.LENGTH_LONG).show();
                        finish();
                    }
                    break;
                case 272:
                    WXLoginActivity.this.finish();
                    break;
            }
        }
    };

    /**
     * The open id and uid are saved before the request, so they persist even if the bind fails. On
     * a response, mUserInfo, the sticky refresh event and the access token are updated only when
     * data came back. The activity closes in every case, whether it goes on to ChangeVipActivity
     * or sets result 1. onErrorMessage shows the server text and closes without setting a result.
     */
    private void bindUser(final UserInfo userInfo) {
        SharedPreferencesUtils.saveString(this, "wx_open_id", userInfo.getOpenid());
        SharedPreferencesUtils.saveString(this, "wx_un_id", userInfo.getUid());
        RxHelper.apiService().bindUser(userInfo.getOpenid(), userInfo.getUnionid(), userInfo.getNickname(), userInfo.getHeadimgurl()).enqueue(new CommonCallBack<UserInfo>() {

            @Override
            public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> body) {
                if (body != null && body.getDatas() != null) {
                    SqareApplication.mUserInfo = body.getDatas();
                    ToastUtil.getInstance().showToastShort("登录成功");
                    TDLogUtils.reportLoginSuccess("1");
                    EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_REFRESH_USERINFO));
                    SharedPreferencesUtils.saveString(WXLoginActivity.this, "wx_access_token", body.getDatas().getToken());
                }
                if (!TextUtils.isEmpty(mChangeNet)) {
                    Intent intent = new Intent(WXLoginActivity.this, ChangeVipActivity.class);
                    startActivity(intent);
                } else {
                    setResult(1);
                }
                finish();
            }

            @Override
            public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {
                setResult(1);
                finish();
            }

            @Override
            public void onErrorMessage(int code, String msg) {
                super.onErrorMessage(code, msg);
                ToastUtil.getInstance().showToastShort(msg);
                finish();
            }
        });
    }

    /**
     * Created by checkUserStatus and cancelled either after the last poll or in onDestroy.
     */
    private Timer timer;

    /**
     * Cancels the status polling and the SDK auth so nothing fires after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (oauth != null) {
            oauth.stopAuth();
            oauth.removeAllListeners();
        }
    }

    private TextView mTvVipInfo;
    private Activity mActivity;
    /**
     * Counts polling runs; it is changed on the Timer's background thread.
     */
    private int startTime;
    /**
     * Taken from the INT_PAY_CHANGE extra in initViews and checked by bindUser to choose between
     * ChangeVipActivity and setResult(1).
     */
    private String mChangeNet;

    @Override
    public void getRootLayoutId() {
        setContentView(R.layout.activity_login_wx);
    }

    /**
     * This must run before initDatas, because setOauth and the handler path use the oauth and
     * weiXinUtils objects created here.
     */
    @Override
    public void initViews() {
        mChangeNet = getIntent().getStringExtra(INT_PAY_CHANGE);
        loadingProBar = findViewById(R.id.pb_loading);
        mTvVipInfo = findViewById(R.id.tv_vip_info);
        mActivity = this;
        tvProtocol2 = findViewById(R.id.tvProtocol2);
        tvProtocol4 = findViewById(R.id.tvProtocol4);
        mImageQrcode = findViewById(R.id.imgQrcode);

        oauth = DiffDevOAuthFactory.getDiffDevOAuth();
        weiXinUtils = new WeiXinUtils(WXLoginActivity.this, mHandler);
        initPhoneLogin();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadCache() {

    }

    private ProgressBar loadingProBar;
    private String productId;
    private String activityId;

    @Override
    public void initDatas() {
        super.initDatas();
        Intent intent = getIntent();
        // Any non-empty LOGIN_BY_WX_PUB value selects the server QR flow, and WELFARE_ID and
        // WELFARE_ACTIVITY_ID may be null. Without that extra, the SDK auth flow starts.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(LOGIN_BY_WX_PUB))){
            productId = getIntent().getStringExtra(WELFARE_ID);
            activityId = getIntent().getStringExtra(WELFARE_ACTIVITY_ID);
            loginAndPayByWxPub(productId , activityId);
        }else {
            auth();
        }
    }

    /**
     * Set when productId is empty; only then does getUserInfo close the activity with RESULT_OK
     * after login, while a purchase session stays open.
     */
    private boolean isJustLogin;
    /**
     * 公众号扫码登录 支持扫码支付和直接登录
     * @param productId
     * @param activityId
     */
    private void loginAndPayByWxPub(String productId , String activityId){
        isJustLogin = false;
        if (TextUtils.isEmpty(productId))
            isJustLogin = true;
        // The same token is sent with the URL request and later with every status poll, so the
        // server can tie the scan to this screen.
        final String token = com.ralrovel.bokecc.sqaredancetv.utils.MD5Utils.getInstance().generateToken();
       RxHelper.apiService().getWXPubUrl(productId,activityId, token).enqueue(new CommonCallBack<UrlBean>() {
           @Override
           public void onCResponse(Call<BaseModel<UrlBean>> call, BaseModel<UrlBean> body) {
               if (body.getDatas() != null) {
                   // Before layout the view size is 0, so fixed sizes scaled by DisplayAdaptive
                   // are used for the bitmap.
                   int width = mImageQrcode.getWidth();
                   int height = mImageQrcode.getWidth();
                   if (width == 0 || height == 0) {//生成图片防止空
                       width = DisplayAdaptive.toLocalPx(758);
                       height = DisplayAdaptive.toLocalPx(766);
                   }
                   Bitmap qrImage = ZXingUtils.createQRImage(body.getDatas().getUrl(), width, height, null);
                   // If ZXing cannot draw the URL, the spinner stays and polling never starts.
                   if (qrImage == null){
                       return;
                   }
                   loadingProBar.setVisibility(View.GONE);
                   mImageQrcode.setImageBitmap(qrImage);
                   TDLogUtils.reportCodeDisplay("2");
                   // Polling starts only after a QR code is actually shown.
                   checkUserStatus(token);
               }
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
     * Runs the first poll at once and then one every 5000 ms. startTime reaches 59 on the run at
     * 58 × 5 = 290 s, which still sends its request and then cancels, so there are 59 polls over
     * about five minutes. A second call would replace timer without cancelling the old one.
     */
    private void checkUserStatus(String token) {
        // 轮询服务器
        startTime = 0;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                startTime++;
                getUserStatus(token);
                if (startTime >= 59) {
                    timer.cancel();
                }
            }
        };
        timer.schedule(task, 0, 5000);
    }

    private void getUserStatus(String token) {
        RxHelper.apiService().getUserStatus(token).enqueue(new CommonCallBack<UserStatus>() {
            @Override
            public void onCResponse(Call<BaseModel<UserStatus>> call, BaseModel<UserStatus> body) {
                // Acts only when the server reports is_login == 1 and no user is stored yet, so
                // once mUserInfo is set, later polls are ignored. A login without an open id is
                // skipped and picked up by a later poll.
                if (body.getDatas() != null && body.getDatas().getIs_login() == 1 && SqareApplication.mUserInfo == null) {
                    UserStatus datas = body.getDatas();
                    if (TextUtils.isEmpty(datas.getOpenid())) {
                        return;
                    }
                    SharedPreferencesUtils.saveString(WXLoginActivity.this, "wx_access_token", body.getDatas().getToken());
                    LogUtil.e("wxlogin save token");
                    getUserInfo(datas.getOpenid(), token);
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<UserStatus>> call, Throwable t) {

            }

        });
    }

    /**
     * Rebuilds the QR image at fixed scaled sizes for the stored productId and activityId with the
     * given token; it does not restart polling.
     */
    private void refreshCode(final String token){
        int   width = DisplayAdaptive.toLocalPx(308);
          int height = DisplayAdaptive.toLocalPx(316);
        RxHelper.apiService().getWXPubUrl(productId,activityId ,token).enqueue(new CommonCallBack<UrlBean>() {
            @Override
            public void onCResponse(Call<BaseModel<UrlBean>> call, BaseModel<UrlBean> body) {
                if (body.getDatas() != null) {
                    Bitmap qrImage = ZXingUtils.createQRImage(body.getDatas().getUrl(), width, height, null);
                    if (qrImage == null){
                        return;
                    }
                    loadingProBar.setVisibility(View.GONE);
                    mImageQrcode.setImageBitmap(qrImage);
                }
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
     * Stores the open id, then loads the profile. remaindays decides the VIP flag: "3" gives true,
     * while "0" or an empty value gives false. A non-numeric value makes Integer.parseInt throw.
     */
    private void getUserInfo(final String openId, String token) {
        SharedPreferencesUtils.saveString(this, "wx_open_id", openId);
        RxHelper.apiService().getUserInfoV2(openId).enqueue(new CommonCallBack<UserInfo>() {
            @Override
            public void onCResponse(Call<BaseModel<UserInfo>> call, BaseModel<UserInfo> body) {
                if (body != null && body.getDatas() != null) {
                    ToastUtil.getInstance().showToastShort("登录成功");
                    TDLogUtils.reportLoginSuccess("2");
                    SqareApplication.mUserInfo = body.getDatas();
                    UserInfo datas = body.getDatas();
                    String remaindays = datas.getRemaindays();
                    if (!TextUtils.isEmpty(remaindays) && Integer.parseInt(remaindays) > 0) {
                        datas.setVip(true);
                    } else {
                        datas.setVip(false);
                    }
                    SqareApplication.mUserInfo = datas;
                    EventBus.getDefault().postSticky(new EventBusBean(EventBusBean.EVENTBUS_REFRESH_USERINFO));
                    if (isJustLogin){
                        LogUtil.e(" finish ");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onCFailure(Call<BaseModel<UserInfo>> call, Throwable t) {

            }
        });
    }


    /**
     * Gives the phone-login button filled colours while it has remote focus and outlined colours
     * otherwise. Focus is requested so the button starts selected.
     */
    private void initPhoneLogin() {
        mTvVipInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mTvVipInfo.setBackgroundResource(R.drawable.shape_bg_corner_ff9800_r100);
                    mTvVipInfo.setTextColor(Color.parseColor("#FFffffff"));
                } else {
                    mTvVipInfo.setBackgroundResource(R.drawable.shape_stroke_9800_r100);
                    mTvVipInfo.setTextColor(Color.parseColor("#FFff9800"));
                }
            }
        });
        mTvVipInfo.setOnClickListener(view -> {
            // Repeated quick presses are dropped so only one PhoneLoginActivity is opened.
            if(Utils.isFastClick()){
                return;
            }
            // Request code 293 is matched in onActivityResult.
            startActivityForResult(new Intent(mActivity,PhoneLoginActivity.class), 293);
        });
        mTvVipInfo.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful phone login closes this screen too; other results or request codes leave
        // the QR code showing.
        if (resultCode == RESULT_OK  && requestCode == 293){
            finish();
        }

    }

    public interface UserInfoChangeCallBack{
        void onUserInfoChange(UserInfo userInfo);
    }
}
