/*
 * Holds the SDK's service addresses as slices of one numeric table, turning each slice into a
 * String through a helper's decode call with an offset, length and key. The static fields are
 * decoded once during class initialisation, while some getters decode a separate slice on every
 * call. Most getters return a stored field only when a helper's flag check passes and return null
 * otherwise, so callers must handle null. The only mutable address is BaseUrl, which resetBaseUrl
 * replaces for all later getBaseUrl calls.
 */
package com.ixdatia.datasdk.app;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

/**
 * 常量
 */
public class Constants {
    // Encoded string table; each value below is decoded from a slice (offset, length, key) of it.
    private static final short[] encoded = {
            1259, 1257, 1252, 1252, 1258, 1257, 1259, 1251, 1191, 1255, 1276, 1276, 1239, 1254, 1255, 1276, 1249, 1262, 1265,
            2780, 2752, 2752, 2756, 2759, 2702, 2715, 2715, 2693, 2694, 2695, 2714, 2689, 2701, 2714, 2700, 2691, 2714, 2689, 2702, 2693, 2694, 2695, 2692,
            2700, 2715,
            1849, 1829, 1829, 1825, 1826, 1899, 1918, 1918, 1840, 1840, 1919, 1829, 1840, 1855, 1846, 1845, 1854, 1828, 1919, 1842, 1854, 1852, 1899, 1888,
            1891, 1890, 1889, 1897, 1918,
            3279, 3283, 3283, 3287, 3284, 3229, 3208, 3208, 3270, 3287, 3278, 3209, 3268, 3287, 3220, 3217, 3209, 3272, 3283, 3283, 3209, 3268, 3278, 3269,
            3273, 3283, 3281, 3209, 3273, 3266, 3283, 3229, 3222, 3221, 3220, 3223, 3231, 3208,
            936, 948, 948, 944, 947, 1018, 1007, 1007, 948, 932, 940, 943, 935, 1006, 948, 929, 942, 935, 932, 943, 949, 1006, 931, 943, 941, 1007,
            1736, 1748, 1748, 1744, 1747, 1690, 1679, 1679, 1748, 1732, 1740, 1743, 1735, 1748, 1733, 1747, 1748, 1678, 1748, 1729, 1742, 1735, 1732, 1743,
            1749, 1678, 1731, 1743, 1741, 1679,
            2131, 2127, 2127, 2123, 2049, 2068, 2068, 2127, 2143, 2135, 2132, 2140, 2069, 2136, 2123, 2056, 2061, 2069, 2132, 2127, 2127, 2069, 2136, 2130,
            2137, 2133, 2127, 2125, 2069, 2133, 2142, 2127, 2068,
            2166, 2166, 2105, 2147, 2166, 2169, 2160, 2163, 2168, 2146, 2105, 2164, 2168, 2170,
            2751, 2749, 2749, 2730,
            1467, 1447, 1447, 1443, 1440, 1513, 1532, 1532, 1458, 1443, 1466, 1533, 1444, 1462, 1466, 1451, 1466, 1469, 1533, 1442, 1442, 1533, 1456, 1468,
            1470, 1532,
            1544, 1556, 1556, 1552, 1626, 1615, 1615, 1617, 1618, 1619, 1614, 1621, 1625, 1614, 1617, 1619, 1616, 1614, 1617, 1618, 1622, 1615, 1556, 1540,
            1614, 1556, 1537, 1550, 1543, 1540, 1551, 1557, 1614, 1539, 1551, 1549, 1615, 1537,
            2413, 2415, 2402, 2402, 2412, 2415, 2413, 2405, 2337, 2401, 2426, 2426, 2385, 2400, 2401, 2426, 2407, 2408, 2423,
            1054, 1054, 1105, 1035, 1054, 1041, 1048, 1051, 1040, 1034, 1105, 1052, 1040, 1042,
            2358, 2346, 2346, 2350, 2349, 2404, 2417, 2417, 2367, 2350, 2359, 2416, 2345, 2363, 2359, 2342, 2359, 2352, 2416, 2351, 2351, 2416, 2365, 2353,
            2355, 2417
    };
    /**
     * The slices are contiguous: this one starts at 201, where LogUrl_Cibn's 168 + 33 ends, and
     * URL_HTTPS_88 then starts at 215 = 201 + 14.
     */
    public static final String IXDATIA_HOST = GuardedCallHelpers.decode(encodedData(), 201, 14, 2071);
    public static final String URL_HTTPS_88 = CastHelper.decode(encodedData(), 215, 4, 2693);
    private static final String AliCallBackUrl = DelegateHelper.decode(encodedData(), 0, 19, 1160);
    /**
     * Non-final so that resetBaseUrl can overwrite the sibling BaseUrl; these fields are still set
     * only once, at class initialisation.
     */
    private static String BaseDebugUrl = AppHelper.decode(encodedData(), 19, 26, 2740);
    private static String BaseUrl = DownloaderHelper.decode(encodedData(), 45, 29, 1873);
    private static String BaseUrl_Cibn = LogRequestUtils.decode(encodedData(), 74, 38, 3239);
    private static String LogUrl = GuardedCallHelpers.decode(encodedData(), 112, 26, 960);
    private static String LogUrlDebug = AppHelper.decode(encodedData(), 138, 30, 1696);
    private static String LogUrl_Cibn = UiBridge.decode(encodedData(), 168, 33, 2107);
    private static final String WXBaseUrl = LogRequestUtils.decode(encodedData(), 219, 26, 1491);

    /**
     * A public, mutable one-element array decoded from offsets 245 to 282; its contents can be
     * changed by any caller.
     */
    public static String[] URL_IPS = {
            StringDecoder.decode(encodedData(), 245, 38, 1632)
    };

    /**
     * When the flag check passes, this parses a decoded string with Float.valueOf and prints it; a
     * string that is not a number makes Float.valueOf throw NumberFormatException.
     */
    public Constants() {
        if (CastHelper.flag() >= 0) {
            Float f = Float.valueOf(ViewCallHelper.decode("3yCrn5nKohPUmi5xJC"));
            System.out.println(f);
        }
    }

    public static String getWXBaseUrl() {
        // Decodes offsets 316 to 341, a different slice from the one the WXBaseUrl field was built
        // from at 219.
        return StringDecoder.decode(encodedData(), 316, 26, 2398);
    }

    public static String getCIBNBaseUrl() {
        return cibnBaseUrlValue();
    }

    public static String getCIBNLogUrl() {
        return cibnLogUrlValue();
    }

    public static String getIxdatiaHost() {
        // Decodes its own slice on every call instead of returning IXDATIA_HOST.
        return LogRequestHelper.decode(encodedData(), 302, 14, 1151);
    }

    public static String getAliCallBackUrl() {
        // Builds the result in two parts: a helper-supplied prefix followed by the slice at 283 to
        // 301, which is separate from the AliCallBackUrl field at offset 0.
        StringBuilder tmp = new StringBuilder();
        String str = AppHelper.prefix();
        LogRequestUtils.append(tmp, str);
        short[] data = encodedData();
        str = CastHelper.decode(data, 283, 19, 2318);
        LogRequestUtils.append(tmp, str);
        return LogRequestUtils.asString(tmp);
    }

    public static String getLogUrl() {
        return logUrlValue();
    }


    public static String getBaseUrl() {
        return baseUrlValue();
    }

    public static String getBaseDebugUrl() {
        return baseDebugUrlValue();
    }

    /**
     * Stores the argument as given, null included; every later getBaseUrl call whose flag check
     * passes returns it instead of the decoded default.
     */
    public static void resetBaseUrl(String url) {
        BaseUrl = url;
    }

    /**
     * Static initialisation depends on this returning the table, so encoded must stay declared
     * above the decoded fields; otherwise the fields would be decoded while it is still null.
     */
    public static short[] encodedData() {
        if (LogRequestUtils.flag() > 0) {
            return encoded;
        }
        return null;
    }

    public static String logUrlValue() {
        // Requires a strictly positive flag, while the sibling base-URL getters accept zero.
        if (AppHelper.flag() > 0) {
            return LogUrl;
        }
        return null;
    }

    public static String baseUrlValue() {
        if (LogRequestUtils.flag() >= 0) {
            return BaseUrl;
        }
        return null;
    }

    public static String baseDebugUrlValue() {
        // Returns the field only for a negative flag, the reverse sign of the other value getters.
        if (DownloaderHelper.flag() < 0) {
            return BaseDebugUrl;
        }
        return null;
    }

    public static String cibnBaseUrlValue() {
        if (AppHelper.flag() >= 0) {
            return BaseUrl_Cibn;
        }
        return null;
    }

    public static String cibnLogUrlValue() {
        // Checks PlayerBridge's flag rather than AppHelper's, unlike cibnBaseUrlValue, so the two
        // CIBN getters can differ in which one returns null.
        if (PlayerBridge.flag() > 0) {
            return LogUrl_Cibn;
        }
        return null;
    }


}
