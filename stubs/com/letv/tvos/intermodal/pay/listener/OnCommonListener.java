package com.letv.tvos.intermodal.pay.listener;

/**
 * Stand-in for the LeTV pay SDK's notice dialog listener, which no registry serves: the dialog's
 * request id comes back with the button pressed.
 */
public interface OnCommonListener {
    void onConfirm(int requestId);

    void onCancel(int requestId);
}
