package com.quadatec.accountauthsdk;

import java.util.HashMap;

/**
 * Stand-in for the LeTV account auth SDK's settings and callbacks, which no registry serves: the
 * app's credentials and the callbacks GetUserInfoService answers through.
 */
public class LetvAccountAuthSDK {
    public static final String VERSION = "1.0";
    public static final int REQUEST_INFO = 0;
    public static final int REQUEST_TOP_INFO = 1;

    public static String appid;
    public static String appsecret;
    public static String redirect_uri;
    public static int REQUEST_INFO_TYPE = REQUEST_INFO;

    public static AccessTokenCallback mGetAccessTokenCallback;
    public static AccessTokenCallback mRefreshTokenCallback;
    public static UserInfoCallback mGetUserInfoCallback;

    public interface AccessTokenCallback {
        void onAccessTokenGot(int resultCode, String uid, String accessToken, String refreshToken);
    }

    public interface UserInfoCallback {
        void onUserInfoGot(int resultCode, HashMap<String, Object> userInfo);
    }
}
