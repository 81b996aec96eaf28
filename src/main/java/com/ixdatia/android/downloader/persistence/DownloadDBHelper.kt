/*
 * Opens, creates and upgrades the SQLite database for downloads. The database name and the SQL
 * text are cut from one shared short array: each decodeSlice call passes an offset, a length and a
 * key. onCreate runs its steps through a loop whose next step is picked by
 * DelegateHelper.stateKey. onUpgrade runs statements only for the step from version 1 to version
 * 2.
 */
package com.ixdatia.android.downloader.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.datasdk.CastHelper
import com.ixdatia.datasdk.app.GuardedCallHelper
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.datasdk.utils.UtilsGate
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper
import com.ixdatia.liblog.request.LogRequestUtils
import kotlin.jvm.internal.Intrinsics

/**
 * The primary constructor passes a null cursor factory, so SQLiteOpenHelper uses its default one.
 * Its init block checks context and name before either secondary constructor body runs.
 */
class DownloadDBHelper(
    context: Context,
    name: String,
    version: Int,
) : SQLiteOpenHelper(context, name, null, version) {

    /**
     * The database name is the window at offset 40, length 16 of the shared array, decoded with
     * key 1007. The version is VERSION, which is 2.
     */
    constructor(context: Context) : this(
        context,
        DownloadCallHelper.decodeSlice(encodedShortArray(), 40, 16, 1007),
        VERSION,
    ) {
        if (CastHelper.readCode() >= 0) {
            println(java.lang.Float.valueOf(DownloadCallHelper.decodeText("BXC")))
        }
    }

    /**
     * Keeps the caller's name and uses the same VERSION, so upgrades follow the same 1 to 2 path.
     */
    constructor(context: Context, name: String) : this(context, name, VERSION) {
        if (CastHelper.readCode() >= 0) {
            println(java.lang.Float.valueOf(DownloadCallHelper.decodeText("BXC")))
        }
    }

    init {
        // checkParameter's second argument is only the name reported on failure. The value itself
        // is the first argument.
        checkParameter(context, ObjectCastHelper.decodeSlice(encodedShortArray(), 29, 7, 558))
        checkParameter(name, PlayerBridge.decodeSlice(encodedShortArray(), 36, 4, 2145))
        if (ObjectCastHelper.readMode() >= 0) {
            println(java.lang.Integer.decode(GuardedCallHelper.decodeText("SM")))
        }
    }

    companion object {
        /**
         * Every decodeSlice call reads its own window of this table. The windows sit end to end:
         * 0+16, 16+13, 29+7, 36+4, 40+16, 56+2, 58+274, 332+2, 334+59 and 393+61 ends at 454. This
         * property must stay declared above DB_NAME and TABLE_NAME. Companion members initialise
         * in text order, so moving it below them would make encodedShortArray return null while
         * they initialise.
         */
        private val encodedShorts = shortArrayOf(1224, 1240, 1251, 1240, 1235, 1227, 1234, 1232, 1235, 1245, 1240, 1241, 1230, 1170, 1240, 1246, 3042, 3049, 3057, 3048, 3050, 3049, 3047, 3042, 3033, 3055, 3048, 3040, 3049, 589, 577, 576, 602, 587, 598, 602, 2063, 2048, 2060, 2052, 923, 907, 944, 907, 896, 920, 897, 899, 896, 910, 907, 906, 925, 961, 907, 909, 1989, 1987, 529, 512, 535, 531, 518, 535, 626, 518, 531, 528, 542, 535, 626, 539, 532, 626, 540, 541, 518, 626, 535, 522, 539, 513, 518, 513, 626, 566, 573, 549, 572, 574, 573, 563, 566, 525, 571, 572, 564, 573, 634, 525, 571, 566, 626, 539, 540, 518, 535, 533, 535, 512, 626, 514, 512, 539, 543, 531, 512, 523, 626, 537, 535, 523, 626, 531, 519, 518, 541, 539, 540, 529, 512, 535, 543, 535, 540, 518, 638, 551, 544, 574, 626, 516, 535, 512, 529, 538, 531, 512, 638, 574, 573, 561, 563, 574, 525, 546, 563, 550, 570, 626, 516, 535, 512, 529, 538, 531, 512, 638, 545, 550, 563, 550, 567, 626, 539, 540, 518, 535, 533, 535, 512, 638, 561, 573, 572, 550, 567, 572, 550, 525, 545, 571, 552, 567, 626, 542, 541, 540, 533, 638, 566, 573, 572, 567, 525, 545, 571, 552, 567, 626, 542, 541, 540, 533, 638, 551, 572, 571, 547, 551, 567, 525, 571, 566, 626, 516, 535, 512, 529, 538, 531, 512, 638, 567, 554, 550, 544, 563, 525, 550, 555, 546, 567, 626, 539, 540, 518, 535, 533, 535, 512, 638, 567, 554, 550, 544, 563, 525, 566, 563, 550, 563, 626, 528, 542, 541, 534, 638, 561, 544, 567, 563, 550, 567, 525, 550, 571, 575, 567, 626, 542, 541, 540, 533, 638, 561, 573, 575, 546, 574, 567, 550, 567, 525, 550, 571, 575, 567, 626, 542, 541, 540, 533, 638, 575, 573, 566, 567, 626, 539, 540, 518, 535, 533, 535, 512, 638, 560, 563, 561, 569, 551, 546, 626, 539, 540, 518, 535, 533, 535, 512, 635, 1679, 1673, 1416, 1413, 1437, 1420, 1435, 1513, 1437, 1416, 1419, 1413, 1420, 1513, 1453, 1446, 1470, 1447, 1445, 1446, 1448, 1453, 1430, 1440, 1447, 1455, 1446, 1513, 1416, 1421, 1421, 1513, 1418, 1414, 1413, 1436, 1412, 1415, 1513, 1444, 1446, 1453, 1452, 1513, 1408, 1415, 1437, 1420, 1422, 1420, 1435, 1513, 1421, 1420, 1423, 1416, 1436, 1413, 1437, 1513, 1529, 1264, 1277, 1253, 1268, 1251, 1169, 1253, 1264, 1267, 1277, 1268, 1169, 1237, 1246, 1222, 1247, 1245, 1246, 1232, 1237, 1262, 1240, 1247, 1239, 1246, 1169, 1264, 1269, 1269, 1169, 1266, 1278, 1277, 1252, 1276, 1279, 1169, 1235, 1232, 1234, 1242, 1220, 1217, 1169, 1272, 1279, 1253, 1268, 1270, 1268, 1251, 1169, 1269, 1268, 1271, 1264, 1252, 1277, 1253, 1169, 1152)

        // 数据库名字
        @JvmField
        val DB_NAME: String = CastHelper.decodeSlice(encodedShortArray(), 0, 16, 1212)

        // 版本号
        private const val VERSION = 2

        // 数据表名
        @JvmField
        val TABLE_NAME: String = CastHelper.decodeSlice(encodedShortArray(), 16, 13, 2950)

        /**
         * Runs after DB_NAME and TABLE_NAME are set, because it comes after them in the text.
         */
        init {
            if (DownloadCallHelper.readLevel() <= 0) {
                println(java.lang.Long.parseLong(UiBridge.decodeText("MBX4g5fqUyM")))
            }
            if (CastHelper.readCode() >= 0) {
                println(java.lang.Double.parseDouble(UtilsGate.decodeText("nNCSXvtHbM")))
            }
        }

        @JvmStatic
        fun encodedShortArray(): ShortArray? {
            // When decodeState() is positive this returns null. Most callers hand that null
            // straight to decodeSlice.
            return if (StringDecoder.decodeState() > 0) null else encodedShorts
        }

        @JvmStatic
        fun checkParameter(value: Any?, paramName: Any?) {
            // The counter is read twice, so the two branches exclude each other only if its value
            // stays the same between the reads. When the check runs, a null value throws. A
            // paramName that is not a String throws ClassCastException at the cast.
            if (LogRequestUtils.readCounter() > 0) {
                Intrinsics.checkParameterIsNotNull(value, paramName as String?)
            }
            if (LogRequestUtils.readCounter() <= 0) {
                println(java.lang.Integer.decode(ViewCallHelper.decodeText("G5GB")))
            }
        }
    }


    /**
     * SQLiteOpenHelper calls this only when the database file has no schema yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        var state = "\u06e1\u06e0\u06e1"
        var sql: String? = null
        var encoded: ShortArray? = null
        // 执行顺序由 DelegateHelper.stateKey 返回的状态值决定
        while (true) {
            // The loop ends only when stateKey returns 1752518. Any key that no branch matches
            // goes to else, which runs the current sql again.
            when (DelegateHelper.stateKey(state)) {
                1746782 -> {
                    // The variable sql holds this short slice when it is used as the parameter
                    // name at 111. It later holds the long statement decoded at 116. Because both
                    // uses share one variable, reordering the states changes what gets executed.
                    sql = ObjectCastHelper.decodeSlice(encoded, 56, 2, 1953)
                    state = "\u06e4\u06e1\u06e4"
                }
                1746882 -> {
                    encoded = encodedShortArray()
                    state = "\u06e8\u06e4\u06e0"
                }
                1748642 -> {
                    encoded = encodedShortArray()
                    state = "\u06df\u06e2\u06e1"
                }
                1751559 -> {
                    checkParameter(db, sql)
                    state = "\u06df\u06e5\u06e8"
                }
                1752518 -> return
                1755492 -> {
                    sql = ViewCallHelper.decodeSlice(encoded, 58, 274, 594)
                    state = "\u06e6\u06e4\u06e8"
                }
                else -> {
                    LogRequestHelper.execSql(db, sql)
                    state = "\u06e5\u06e1\u06e2"
                }
            }
        }
    }

    /**
     * Only the pair oldVersion 1 with newVersion 2 runs statements. Any other pair leaves the
     * schema unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        checkParameter(db, PlayerBridge.decodeSlice(encodedShortArray(), 332, 2, 1771))
        if (oldVersion == 1 && newVersion == 2) { // 版本1升级到版本2
            LogRequestHelper.execSql(db, LogRequestUtils.decodeSlice(encodedShortArray(), 334, 59, 1481))
            // Unlike 130, the !! here throws NullPointerException if encodedShortArray returns
            // null. This happens after the first statement has already run.
            LogRequestHelper.execSql(db, UiBridge.decodeSlice(encodedShortArray()!!, 393, 61, 1201))
        }
    }
}
