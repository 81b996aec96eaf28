package com.letv.tvos.intermodal.pay.listener;

/**
 * Stand-in for the LeTV intermodal SDK's pay callback, which no registry serves.
 */
public interface LePayListener {
    void onLePaySuccess();

    void onLePayFailure(int code, String message);
}
