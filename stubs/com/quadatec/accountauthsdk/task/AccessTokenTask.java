package com.quadatec.accountauthsdk.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stand-in for the LeTV account server's access token request, which cannot be had: the server
 * answers that nobody is signed in (result 1006, the token is not accepted).
 */
public class AccessTokenTask extends AsyncTask<Void, Void, Void> {
    private final AccessTokenCallback callback;

    public interface AccessTokenCallback {
        void onResult(boolean success, int resultCode, String uid, String accessToken,
                String refreshToken);
    }

    public AccessTokenTask(Context context, String appid, String appsecret, String authCode, String redirectUri, AccessTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onResult(false, 1006, "", "", "");
    }
}
