package com.funshion.sdk.api.callback;

/**
 * Stand-in for the Funshion pay SDK's order callback, which no registry serves.
 */
public interface IFunPayOrderCallback {
    void onPayOrderSuccess(String message);

    void onPayOrderCancel(int type);

    void onPayOrderFailed(int errorCode, String message);
}
