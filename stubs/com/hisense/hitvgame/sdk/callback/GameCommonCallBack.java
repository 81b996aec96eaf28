package com.hisense.hitvgame.sdk.callback;

/**
 * Stand-in for the Hisense SDK's value callback, which no registry serves.
 */
public interface GameCommonCallBack {
    void onSuccess(String value, int code);

    void onFailure(String errorMsg, int errorCode);
}
