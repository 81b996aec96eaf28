/*
 * Wraps an Android Context so that database files live under a caller-supplied directory instead
 * of the app's default location. getDatabasePath joins that directory and the file name, creates
 * the directory and an empty file when missing, and returns the file only if the check against
 * DownloaderHelper's current state passes. Both openOrCreateDatabase overloads resolve a file
 * through PlayerBridge.getDatabasePath and open it with DownloaderHelper, ignoring mode, factory
 * and error handler. The companion's helpers each act only when a gate value permits, and the
 * decoded messages all come from one shared table.
 */
package com.ixdatia.android.downloader.persistence

import android.content.Context
import android.content.ContextWrapper
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import com.ixdatia.android.downloader.internal.DownloadCallHelper
import com.ixdatia.android.downloader.internal.DownloaderHelper
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers
import com.ixdatia.datasdk.callback.DelegateHelper
import com.ixdatia.datasdk.callback.UiBridge
import com.ixdatia.datasdk.client.ObjectCastHelper
import com.ixdatia.datasdk.utils.StringDecoder
import com.ixdatia.datasdk.utils.UtilsGate
import com.ixdatia.libijk.PlayerBridge
import com.ixdatia.liblog.callback.ViewCallHelper
import com.ixdatia.liblog.request.LogRequestHelper
import com.ixdatia.liblog.request.LogRequestUtils
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Intrinsics

class ExternalDBContext(context: Context?, externalPath: String?) : ContextWrapper(context) {

    /**
     * Read through externalPathOf, which returns null unless its own gate allows it, so the path
     * reaching getDatabasePath depends on that gate too.
     */
    private val externalPath: String?

    init {
        // Both null checks run before the field is set and throw on a null argument only when
        // checkParameterNotNull's gate allows it; otherwise a null path is stored as is.
        checkParameterNotNull(context, GuardedCallHelpers.decode(encodedTable(), 0, 7, 2646))
        checkParameterNotNull(externalPath, DownloadCallHelper.decode(encodedTable(), 7, 12, 3170))
        this.externalPath = externalPath
        // Prints only when the gate value is not positive.
        if (PlayerBridge.gateValue() <= 0) {
            val value = java.lang.Float.valueOf(UtilsGate.convert("jbTTEmHCRBw6BLBjzYidrEPVy"))
            println(value)
        }
    }

    override fun getDatabasePath(name: String?): File? {
        checkParameterNotNull(name, PlayerBridge.decode(encodedTable(), 19, 4, 1249))
        val state = DownloaderHelper.currentState()
        // areEqual yields false whenever its gate value is positive, so in that case every call
        // returns null before any directory or file is touched.
        val matches = areEqual(LogRequestHelper.decode(encodedTable(), 23, 7, 1092), state)
        if (!matches) {
            return null
        }
        // For an external path base and name tasks.db the built string is base/tasks.db.
        val builder = StringBuilder()
        LogRequestUtils.append(builder, externalPathOf(this))
        PlayerBridge.append(builder, '/')
        LogRequestUtils.append(builder, name)
        val newFolder = LogRequestUtils.asString(builder)
        val folder = File(externalPathOf(this))
        if (!StringDecoder.exists(folder)) {
            UiBridge.mkdirs(folder)
        }
        var isCreated = false
        val database = File(newFolder)
        // An existing file counts as created, so reopening a database on a later run returns the
        // same file instead of null.
        if (StringDecoder.exists(database)) {
            isCreated = true
        } else {
            try {
                // A false result ends with null being returned; an IOException is rethrown with its cause.
                isCreated = GuardedCallHelpers.createNewFile(database)
            } catch (e: IOException) {
                StringDecoder.printStackTrace(e)
                throw IllegalStateException(e)
            }
        }
        return if (isCreated) database else null
    }

    fun getExternalPath(): String? {
        return externalPathOf(this)
    }

    override fun openOrCreateDatabase(name: String?, mode: Int, factory: SQLiteDatabase.CursorFactory?): SQLiteDatabase? {
        checkParameterNotNull(name, PlayerBridge.decode(encodedTable(), 30, 4, 1981))
        // A null file goes to throwNpe; if that does not throw, the null is passed on to
        // DownloaderHelper.
        val file = PlayerBridge.getDatabasePath(this, name)
        if (file == null) {
            throwNpe()
        }
        val database = DownloaderHelper.openOrCreateDatabase(file, null)
        // The result check and its message come from slice 34..84 of the table; the four-argument
        // overload repeats this path with slices 84 and 88 and drops the error handler as well.
        checkExpressionNotNull(database, PlayerBridge.decode(encodedTable(), 34, 50, 1291))
        return database
    }

    override fun openOrCreateDatabase(name: String?, mode: Int, factory: SQLiteDatabase.CursorFactory?, errorHandler: DatabaseErrorHandler?): SQLiteDatabase? {
        checkParameterNotNull(name, LogRequestHelper.decode(encodedTable(), 84, 4, 2723))
        val file = PlayerBridge.getDatabasePath(this, name)
        if (file == null) {
            throwNpe()
        }
        val database = DownloaderHelper.openOrCreateDatabase(file, null)
        checkExpressionNotNull(database, DelegateHelper.decode(encodedTable(), 88, 50, 1803))
        return database
    }

    companion object {

        private val ENCODED = shortArrayOf(2613, 2617, 2616, 2594, 2611, 2606, 2594, 3079, 3098, 3094, 3079, 3088, 3084,
                3075, 3086, 3122, 3075, 3094, 3082, 1167, 1152, 1164, 1156, 1065, 1067, 1073, 1066, 1072, 1057, 1056, 2003,
                2012, 2000, 2008, 1368, 1370, 1351, 1378, 1407, 1390, 1359, 1386, 1407, 1386, 1385, 1386, 1400, 1390, 1317,
                1380, 1403, 1390, 1381, 1348, 1401, 1352, 1401, 1390, 9517, 1407, 1386, 1385, 1386, 1400, 1390, 1371, 1386,
                1407, 1379, 1315, 1381, 1386, 1382, 1390, 1314, 1322, 1322, 1319, 1323, 1381, 1406, 1383, 1383, 1314, 2765,
                2754, 2766, 2758, 1880, 1882, 1863, 1890, 1919, 1902, 1871, 1898, 1919, 1898, 1897, 1898, 1912, 1902, 1829,
                1892, 1915, 1902, 1893, 1860, 1913, 1864, 1913, 1902, 10029, 1919, 1898, 1897, 1898, 1912, 1902, 1883, 1898,
                1919, 1891, 1827, 1893, 1898, 1894, 1902, 1826, 1834, 1834, 1831, 1835, 1893, 1918, 1895, 1895, 1826)

        // Each helper below does its work only when its gate value allows it.
        @JvmStatic
        fun checkExpressionNotNull(value: Any?, message: Any?) {
            // Intrinsics throws when the value is null, but only once the gate value is zero or
            // above; below zero a null passes silently.
            if (DelegateHelper.gateValue() >= 0) {
                Intrinsics.checkExpressionValueIsNotNull(value, message as String?)
            }
        }

        @JvmStatic
        fun checkParameterNotNull(value: Any?, message: Any?) {
            if (DownloadCallHelper.gateValue() >= 0) {
                Intrinsics.checkParameterIsNotNull(value, message as String?)
            }
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            if (ViewCallHelper.gateValue() <= 0) {
                return first == second
            }
            return false
        }

        @JvmStatic
        fun encodedTable(): ShortArray? {
            if (UiBridge.gateValue() < 0) {
                return ENCODED
            }
            return null
        }

        @JvmStatic
        fun externalPathOf(context: Any?): String? {
            if (GuardedCallHelpers.gateValue() < 0) {
                // The cast fails for null or for any object that is not an ExternalDBContext.
                return (context as ExternalDBContext).externalPath
            }
            return null
        }

        @JvmStatic
        fun throwNpe() {
            // Intrinsics.throwNpe always throws, so the second block can only be reached when the
            // UiBridge gate is positive.
            if (UiBridge.gateValue() <= 0) {
                Intrinsics.throwNpe()
            }
            if (LogRequestUtils.gateValue() <= 0) {
                val value = java.lang.Double.parseDouble(ObjectCastHelper.convert("g2ksmMqHtMq7Mtc7Opz"))
                println(value)
            }
        }
    }
}
