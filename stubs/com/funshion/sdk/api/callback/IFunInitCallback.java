package com.funshion.sdk.api.callback;

/**
 * Stand-in for the Funshion pay SDK's init callback, which no registry serves.
 */
public interface IFunInitCallback {
    void onInitSuccess(String message);

    void onInitFailed(int code, String message);
}
