/*
 * Holds two strings decoded at class load from keyShorts, and a helper that puts a scheme prefix
 * in front of a URL that has neither known prefix.
 */
package com.ixdatia.datasdk.utils;

import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

public class StringUtil {

    private static final short[] keyShorts = {1389, 1393, 1393, 1397, 1398, 1343, 1322, 1322, 1812, 1800, 1800, 1804, 1862, 1875, 1875};

    /**
     * Both fields are computed during class initialization, so shortTable's gate must already be
     * positive then. The first takes 8 entries from index 0 and the second 7 from index 8, each
     * with its own key.
     */
    public static String HTTYS_KEY = LogRequestUtils.decode(shortTable(), 0, 8, 1285);
    public static String HTTY_KEY = LogRequestHelper.decode(shortTable(), 8, 7, 1916);

    public StringUtil() {
        if (PlayerBridge.guardValue() <= 0) {
            Long parsed = Long.valueOf(DelegateHelper.decodeText("w7Lbp2ZtUB01M4nleay"));
            System.out.println(parsed);
        }
    }

    public static String addUrlScheme(String url) {
        // Empty input as PlayerBridge.isEmpty judges it comes back unchanged, as does input
        // starting with either prefix. Anything else gets getHttpPrefix's value in front, so
        // "host/path" becomes that prefix followed by "host/path".
        if (PlayerBridge.isEmpty(url)) return url;
        boolean startsWithHttp = ViewCallHelper.startsWith(url, ObjectCastHelper.getHttpPrefix());
        if (startsWithHttp) return url;
        boolean startsWithHttps = ViewCallHelper.startsWith(url, PlayerBridge.getHttpsPrefix());
        if (startsWithHttps) return url;
        StringBuilder sb = new StringBuilder();
        LogRequestUtils.append(sb, ObjectCastHelper.getHttpPrefix());
        LogRequestUtils.append(sb, url);
        String result = LogRequestUtils.build(sb);

        return result;
    }

    public static short[] shortTable() {
        if (DelegateHelper.guardValue() > 0) {
            return keyShorts;
        }
        return null;
    }
}
