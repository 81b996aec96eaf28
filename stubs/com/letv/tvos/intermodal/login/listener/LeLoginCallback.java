package com.letv.tvos.intermodal.login.listener;

import com.letv.tvos.intermodal.login.model.UserInfo;

/**
 * Stand-in for the LeTV intermodal SDK's login callback, which no registry serves.
 */
public interface LeLoginCallback {
    void onLeLoginSuccess(UserInfo info);

    void onLeLoginFailure(int code, String message);
}
