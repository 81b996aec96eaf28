package com.ralrovel.bokecc.sqaredancetv.net;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class NetUtils {
    /**
     * The params the SDK adds to every backend call: the signed-in user's token ("" when signed
     * out), read again on each call so a login or logout takes effect at once.
     */
    public static Map<String, String> getDataLibCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.loadWXToken(SqareApplication.getAppContext()));
        return params;
    }
}
