package com.quadatec.accountauthsdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the LeTV account auth SDK's token cache, which no registry serves: the last tokens
 * as JSON (userid, access_token, refresh_token, nickname) in the app's preferences.
 */
public class UserInfoCache {
    private static final String PREFS = "letv_account_auth";
    private static final String KEY_TOKEN = "user_token";
    private static final UserInfoCache instance = new UserInfoCache();

    public static UserInfoCache getInstance() {
        return instance;
    }

    public void saveUserToken(Context context, String userId, String accessToken,
            String refreshToken, String nickname) {
        JSONObject token = new JSONObject();
        try {
            token.put("userid", userId);
            token.put("access_token", accessToken);
            token.put("refresh_token", refreshToken);
            token.put("nickname", nickname);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_TOKEN, token.toString()).apply();
    }

    public String getUserToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
