package com.quadatec.accountauthsdk.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stand-in for the LeTV account server's user info request, which cannot be had: the server answers
 * that nobody is signed in (result 1006, the token is not accepted).
 */
public class UserInfoTask extends AsyncTask<Void, Void, Void> {
    private final UserInfoCallback callback;

    public interface UserInfoCallback {
        void onResult(boolean success, int resultCode, String userId, String nickname,
                String accessToken, String file300, String file200, String file70, String file50);
    }

    public UserInfoTask(Context context, String appid, String uid, String accessToken,
            UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onResult(false, 1006, "", "", "", "", "", "", "");
    }
}
