package com.letv.tvos.intermodal.pay.listener;

/**
 * Stand-in for the LeTV pay SDK's pay result dialog listener, which no registry serves.
 */
public interface OnPayResultListener {
    void onResultConfirm(int action);

    void onResultCancel(int action, int errorCode, String errorMsg);
}
