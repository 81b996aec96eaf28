/*
 * Holds a set of string constants, each produced by passing one slice of a shared short table, an
 * offset, a length and a key to a decode helper. The constants are computed once, in declaration
 * order, when the object is first touched, and the init block runs after them. Every read of the
 * table goes through encodedTable, so each constant depends on that gate returning the array
 * rather than null.
 */
package com.ixdatia.android.downloader.persistence

import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.request.LogRequestHelper

object DownloadTableContract {

    /**
     * The slices used below are contiguous: offsets plus lengths run 0+6, 6+13 and on up to 102+3,
     * covering all 105 entries with no overlap. This property must stay above the constants, since
     * object properties initialize top to bottom and a later position would leave it null when
     * they read it.
     */
    private val ENCODED = shortArrayOf(1531, 1528, 1530, 1522, 1516, 1513, 1111, 1115, 1113, 1092, 1112, 1105, 1088,
            1105, 1131, 1088, 1117, 1113, 1105, 2434, 2446, 2447, 2453, 2436, 2447, 2453, 2494, 2450, 2440, 2459, 2436,
            2306, 2323, 2308, 2304, 2325, 2308, 2366, 2325, 2312, 2316, 2308, 2668, 2663, 2662, 2669, 2647, 2683, 2657,
            2674, 2669, 1684, 1673, 1669, 1667, 1680, 1710, 1685, 1680, 1669, 1680, 1954, 1983, 1971, 1973, 1958, 1944,
            1971, 1982, 1975, 1954, 1967, 1964, 1952, 1954, 1967, 1948, 1971, 1954, 1975, 1963, 2745, 2747, 2736, 2737,
            502, 497, 484, 497, 480, 2582, 2573, 2570, 2578, 2582, 2566, 2620, 2570, 2567, 2906, 2909, 2883, 609, 599,
            602)

    @JvmField
    val BACKUP = LogRequestHelper.decode(encodedTable(), 0, 6, 1433)

    @JvmField
    val COMPLETE_TIME = CastHelper.decode(encodedTable(), 6, 13, 1076)

    @JvmField
    val CONTENT_SIZE = ObjectCastHelper.decode(encodedTable(), 19, 12, 2529)

    /**
     * The !! here, and on UNIQUE_ID, throws NullPointerException during object initialization
     * whenever encodedTable returns null, so the whole object then fails to load.
     */
    @JvmField
    val CREATE_TIME = StringDecoder.decode(encodedTable()!!, 31, 11, 2401)

    @JvmField
    val DONE_SIZE = ObjectCastHelper.decode(encodedTable(), 42, 9, 2568)

    @JvmField
    val EXTRA_DATA = DelegateHelper.decode(encodedTable(), 51, 10, 1777)

    @JvmField
    val EXTRA_TYPE = DownloadCallHelper.decode(encodedTable(), 61, 10, 1991)

    @JvmField
    val LOCAL_PATH = ObjectCastHelper.decode(encodedTable(), 71, 10, 1987)

    @JvmField
    val MODE = CastHelper.decode(encodedTable(), 81, 4, 2772)

    @JvmField
    val STATE = GuardedCallHelpers.decode(encodedTable(), 85, 5, 389)

    @JvmField
    val UNIQUE_ID = UiBridge.decode(encodedTable()!!, 90, 9, 2659)

    @JvmField
    val URL = PlayerBridge.decode(encodedTable(), 99, 3, 2863)

    @JvmField
    val _ID = DownloadCallHelper.decode(encodedTable(), 102, 3, 574)

    init {
        // Prints only when the gate value is not positive.
        if (StringDecoder.gateValue() <= 0) {
            val value = java.lang.Double.valueOf(GuardedCallHelpers.convert("kQ6f8sOO4K"))
            println(value)
        }
    }

    // The encoded table is handed out only while the gate value is negative.
    @JvmStatic
    fun encodedTable(): ShortArray? {
        if (DownloaderHelper.gateValue() < 0) {
            return ENCODED
        }
        return null
    }
}
