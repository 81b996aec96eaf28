/*
 * Builds a fixed set of public string constants, each computed once during class initialization by
 * passing a slice of one shared short table to a static decode method in some other class. The
 * table is reached only through getShortValues, which returns the same array or null, depending on
 * a guard count from ViewCallHelper. Java runs static initializers from top to bottom, so the
 * table must stay declared above every constant that reads it. Once class initialization finishes,
 * the constants are fixed, and reading them needs no instance.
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
 * Every key is a static final String set by a method call rather than a literal, so it is not a
 * compile-time constant. Other classes read its value at runtime instead of having the text copied
 * into their own compiled code.
 */
public class LogSCkey {

    /**
     * This is the packed source for every key. Each key owns a run of consecutive entries given by
     * its start index and length, and the runs follow one another with no gaps or overlaps. For
     * example, the first key takes indexes 0 to 3 and the second starts at 4. To append a key, add
     * its entries at the end and use the previous key's start plus its length as the new start.
     * The field must stay above the key declarations, because a key initialized earlier would find
     * this field still null.
     */
    private static final short[] shortValues = {2456, 2552, 2554, 2556, 809, 852, 852, 850, 3157, 3112, 3113, 3112, 3164, 3105, 3111, 3107, 1229, 1200, 1206, 1201, 1269, 1160, 1166, 1165, 2777, 2745, 2745, 2736, 1235, 1203, 1201, 1201, 1333, 1352, 1355, 1359, 464, 429, 429, 430, 2028, 1937, 1938, 1945, 1103, 1071, 1071, 1068, 2901, 2869, 2867, 2868, 493, 400, 408, 403, 2824, 2920, 2926, 2922, 566, 587, 585, 586, 1859, 1827, 1826, 1831, 2083, 2142, 2137, 2134, 2365, 2368, 2375, 2375, 1340, 1372, 1369, 1364, 2592, 2653, 2653, 2653, 2610, 2588, 2584, 2572, 2563, 2565, 2562, 2560, 2568, 2574, 2572, 2585, 2610, 747, 662, 670, 658, 967, 954, 946, 959, 684, 716, 714, 719, 1568, 1629, 1621, 1631, 1451, 1494, 1489, 1488, 1736, 1704, 1709, 1711, 2728, 2773, 2770, 2780, 805, 837, 832, 844, 1005, 912, 920, 913, 1341, 1344, 1352, 1344, 2899, 2867, 2869, 2867, 510, 387, 387, 394, 1084, 1089, 1088, 1091, 698, 730, 730, 722, 2610, 2639, 2637, 2635, 1859, 1827, 1828, 1829, 2588, 2657, 2660, 2658, 1097, 1076, 1078, 1078, 266, 362, 363, 367, 1169, 1265, 1269, 1270, 1078, 1099, 1100, 1098, 3075, 3198, 3197, 3196, 2618, 2650, 2648, 2651, 2220, 2257, 2257, 2259, 2143, 2082, 2085, 2080, 1509, 1433, 1432, 1437, 387, 511, 510, 504, 442, 455, 450, 449, 1065, 1097, 1098, 1096, 2917, 2821, 2822, 2820, 1766, 1670, 1666, 1678, 2487, 2506, 2508, 2509, 1639, 1562, 1567, 1565, 2909, 2877, 2878, 2879, 3108, 3140, 3136, 3136, 1456, 1485, 1485, 1481, 1045, 1141, 1141, 1137, 2334, 2314, 2315, 2320, 2978, 2983, 3006, 3006, 2957, 2998, 3005, 2981, 3004, 1522, 1527, 1518, 1518, 1501, 1527, 1522, 2526, 2467, 2470, 2470, 1262, 1171, 1170, 1179, 1835, 1878, 1879, 1877, 2255, 2223, 2219, 2223, 703, 735, 733, 727, 3019, 2998, 2992, 3006, 3150, 3123, 3127, 3131, 3199, 3103, 3101, 3097, 2802, 2706, 2705, 2708, 928, 989, 985, 980, 1921, 2017, 2019, 2022, 1613, 1581, 1580, 1581, 525, 517, 517, 517, 517, 2963, 3054, 3050, 3049, 1181, 1277, 1279, 1272, 277, 360, 361, 353, 2823, 2919, 2927, 2916, 683, 715, 707, 716, 1129, 1033, 1025, 1032, 1370, 1338, 1330, 1343, 2705, 2796, 2799, 2793, 3171, 3075, 3072, 3083, 2770, 2738, 2737, 2747, 391, 487, 482, 485, 791, 887, 882, 886, 415, 413, 411, 507, 507, 506, 2187, 2185, 2191, 2287, 2287, 2287, 2996, 3028, 3029, 3026, 2561, 2657, 2661, 2658, 3007, 3039, 3036, 3032, 2479, 2511, 2507, 2505, 1540, 1657, 1658, 1657, 1714, 1746, 1744, 1745, 978, 943, 936, 943, 1596, 1601, 1602, 1600, 2329, 2425, 2427, 2425, 2529, 2433, 2439, 2437, 1635, 1566, 1559, 1566, 2715, 2811, 2813, 2814, 2170, 2168, 2174, 2078, 2078, 2075, 2107, 2118, 2117, 2117, 2636, 2635, 2635, 2635, 2635, 2761, 2741, 2741, 2740, 1024, 1148, 1149, 1140, 1862, 1850, 1851, 1843, 2609, 2636, 2636, 2637, 503, 394, 392, 399, 2210, 2271, 2269, 2271, 3044, 2948, 2949, 2951, 565, 584, 585, 585, 2025, 1940, 1942, 1949, 1706, 1751, 1749, 1744, 785, 876, 877, 874, 2187, 2294, 2293, 2290, 1858, 1855, 1850, 1854, 884, 788, 789, 790, 769, 892, 895, 890, 3173, 3096, 3101, 3098, 573, 605, 604, 604, 2447, 2546, 2551, 2546, 931, 990, 989, 983, 505, 388, 384, 389, 2590, 2659, 2657, 2661, 2930, 2834, 2835, 2842, 1011, 910, 906, 906, 978, 943, 943, 935, 1755, 1723, 1723, 1724, 2382, 2355, 2355, 2356, 594, 562, 566, 563, 794, 890, 894, 888, 2912, 2845, 2844, 2840, 2007, 1975, 1975, 1969, 3136, 3104, 3108, 3109, 581, 568, 570, 571, 1570, 1602, 1606, 1611, 2243, 2211, 2210, 2212, 1118, 1059, 1063, 1059, 1544, 1653, 1649, 1655, 2655, 2646, 2646, 2646, 2646, 2543, 2450, 2454, 2455, 1969, 2001, 2000, 2008, 405, 488, 490, 480, 1838, 1875, 1874, 1876, 465, 429, 431, 431, 1995, 1974, 1975, 1970, 1663, 1539, 1537, 1542, 2223, 2255, 2247, 2255, 1313, 1372, 1371, 1369, 2979, 3038, 3033, 3034, 590, 562, 563, 567, 1033, 1140, 1140, 1137, 906, 1002, 1002, 1007};

    // Returns the encoded table, or null when the guard value is positive.
    public static short[] getShortValues() {
        // Starts as null so that a positive guard leaves nothing to return.
        short[] values = null;
        // The guard is checked again on every call, and every key makes its own call. If
        // ViewCallHelper.length() changed partway through class initialization, the keys declared
        // after the change would receive a null table while earlier keys received the array.
        if (ViewCallHelper.length() <= 0) {
            // Hands out the field itself, not a copy, so every decode call reads the same array. A
            // caller that wrote into the returned array would change the entries that every later
            // key reads.
            values = LogSCkey.shortValues;
        }
        // Returning null instead of throwing lets class initialization go on; in that case each
        // key passes null as its table argument.
        return values;
    }

    /**
     * No key depends on this constructor. All keys are set during static initialization, which
     * runs before this body the first time an instance is created.
     */
    public LogSCkey() {
        // The body runs only when StringDecoder.count() is zero or negative; with a positive count
        // the constructor does nothing.
        if (StringDecoder.count() <= 0) {
            // Float.valueOf throws NumberFormatException when the decoded text is not a valid
            // float and NullPointerException when it is null. In either case the constructor
            // throws and no instance is returned.
            Float f = Float.valueOf(PlayerBridge.decodeString("4QuzA7"));
            // Prints the parsed value to standard output in Float.toString form, for example 1.5
            // prints as "1.5".
            System.out.println(f);
        }
    }

    // Each key is decoded from a slice of the encoded table.
    public static final String ACTIVE_LIST_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 0, 4, 2504);
    /**
     * Takes the four entries right after the first key, indexes 4 to 7, together with an int
     * argument that differs for each key.
     */
    public static final String ACTIVE_MODULE = DelegateHelper.decode(LogSCkey.getShortValues(), 4, 4, 868);
    /**
     * Every key from here on follows the same pattern: it calls getShortValues again, then passes
     * its start, length and its own int to a static decode method. Which class supplies decode
     * varies from key to key and does not affect how the slices are laid out.
     */
    public static final String BANNER_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 8, 4, 3096);
    public static final String BIG_LEARN_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 12, 4, 3089);
    public static final String BIG_RECOMMEND_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 16, 4, 1152);
    public static final String BIG_TRAIN_MODULE = LogRequestHelper.decode(LogSCkey.getShortValues(), 20, 4, 1208);
    public static final String CAPTURE_PAGE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 24, 4, 2697);
    public static final String CAPTURE_RESULT_PAGE = LogRequestHelper.decode(LogSCkey.getShortValues(), 28, 4, 1155);
    public static final String CATEGORY_HOT_MODULE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 32, 4, 1400);
    public static final String CATEGORY_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 36, 4, 413);
    public static final String CATEGORY_NEW_MODULE = StringDecoder.decode(LogSCkey.getShortValues(), 40, 4, 1953);
    /**
     * Indexes 44 to 47; the next start is 44 plus 4, which gives 48.
     */
    public static final String CATEGORY_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 44, 4, 1055);
    public static final String CIRCLE_LIST_PAGE = StringDecoder.decode(LogSCkey.getShortValues(), 48, 4, 2821);
    public static final String CIRCLE_MY_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 52, 4, 416);
    public static final String CIRCLE_SELECT_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 56, 4, 2904);
    public static final String COLLECT_MODULE = ViewCallHelper.decode(LogSCkey.getShortValues(), 60, 4, 635);
    public static final String COLLECT_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 64, 4, 1811);
    public static final String COMMUNITY_DETAIL_COMMENT_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 68, 4, 2158);
    public static final String COMMUNITY_DETAIL_MODULE = StringDecoder.decode(LogSCkey.getShortValues(), 72, 4, 2416);
    /**
     * Ends at index 79 (76 plus 4 minus 1), which is why the next key starts at 80.
     */
    public static final String COMMUNITY_DETAIL_PAGE = CastHelper.decode(LogSCkey.getShortValues(), 76, 4, 1388);
    /**
     * This key is longer than four entries: it uses 17 of them, indexes 80 to 96. The following
     * key therefore starts at 97 rather than 84, and changing this length would shift the start of
     * every key below it.
     */
    public static final String COMMUNITY_GROUP_DETAIL_C_MOUDLE = LogRequestUtils.decode(LogSCkey.getShortValues(), 80, 17, 2669);
    /**
     * Starts at 97, right after the 17-entry slice above; from here the four-entry spacing
     * resumes.
     */
    public static final String COMMUNITY_GROUP_DETAIL_HOT_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 97, 4, 678);
    public static final String COMMUNITY_GROUP_DETAIL_NEW_MODULE = DelegateHelper.decode(LogSCkey.getShortValues(), 101, 4, 906);
    public static final String COMMUNITY_GROUP_DETAIL_PAGE = DownloaderHelper.decode(LogSCkey.getShortValues(), 105, 4, 764);
    public static final String COMMUNITY_HOT_CIRCLE_MODULE = LogRequestHelper.decode(LogSCkey.getShortValues(), 109, 4, 1645);
    public static final String COMMUNITY_MAIN_MODULE = ViewCallHelper.decode(LogSCkey.getShortValues(), 113, 4, 1510);
    public static final String COMMUNITY_MAIN_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 117, 4, 1688);
    public static final String COMMUNITY_PUBLISH_MODULE = DownloaderHelper.decode(LogSCkey.getShortValues(), 121, 4, 2789);
    public static final String COMMUNITY_PUBLISH_PAGE = LogRequestUtils.decode(LogSCkey.getShortValues(), 125, 4, 885);
    public static final String COMMUNITY_SPACE_TOPIC_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 129, 4, 928);
    public static final String COMMUNITY_TOPIC_DETAIL_MODULE = LogRequestHelper.decode(LogSCkey.getShortValues(), 133, 4, 1392);
    public static final String COMMUNITY_TOPIC_DETAIL_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 137, 4, 2819);
    public static final String DAILY1_MODULE = LogRequestUtils.decode(LogSCkey.getShortValues(), 141, 4, 435);
    public static final String DAILY2_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 145, 4, 1137);
    public static final String DAILY_SELECTION_PAGE = UiBridge.decode(LogSCkey.getShortValues(), 149, 4, 746);
    public static final String DANCE_LIST_MODULE = DownloaderHelper.decode(LogSCkey.getShortValues(), 153, 4, 2687);
    /**
     * Indexes 157 to 160. Several neighbouring keys use the same decode helper class, and only
     * their start, length and final int tell them apart.
     */
    public static final String DEEP_LINK_PAGE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 157, 4, 1811);
    public static final String DISCOVER_ACTIVE = UiBridge.decode(LogSCkey.getShortValues(), 161, 4, 2641);
    public static final String DOWNLOAD_MODULE = PlayerBridge.decode(LogSCkey.getShortValues(), 165, 4, 1028);
    public static final String DOWNLOAD_PAGE = CastHelper.decode(LogSCkey.getShortValues(), 169, 4, 346);
    public static final String DOWNLOAD_PLAY_PAGE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 173, 4, 1217);
    public static final String DOWNLOAD_REC_MODULE = PlayerBridge.decode(LogSCkey.getShortValues(), 177, 4, 1147);
    public static final String ENTERTAINMENT_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 181, 4, 3150);
    public static final String ENTERTAINMENT_PAGE = DownloaderHelper.decode(LogSCkey.getShortValues(), 185, 4, 2666);
    public static final String EXPERT_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 189, 4, 2273);
    public static final String FEED_DOWNLOAD_MODULE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 193, 4, 2066);
    public static final String FEED_FAV_MODULE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 197, 4, 1448);
    public static final String FEED_HISTORY_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 201, 4, 462);
    /**
     * Indexes 205 to 208; this key and the next two share one helper class but read separate
     * slices.
     */
    public static final String FITNESS_HOME_M = GuardedCallHelper.decode(LogSCkey.getShortValues(), 205, 4, 503);
    public static final String FITNESS_HOME_P = GuardedCallHelper.decode(LogSCkey.getShortValues(), 209, 4, 1145);
    public static final String FITNESS_PAGE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 213, 4, 2869);
    public static final String FITNESS_PLAY_PAGE = LogRequestUtils.decode(LogSCkey.getShortValues(), 217, 4, 1718);
    public static final String FITNESS_RECOMMEND_M = ViewCallHelper.decode(LogSCkey.getShortValues(), 221, 4, 2554);
    public static final String FITNESS_SELECT_M = DelegateHelper.decode(LogSCkey.getShortValues(), 225, 4, 1578);
    public static final String FITNESS_SELECT_P = StringDecoder.decode(LogSCkey.getShortValues(), 229, 4, 2829);
    public static final String FLOWERS_CENTER_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 233, 4, 3188);
    public static final String FOLLOW_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 237, 4, 1533);
    public static final String FOLLOW_PAGE = LogRequestUtils.decode(LogSCkey.getShortValues(), 241, 4, 1093);
    /**
     * The last four-entry slice before two longer ones, covering indexes 245 to 248.
     */
    public static final String FROM_SOURCE_AUTO = DownloadCallHelper.decode(LogSCkey.getShortValues(), 245, 4, 2431);
    /**
     * Nine entries, indexes 249 to 257.
     */
    public static final String FROM_SOURCE_DOWN = DownloadCallHelper.decode(LogSCkey.getShortValues(), 249, 9, 3026);
    /**
     * Seven entries starting at 258, just past the nine-entry slice above, and running to 264; the
     * next key therefore begins at 265.
     */
    public static final String FROM_SOURCE_UP = StringDecoder.decode(LogSCkey.getShortValues(), 258, 7, 1410);
    /**
     * Every slice is addressed by an explicit start index, so moving a declaration to another line
     * does not change the entries it reads, as long as it stays below the table field.
     */
    public static final String GUANFANG_MSG_MODULE = LogRequestUtils.decode(LogSCkey.getShortValues(), 265, 4, 2451);
    public static final String GUESS_SEARCH_MODULE = LogRequestHelper.decode(LogSCkey.getShortValues(), 269, 4, 1187);
    public static final String GUESS_SEE_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 273, 4, 1894);
    public static final String H5_START_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 277, 4, 2207);
    public static final String HOME_DISCOVER_PAGE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 281, 4, 751);
    public static final String HOME_DOWNLOAD_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 285, 4, 2950);
    public static final String HOME_JS_MODULE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 289, 4, 3075);
    public static final String HOME_JS_PAGE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 293, 4, 3119);
    public static final String HOME_LIVE_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 297, 4, 2722);
    public static final String HOME_MS_MODULE = StringDecoder.decode(LogSCkey.getShortValues(), 301, 4, 1005);
    public static final String HOME_MS_PAGE = LogRequestHelper.decode(LogSCkey.getShortValues(), 305, 4, 2001);
    public static final String HOME_PAGE = StringDecoder.decode(LogSCkey.getShortValues(), 309, 4, 1565);
    /**
     * Five entries, 313 to 317, which moves the next start to 318 instead of 317.
     */
    public static final String HOME_RECOMMEND_CID = StringDecoder.decode(LogSCkey.getShortValues(), 313, 5, 565);
    /**
     * Back to four entries, starting at 318.
     */
    public static final String HOME_YS_MODULE = CastHelper.decode(LogSCkey.getShortValues(), 318, 4, 3038);
    public static final String HOME_YS_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 322, 4, 1229);
    public static final String HOT_SEARCH_MODULE = DownloaderHelper.decode(LogSCkey.getShortValues(), 326, 4, 344);
    public static final String JINGANG_ADVANCED_PAGE = LogRequestUtils.decode(LogSCkey.getShortValues(), 330, 4, 2903);
    public static final String JINGANG_HEALTH_PAGE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 334, 4, 763);
    public static final String JINGANG_INTRODUCTORY_PAGE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 338, 4, 1081);
    public static final String JINGANG_LOSEWEIGHT_PAGE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 342, 4, 1290);
    public static final String JINGANG_MODULE = CastHelper.decode(LogSCkey.getShortValues(), 346, 4, 2780);
    public static final String KEEP_LIVE_PAGE = StringDecoder.decode(LogSCkey.getShortValues(), 350, 4, 3123);
    public static final String LITE_APP_PAGE = DelegateHelper.decode(LogSCkey.getShortValues(), 354, 4, 2690);
    public static final String LIVE_COURSE_PAGE = DelegateHelper.decode(LogSCkey.getShortValues(), 358, 4, 471);
    public static final String LIVE_PLAY_PAGE = DelegateHelper.decode(LogSCkey.getShortValues(), 362, 4, 839);
    /**
     * Six entries, indexes 366 to 371.
     */
    public static final String MAIN_MINE = ViewCallHelper.decode(LogSCkey.getShortValues(), 366, 6, 459);
    /**
     * Also six entries, starting at 372 right after the previous six and running to 377.
     */
    public static final String MAIN_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 372, 6, 2271);
    /**
     * Back to four entries, starting at 378 (372 plus 6).
     */
    public static final String MESSAGE_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 378, 4, 3044);
    public static final String MINE_MESSAGE_PAGE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 382, 4, 2641);
    public static final String MINE_PAGE = DownloaderHelper.decode(LogSCkey.getShortValues(), 386, 4, 3055);
    public static final String MINE_TEEM_PAGE = LogRequestHelper.decode(LogSCkey.getShortValues(), 390, 4, 2559);
    public static final String NEW_DANCE_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 394, 4, 1609);
    public static final String NEW_DANCE_PAGE = StringDecoder.decode(LogSCkey.getShortValues(), 398, 4, 1762);
    public static final String NEW_VIDEO_MODULE = PlayerBridge.decode(LogSCkey.getShortValues(), 402, 4, 927);
    public static final String NOVASTAGE_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 406, 4, 1649);
    public static final String NOVASTAGE_PAGE = DownloaderHelper.decode(LogSCkey.getShortValues(), 410, 4, 2377);
    /**
     * Indexes 414 to 417, directly after the slice that ends at 413.
     */
    public static final String NO_H5_ZJ = LogRequestUtils.decode(LogSCkey.getShortValues(), 414, 4, 2481);
    public static final String NO_PLAY_POPUP_MODULE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 418, 4, 1582);
    public static final String NO_PLAY_POPUP_PAGE = CastHelper.decode(LogSCkey.getShortValues(), 422, 4, 2763);
    /**
     * Six entries, 426 to 431, so the next key starts at 432.
     */
    public static final String PAYVIP_PAGE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 426, 6, 2094);
    public static final String PLAYER_MODULE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 432, 4, 2166);
    /**
     * Five entries, 436 to 440, which moves the next start to 441.
     */
    public static final String PLAYER_RECOMMEND_CID = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 436, 5, 2683);
    /**
     * Starts at 441, the end of the five-entry slice above; four-entry spacing continues from
     * here.
     */
    public static final String PLAY_EXERCISE_COMMENT_HEADER_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 441, 4, 2692);
    public static final String PLAY_EXERCISE_COMMENT_MODULE = ViewCallHelper.decode(LogSCkey.getShortValues(), 445, 4, 1101);
    public static final String PLAY_EXERCISE_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 449, 4, 1803);
    public static final String PLAY_RECOMMEND_MODULE = DelegateHelper.decode(LogSCkey.getShortValues(), 453, 4, 2684);
    public static final String POPULAR_TOP_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 457, 4, 442);
    public static final String PUSH_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 461, 4, 2287);
    public static final String PUSH_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 465, 4, 2996);
    public static final String RECOMMEND_FEED_MODULE = LogRequestUtils.decode(LogSCkey.getShortValues(), 469, 4, 632);
    /**
     * Each start equals the previous key's start plus its length; here 469 plus 4 gives 473.
     */
    public static final String RECOMMEND_TINY_MODULE = DelegateHelper.decode(LogSCkey.getShortValues(), 473, 4, 1956);
    public static final String RECOMMEND_TOP_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 477, 4, 1767);
    public static final String SEARCH_HISTORY_MODULE = PlayerBridge.decode(LogSCkey.getShortValues(), 481, 4, 860);
    public static final String SEARCH_HOT_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 485, 4, 2246);
    public static final String SEARCH_HOT_TEACH_MODULE = PlayerBridge.decode(LogSCkey.getShortValues(), 489, 4, 1807);
    public static final String SEARCH_MIDDLE_PAGE = DelegateHelper.decode(LogSCkey.getShortValues(), 493, 4, 804);
    public static final String SEARCH_NEW_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 497, 4, 844);
    public static final String SEARCH_RELATED_MODULE = ViewCallHelper.decode(LogSCkey.getShortValues(), 501, 4, 3112);
    public static final String SEARCH_RESULT_PAGE = PlayerBridge.decode(LogSCkey.getShortValues(), 505, 4, 621);
    public static final String SEARCH_VOICE_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 509, 4, 2498);
    /**
     * Indexes 513 to 516, following on from 509 plus 4.
     */
    public static final String SHOW_ACTIVE_LIST = PlayerBridge.decode(LogSCkey.getShortValues(), 513, 4, 1006);
    public static final String SHOW_MP3_LIST = CastHelper.decode(LogSCkey.getShortValues(), 517, 4, 436);
    public static final String SOAR_TOP_MODULE = GuardedCallHelper.decode(LogSCkey.getShortValues(), 521, 4, 2643);
    public static final String SONG_PAGE = UiBridge.decode(LogSCkey.getShortValues(), 525, 4, 2850);
    public static final String SPACE_COURSE_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 529, 4, 958);
    /**
     * 529 plus 4 gives this start of 533.
     */
    public static final String SPACE_LOVE_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 533, 4, 927);
    public static final String SPACE_PAGE = StringDecoder.decode(LogSCkey.getShortValues(), 537, 4, 1675);
    public static final String SPACE_VIDEO_MODULE = StringDecoder.decode(LogSCkey.getShortValues(), 541, 4, 2307);
    public static final String SPLASH_PAGE = LogRequestHelper.decode(LogSCkey.getShortValues(), 545, 4, 514);
    public static final String START_PAGE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 549, 4, 842);
    /**
     * Indexes 553 to 556; the next slice begins at 557.
     */
    public static final String SUG_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 553, 4, 2861);
    public static final String TAB_ACTIVE_PAGE = UiBridge.decode(LogSCkey.getShortValues(), 557, 4, 1927);
    public static final String TASK_CENTER_PAGE = DelegateHelper.decode(LogSCkey.getShortValues(), 561, 4, 3088);
    public static final String TDH5_MODULE = DownloaderHelper.decode(LogSCkey.getShortValues(), 565, 4, 520);
    public static final String TEAM_DAETAIL_PAGE = DownloadCallHelper.decode(LogSCkey.getShortValues(), 569, 4, 1650);
    public static final String TEAM_SPACE_PAGE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 573, 4, 2195);
    public static final String TINY_ACTIVE_LIST = ObjectCastHelper.decode(LogSCkey.getShortValues(), 577, 4, 1043);
    public static final String TINY_MP3_LIST = LogRequestHelper.decode(LogSCkey.getShortValues(), 581, 4, 1605);
    /**
     * Five entries, 585 to 589, so the next key begins at 590.
     */
    public static final String TINY_RECOMMEND_CID = CastHelper.decode(LogSCkey.getShortValues(), 585, 5, 2662);
    /**
     * Starts at 590, right after the five-entry slice above.
     */
    public static final String TINY_RECOMMEND_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 590, 4, 2466);
    public static final String TINY_VIDEO_PAGE = StringDecoder.decode(LogSCkey.getShortValues(), 594, 4, 2017);
    public static final String TOP_DANCE_MODULE = DownloaderHelper.decode(LogSCkey.getShortValues(), 598, 4, 472);
    public static final String TOP_SEARCH_VIEW_MODULE = ViewCallHelper.decode(LogSCkey.getShortValues(), 602, 4, 1891);
    public static final String USER_COLD_VIDEO_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 606, 4, 412);
    /**
     * Indexes 610 to 613, following on from 606 plus 4.
     */
    public static final String USER_MODULE = DownloaderHelper.decode(LogSCkey.getShortValues(), 610, 4, 1926);
    public static final String VIDEO_ALBUM_MODULE = LogRequestUtils.decode(LogSCkey.getShortValues(), 614, 4, 1586);
    public static final String VIDEO_ALBUM_PAGE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 618, 4, 2303);
    public static final String VIDEO_PLAYEND_MODULE = GuardedCallHelpers.decode(LogSCkey.getShortValues(), 622, 4, 1388);
    /**
     * Indexes 626 to 629.
     */
    public static final String VIDEO_RANK_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 626, 4, 3054);
    public static final String VIDEO_SUGGEST_RANK_MODULE = ObjectCastHelper.decode(LogSCkey.getShortValues(), 630, 4, 515);
    public static final String WATCH_HISTORY_MODULE = UiBridge.decode(LogSCkey.getShortValues(), 634, 4, 1092);
    /**
     * This is the last key, reading indexes 638 to 641, so the table needs at least 642 entries
     * for every slice to fall inside it. A key appended after this one would start at 642.
     */
    public static final String WATCH_HISTORY_PAGE = ViewCallHelper.decode(LogSCkey.getShortValues(), 638, 4, 986);

}
