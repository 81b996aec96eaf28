package com.hisense.hitvgame.sdk;

import com.hisense.hitvgame.sdk.callback.GameCallBack;
import com.hisense.hitvgame.sdk.callback.GameCommonCallBack;

/**
 * Stand-in for the Hisense TV game/pay SDK, which no registry serves. There is no Hisense account
 * or pay service here: nobody is signed in, login shows nothing, and no pay URL is given.
 */
public class HiTVGameSDK {
    private static HiTVGameSDK instance;

    public static synchronized HiTVGameSDK getInstance() {
        if (instance == null) {
            instance = new HiTVGameSDK();
        }
        return instance;
    }

    public void getSignonInfo(GameCallBack callBack) {
        callBack.onFailure("not signed in", -1);
    }

    public void login(GameCallBack callBack) {
    }

    public void getPayUrl(String order, GameCommonCallBack callBack) {
        callBack.onFailure("Hisense pay service not available", -1);
    }
}
