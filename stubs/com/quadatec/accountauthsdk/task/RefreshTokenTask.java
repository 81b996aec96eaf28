package com.quadatec.accountauthsdk.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stand-in for the LeTV account server's refresh token request, which cannot be had: the server
 * answers that nobody is signed in (result 1006, the token is not accepted).
 */
public class RefreshTokenTask extends AsyncTask<Void, Void, Void> {
    private final RefreshTokenCallback callback;

    public interface RefreshTokenCallback {
        void onResult(boolean success, int resultCode, String uid, String accessToken,
                String refreshToken);
    }

    public RefreshTokenTask(Context context, String appid, String refreshToken, String uid, String redirectUri, RefreshTokenCallback callback) {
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
