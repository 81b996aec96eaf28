package com.ralrovel.bokecc.sqaredancetv.utils;

import com.ixdatia.liblog.app.TDAction;
import com.ixdatia.liblog.app.TDLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Named TV events, handed to the log SDK's listener as ACTION_EVENT_TV with their event_id.
 */
public class TDLogUtils {

    public static void reportEventTv(Map<String, String> params) {
        TDLog.get().getInitListener().onAction(TDAction.ACTION_EVENT_TV, new HashMap<>(params));
    }

    public static void reportEvent(String eventId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        reportEventTv(map);
    }

    /**
     * A login QR code was shown; type 1 is the WeChat SDK code, 2 the public-account code.
     */
    public static void reportCodeDisplay(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", "e_login_code_sw");
        map.put("p_type", type);
        reportEventTv(map);
    }

    /**
     * A login succeeded; type as for reportCodeDisplay.
     */
    public static void reportLoginSuccess(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", "e_login_success");
        map.put("p_type", type);
        reportEventTv(map);
    }
}
