package com.hisense.hitvgame.sdk.callback;

import android.os.Bundle;

/**
 * Stand-in for the Hisense SDK's account callback, which no registry serves.
 */
public interface GameCallBack {
    void onSuccess(Bundle bundle);

    void onFailure(String message, int code);
}
