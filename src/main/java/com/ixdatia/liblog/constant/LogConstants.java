/*
 * Holds a fixed set of public string keys, each built during class initialization by taking a
 * slice of one shared table of short values and passing it to a static decode method on one of
 * several helper classes. The table is reached only through loadEncoded, whose result depends on
 * the state reported by DownloadCallHelper, so that state at initialization time decides what
 * every decode call receives. Fields are set once, top to bottom, and the constructor only parses
 * and prints a number when the state is not positive.
 */
package com.ixdatia.liblog.constant;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

/**
 * Callers use the static keys; creating an instance only runs the state check in the constructor.
 */
public class LogConstants {

    // Must be initialized before the constants below, which are decoded from it.
    private static final short[] encoded = {1728, 1738, 1735, 1468, 1459, 1462, 1466, 1457, 1451, 1408,
            1458, 1456, 1467, 1450, 1459, 1466, 628, 632, 634, 634, 626, 633, 611, 584, 611, 626, 623, 611, 1634,
            1630, 1644, 1646, 1637, 1652, 1645, 1636, 1516, 1488, 1535, 1518, 1512, 1514, 1752, 1764, 1739, 1754,
            1756, 1758, 1764, 1749, 1754, 1750, 1758, 3034, 3019, 3031, 3034, 1496, 1481, 1486, 1501, 1480, 1493,
            1491, 1490, 2388, 2397, 2388, 2396, 2388, 2399, 2373, 2414, 2395, 2370, 2398, 2399, 2507, 2498, 2507,
            2499, 2507, 2496, 2522, 2545, 2496, 2511, 2499, 2507, 708, 717, 718, 718, 717, 725, 765, 727, 715, 710,
            2293, 2273, 2290, 2301, 2296, 1112, 1100, 1105, 1107, 1121, 1101, 1105, 1099, 1100, 1117, 1115, 2000,
            2025, 2011, 2009, 2002, 1987, 2010, 2003, 1673, 1712, 1695, 1678, 1672, 1674, 879, 854, 895, 864, 877,
            2512, 2525, 2521, 2524, 2535, 2509, 2513, 2524, 1166, 1161, 1208, 1171, 1166, 1162, 1154, 1810, 1807,
            1822, 1814, 1828, 1807, 1794, 1803, 1822, 1488, 1502, 1474, 1230, 1216, 1244, 1234, 1226, 1239, 1217,
            3235, 3245, 3249, 3223, 3238, 3241, 3237, 3245, 2171, 2173, 2160, 1632, 1649, 1655, 1653, 2420, 2405,
            2403, 2401, 2395, 2414, 2423, 2411, 2410, 940, 949, 952, 1643, 1655, 1658, 1634, 1604, 1645, 1650, 1663,
            2248, 2263, 2251, 2257, 2252, 2257, 2263, 2262, 1310, 1281, 1309, 1308, 1295, 1280, 1285, 2120, 2124,
            2136, 2135, 2128, 2141, 1595, 1599, 1571, 1598, 1557, 1598, 1571, 1575, 1583, 2373, 2369, 2397, 2368,
            2411, 2368, 2381, 2372, 2385, 1640, 1663, 1657, 1651, 1652, 1660, 1653, 619, 636, 634, 618, 624, 637,
            2942, 2921, 2922, 2921, 2942, 2942, 2921, 2942, 2899, 2940, 2925, 2923, 2921, 2899, 2917, 2920, 2454,
            2433, 2434, 2454, 2433, 2455, 2444, 2576, 2567, 2564, 2576, 2567, 2577, 2570, 2572, 2573, 3092, 3083,
            3081, 3074, 3075, 3082, 3087, 3074, 1714, 1715, 1711, 1717, 1714, 1699, 1701, 2169, 2175, 2148, 2144,
            2158, 2149, 519, 512, 512, 540, 529, 2975, 2948, 2957, 2974, 2953, 2995, 2947, 2972, 2968, 2949, 2947,
            2946, 3128, 3107, 3108, 3132, 3129, 3114, 3109, 3104, 2015, 1987, 2009, 2014, 1999, 1993, 2961, 2966,
            2955, 2959, 2951, 3313, 3318, 3312, 3299, 3318, 3303, 3301, 3323, 3307, 3302, 1085, 1083, 1063, 1066,
            2795, 2810, 2802, 2799, 2803, 2814, 2795, 2810, 975, 980, 971, 978, 984, 978, 991, 1843, 1854, 1847,
            1826, 697, 678, 683, 1290, 1301, 1304, 1315, 1307, 1294, 1299, 1289, 1292, 2602, 2613, 2616, 2563,
            2600, 2597, 2604, 2617, 691, 693, 676, 695, 676, 1632, 1634, 1647, 1638, 1651, 586, 585, 597, 600,
            1778, 1762, 1761, 1772};

    /**
     * Every key below is built as decode(table, offset, length, number), and the slices are laid
     * end to end: each offset is the previous offset plus its length, for example 0 with length 3,
     * then 3 with length 13, then 16 with length 12, ending with offset 411 and length 4.
     */
    public final static String DATA_PARAM_CID = DownloaderHelper.decode(loadEncoded(), 0, 3, 1699);
    /**
     * The helper class and the last argument change from key to key, so each offset, length and
     * number must stay with its own field; moving a slice or swapping a helper changes the text
     * that field ends up holding.
     */
    public final static String DATA_PARAM_CLIENT_MODULE = GuardedCallHelpers.decode(loadEncoded(), 3, 13, 1503);
    public final static String DATA_PARAM_COMMENT_TEXT = UiBridge.decode(loadEncoded(), 16, 12, 535);
    public final static String DATA_PARAM_C_MODULE = CastHelper.decode(loadEncoded(), 28, 8, 1537);
    public final static String DATA_PARAM_C_PAGE = UiBridge.decode(loadEncoded(), 36, 6, 1423);
    public final static String DATA_PARAM_C_PAGE_NAME = LogRequestUtils.decode(loadEncoded(), 42, 11, 1723);
    /**
     * A short slice of four values, offsets 53 to 56, directly follows the eleven-value slice that
     * ends at 52.
     */
    public final static String DATA_PARAM_DUID = PlayerBridge.decode(loadEncoded(), 53, 4, 3006);
    public final static String DATA_PARAM_DURATION = GuardedCallHelper.decode(loadEncoded(), 57, 8, 1468);
    public final static String DATA_PARAM_ELEMENT_JSON = CastHelper.decode(loadEncoded(), 65, 12, 2353);
    public final static String DATA_PARAM_ELEMENT_NAME = GuardedCallHelper.decode(loadEncoded(), 77, 12, 2478);
    public final static String DATA_PARAM_FOLLOW_UID = ObjectCastHelper.decode(loadEncoded(), 89, 10, 674);
    public final static String DATA_PARAM_FRANK = GuardedCallHelpers.decode(loadEncoded(), 99, 5, 2195);
    public final static String DATA_PARAM_FROM_SOURCE = StringDecoder.decode(loadEncoded(), 104, 11, 1086);
    public final static String DATA_PARAM_F_MODULE = LogRequestHelper.decode(loadEncoded(), 115, 8, 1974);
    public final static String DATA_PARAM_F_PAGE = UiBridge.decode(loadEncoded(), 123, 6, 1775);
    public final static String DATA_PARAM_F_VID = PlayerBridge.decode(loadEncoded(), 129, 5, 777);
    public final static String DATA_PARAM_HEAD_UID = GuardedCallHelper.decode(loadEncoded(), 134, 8, 2488);
    public final static String DATA_PARAM_IN_TIME = ObjectCastHelper.decode(loadEncoded(), 142, 7, 1255);
    public final static String DATA_PARAM_ITEM_TYPE = LogRequestUtils.decode(loadEncoded(), 149, 9, 1915);
    public final static String DATA_PARAM_KEY = CastHelper.decode(loadEncoded(), 158, 3, 1467);
    public final static String DATA_PARAM_KEYWORD = DownloadCallHelper.decode(loadEncoded(), 161, 7, 1189);
    public final static String DATA_PARAM_KEY_NAME = GuardedCallHelper.decode(loadEncoded(), 168, 8, 3272);
    public final static String DATA_PARAM_OID = UiBridge.decode(loadEncoded(), 176, 3, 2068);
    public final static String DATA_PARAM_PAGE = LogRequestHelper.decode(loadEncoded(), 179, 4, 1552);
    public final static String DATA_PARAM_PAGE_JSON = UiBridge.decode(loadEncoded(), 183, 9, 2308);
    public final static String DATA_PARAM_PID = GuardedCallHelpers.decode(loadEncoded(), 192, 3, 988);
    public final static String DATA_PARAM_PLAY_VID = StringDecoder.decode(loadEncoded(), 195, 8, 1563);
    public final static String DATA_PARAM_POSITION = UiBridge.decode(loadEncoded(), 203, 8, 2232);
    public final static String DATA_PARAM_POSRANK = CastHelper.decode(loadEncoded(), 211, 7, 1390);
    public final static String DATA_PARAM_QUAN_ID = LogRequestUtils.decode(loadEncoded(), 218, 6, 2105);
    public final static String DATA_PARAM_QUIT_TIME = CastHelper.decode(loadEncoded(), 224, 9, 1610);
    public final static String DATA_PARAM_QUIT_TYPE = UiBridge.decode(loadEncoded(), 233, 9, 2356);
    public final static String DATA_PARAM_RECINFO = LogRequestHelper.decode(loadEncoded(), 242, 7, 1562);
    public final static String DATA_PARAM_RECSID = UiBridge.decode(loadEncoded(), 249, 6, 537);
    /**
     * The longest slice in the table, sixteen values from offset 255 through 270, so the next key
     * starts at 271.
     */
    public final static String DATA_PARAM_REFERRER_PAGE_ID = GuardedCallHelpers.decode(loadEncoded(), 255, 16, 2828);
    public final static String DATA_PARAM_REFRESH = DownloadCallHelper.decode(loadEncoded(), 271, 7, 2532);
    public final static String DATA_PARAM_REFRESH_NO = LogRequestUtils.decode(loadEncoded(), 278, 9, 2658);
    public final static String DATA_PARAM_RMODELID = DownloaderHelper.decode(loadEncoded(), 287, 8, 3174);
    public final static String DATA_PARAM_RSOURCE = GuardedCallHelpers.decode(loadEncoded(), 295, 7, 1728);
    public final static String DATA_PARAM_RTOKEN = CastHelper.decode(loadEncoded(), 302, 6, 2059);
    public final static String DATA_PARAM_RUUID = ObjectCastHelper.decode(loadEncoded(), 308, 5, 629);
    public final static String DATA_PARAM_SHARE_OPTION = LogRequestUtils.decode(loadEncoded(), 313, 12, 3052);
    public final static String DATA_PARAM_SHOWRANK = ObjectCastHelper.decode(loadEncoded(), 325, 8, 3147);
    public final static String DATA_PARAM_SOURCE = DownloadCallHelper.decode(loadEncoded(), 333, 6, 1964);
    public final static String DATA_PARAM_STIME = LogRequestUtils.decode(loadEncoded(), 339, 5, 3042);
    public final static String DATA_PARAM_STRATEGYID = GuardedCallHelpers.decode(loadEncoded(), 344, 10, 3202);
    public final static String DATA_PARAM_SUID = CastHelper.decode(loadEncoded(), 354, 4, 1102);
    public final static String DATA_PARAM_TEMPLATE = GuardedCallHelper.decode(loadEncoded(), 358, 8, 2719);
    public final static String DATA_PARAM_TOPIC_ID = GuardedCallHelpers.decode(loadEncoded(), 366, 7, 955);
    public final static String DATA_PARAM_TYPE = CastHelper.decode(loadEncoded(), 373, 4, 1863);
    public final static String DATA_PARAM_VID = LogRequestHelper.decode(loadEncoded(), 377, 3, 719);
    public final static String DATA_PARAM_VID_GROUP = ObjectCastHelper.decode(loadEncoded(), 380, 9, 1404);
    public final static String DATA_PARAM_VID_TYPE = DownloaderHelper.decode(loadEncoded(), 389, 8, 2652);
    public final static String DATA_PARAM_VPARA = CastHelper.decode(loadEncoded(), 397, 5, 709);
    /**
     * ViewCallHelper is used as a decoder only for this key, taking the five values at offsets 402
     * to 406.
     */
    public final static String DATA_PARAM_VTYPE = ViewCallHelper.decode(loadEncoded(), 402, 5, 1558);
    /**
     * DelegateHelper is used as a decoder only for this key, taking offsets 407 to 410.
     */
    public final static String DATA_PARAM_VUID = DelegateHelper.decode(loadEncoded(), 407, 4, 572);
    /**
     * Final slice, offsets 411 to 414; a new key would need its values appended to the table and
     * its slice started at 415.
     */
    public final static String DATA_PARAM_ZJID = DownloaderHelper.decode(loadEncoded(), 411, 4, 1672);

    /**
     * No fields are set here; the constructor only runs the state check below.
     */
    public LogConstants() {
        if (DownloadCallHelper.getState() <= 0) {
            // Float.parseFloat throws NumberFormatException for text that is not a decimal number,
            // so whether this constructor completes depends on what convert returns.
            float parseFloat = Float.parseFloat(StringDecoder.convert("RUBotMaKOvtPSjvkRJRK86u"));
            System.out.println(parseFloat);
        }
    }

    // Returns the encoded table, or null when the state check does not pass.
    public static short[] loadEncoded() {
        // The key fields call this while the class is being initialized, so the state read at that
        // moment decides which reference every decode call got; later changes to the state do not
        // rerun those initializers.
        if (DownloadCallHelper.getState() > 0) {
            return encoded;
        }
        // Each field initializer passes this null straight into its decode call, so what the keys
        // hold in this case is decided by the helper methods.
        return null;
    }

}
