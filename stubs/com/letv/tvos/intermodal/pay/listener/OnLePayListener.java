package com.letv.tvos.intermodal.pay.listener;

/**
 * Stand-in for the LeTV pay SDK's pay result listener, which no registry serves.
 */
public interface OnLePayListener {
    void onLePaySuccess();

    void onLePayFailure(int code, String message);
}
