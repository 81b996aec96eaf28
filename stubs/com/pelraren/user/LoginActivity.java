package com.pelraren.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the user centre's login screen (action com.pelraren.user.login; see
 * UserCentreService): where a person signs in on the box. Here the box's own account is signed in
 * as soon as the screen opens, the user centre's callbacks hear of it, and the screen closes.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            UserCentreService.signIn();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
