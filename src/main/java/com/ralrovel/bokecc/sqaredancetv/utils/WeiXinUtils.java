/*
 * Signs a user in with WeChat in two chained network steps and reports each outcome to the Handler
 * passed to the constructor. The constructor registers the app with the WeChat SDK.
 * getUserInfo(code) trades the authorization code for an access token, saves it, and then calls
 * getUserInfo(token, openid), which saves the profile and posts it. Each result is a Message whose
 * what names the step and whose Bundle carries either "userinfo" or "errmsg". Request failures
 * arrive as CODE_ERROR instead.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.WXAccessTokenModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiXinUtils {
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    /**
     * These are the what values of posted messages: 3 for the token step and 4 for the profile
     * step.
     */
    public static final int CODE_GET_ACCESS_TOKEN_CODE = 3;
    public static final int CODE_GET_USERINFO = 4;

    public static final int CODE_CLOSE = 0x110;
    public static final int CODE_ERROR = 0x111;

    /**
     * Static, so one SDK instance is shared by every WeiXinUtils; it stays null if creation threw,
     * and both getUserInfo methods then try registering again.
     */
    public static IWXAPI mApi;
    private ProgressDialog mProgressDialog;

    String TAG = WeiXinUtils.class.getSimpleName();
    private Context mContext;
    private Activity mActivity;
    private Handler mHandler;
    private int mCode = -1;

    public WeiXinUtils(Activity activity, Handler handler) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mHandler = handler;
        regToWx(mContext);
    }

    /**
     * SDK exceptions are printed and swallowed, so registration failure never reaches the caller
     * or the handler.
     */
    private void regToWx(Context context) {
        try {
            // The constructor passes the application context here, so later re-registration and
            // preference saves use it rather than the Activity.
            mContext = context;
            mApi = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID, true);
            // 将该app注册到微信
            mApi.registerApp(WEIXIN_APP_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getUserInfo(String code) {
        Log.e(TAG, "getUserInfo: ---------------------");
        if (mApi == null) {
            regToWx(mContext);
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("appid", "YOUR_WEIXIN_APP_ID");
        param.put("secret", "YOUR_WEIXIN_APP_SECRET");
        param.put("code", code);
        param.put("grant_type", "authorization_code");
        // This is the authorization_code exchange. The request runs asynchronously and its outcome
        // reaches the caller only through mHandler.
        ApiClient.getInstance(null).getWXBasicService().getAccessToken(param).enqueue(new Callback<WXAccessTokenModel>() {
            @Override
            public void onResponse(Call<WXAccessTokenModel> call, Response<WXAccessTokenModel> response) {
                // An empty response is reported to the handler as an access token error.
                if (response == null || response.body() == null) {
                    sendError(CODE_GET_ACCESS_TOKEN_CODE, "未知错误！");
                    return;
                }
                WXAccessTokenModel wxAccessToken = response.body();
                Message msg = new Message();
                Bundle bd = new Bundle();
                //如果出错，直接输出错误吗
                if (TextUtils.isEmpty(wxAccessToken.getAccess_token())) {
                    bd.putString("errmsg", TextUtils.isEmpty(wxAccessToken.getErrmsg()) ? "未知错误！" : wxAccessToken.getErrmsg());
                    msg.setData(bd);
                    msg.what = CODE_GET_ACCESS_TOKEN_CODE;
                    mHandler.sendMessage(msg);
                } else {
                    // On success nothing is posted yet: the profile request is started and the
                    // token model is stored as JSON, so the caller hears back only from the second
                    // step.
                    getUserInfo(wxAccessToken.getAccess_token(), wxAccessToken.getOpenid());
                    android.util.Log.d(TAG, "onResponse:  save wxToken");
                    SharedPreferencesUtils.saveWXToken(mContext, JSON.toJSONString(wxAccessToken));
                }
            }

            @Override
            public void onFailure(Call<WXAccessTokenModel> call, Throwable t) {
                // Request failures use CODE_ERROR rather than the step's own what, so only the
                // message text tells which step failed.
                sendError(CODE_ERROR, "getAccessToken-请求出错！");
            }
        });
    }

    public void getUserInfo(String access_token, String openid) {
        if (mApi == null) {
            regToWx(mContext);
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("access_token", access_token);
        param.put("openid", openid);
        ApiClient.getInstance(null).getWXBasicService().getUserInfo(param).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response == null || response.body() == null) {
                    sendError(CODE_GET_USERINFO, "未知错误！");
                    return;
                }
                UserInfo wxUserInfoModel = response.body();
                Message msg = new Message();
                Bundle bd = new Bundle();
                // A profile with no errmsg counts as success: it is stored as JSON and passed
                // whole under "userinfo". Both branches post CODE_GET_USERINFO, so the handler
                // must check which key the Bundle holds.
                if (TextUtils.isEmpty(wxUserInfoModel.getErrmsg())) {
                    bd.putSerializable("userinfo", wxUserInfoModel);
                    android.util.Log.d(TAG, "onResponse: -- save wxUserInfo = " + JSON.toJSONString(wxUserInfoModel));
                    SharedPreferencesUtils.saveWXUserInfo(mContext, JSON.toJSONString(wxUserInfoModel));
                } else {
                    bd.putString("errmsg", TextUtils.isEmpty(wxUserInfoModel.getErrmsg()) ? "未知错误！" : wxUserInfoModel.getErrmsg());
                }
                msg.setData(bd);
                msg.what = CODE_GET_USERINFO;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                sendError(CODE_ERROR, "getUserInfo-请求出错！");
            }
        });
    }

    /** Tells the handler of a failure: errmsg under "errmsg", with the given what. */
    private void sendError(int what, String errmsg) {
        Message msg = new Message();
        Bundle bd = new Bundle();
        bd.putString("errmsg", errmsg);
        msg.setData(bd);
        msg.what = what;
        mHandler.sendMessage(msg);
    }
}
