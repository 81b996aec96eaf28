/*
 * Reads and writes single named columns of a settings content provider, choosing its URI by
 * whether the SDK level is O or later. Each read queries the whole table and uses only the first
 * row. No exception leaves any method: reads fall back to -1 or "", and failed writes are dropped.
 */
package com.pelraren.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build

object PelrarenDataBaseHelper {

    /**
     * Gives -1 when the column is absent, the cursor is null (the !! throw is caught), the table
     * is empty or anything fails, so a stored -1 looks the same as a failure.
     */
    fun queryInt(context: Context, id: String): Int {
        try {
            val mQueryUri = if (isNewPlatform()) {
                Uri.parse("content://com.pelraren.appdbsettings/Settings")
            } else {
                Uri.parse("content://mstar.tv.usersetting/gimisetting")
            }
            val cursor = context.contentResolver.query(mQueryUri, null, null, null, null)!!
            cursor.use {
                // The result of moveToFirst is not checked; on an empty cursor the getter throws
                // and the catch turns that into the fallback.
                cursor.moveToFirst()
                if (cursor.getColumnIndex(id) != -1) {
                    val data = cursor.getInt(cursor.getColumnIndex(id))
                    cursor.close()
                    return data
                }
            }
        } catch (e: Exception) {
        }
        return -1
    }


    /**
     * Gives "" for a missing column, a null cell or any failure.
     */
    fun queryString(context: Context, id: String): String {
        try {
            val mQueryUri = if (isNewPlatform()) {
                Uri.parse("content://com.pelraren.appdbsettings/Settings")
            } else {
                Uri.parse("content://mstar.tv.usersetting/gimisetting")
            }
            val cursor = context.contentResolver.query(mQueryUri, null, null, null, null)!!
            cursor.use {
                cursor.moveToFirst()
                if (cursor.getColumnIndex(id) != -1) {
                    return cursor.getString(cursor.getColumnIndex(id)) ?: ""
                }
                cursor.close()
            }
        } catch (ignored: java.lang.Exception) {
        }
        return ""
    }


    /**
     * Passes a null selection, so the provider decides which rows get the new value; the returned
     * row count and any exception are ignored.
     */
    fun updateSqlInt(context: Context, id: String, arg: Int) {
        val values = ContentValues()
        values.put(id, arg)
        val mQueryUri = if (isNewPlatform()) {
            Uri.parse("content://com.pelraren.appdbsettings/Settings")
        } else {
            Uri.parse("content://mstar.tv.usersetting/gimisetting")
        }
        try {
            context.contentResolver.update(mQueryUri, values, null, null)
        } catch (e: Exception) {
        }

    }

    /**
     * String form of updateSqlInt, except that the URI is also built inside the try.
     */
    fun updateSqlString(context: Context, id: String, arg: String) {
        val values = ContentValues()
        values.put(id, arg)
        try {
            val mQueryUri = if (isNewPlatform()) {
                Uri.parse("content://com.pelraren.appdbsettings/Settings")
            } else {
                Uri.parse("content://mstar.tv.usersetting/gimisetting")
            }
            context.contentResolver.update(mQueryUri, values, null, null)
        } catch (ignored: Exception) {
        }
    }

    /**
     * True from API 26 onward, which selects the com.pelraren provider over the older one.
     */
    private fun isNewPlatform(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
