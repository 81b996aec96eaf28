/*
 * Maps DownloadEntity objects to rows of DownloadDBHelper.TABLE_NAME through the given
 * SQLiteOpenHelper, and maps rows back to entities. Reads build each entity from a cursor by
 * column name. Writes put the entity's fields into ContentValues, and updateEntity and delete
 * match rows on the uniqueId column. save only inserts and updateEntity only changes an existing
 * row, so neither does the other's work.
 */
package com.ixdatia.android.downloader.persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.ixdatia.android.downloader.persistence.DownloadTableContract.BACKUP
import com.ixdatia.android.downloader.persistence.DownloadTableContract.COMPLETE_TIME
import com.ixdatia.android.downloader.persistence.DownloadTableContract.CONTENT_SIZE
import com.ixdatia.android.downloader.persistence.DownloadTableContract.CREATE_TIME
import com.ixdatia.android.downloader.persistence.DownloadTableContract.DONE_SIZE
import com.ixdatia.android.downloader.persistence.DownloadTableContract.EXTRA_DATA
import com.ixdatia.android.downloader.persistence.DownloadTableContract.EXTRA_TYPE
import com.ixdatia.android.downloader.persistence.DownloadTableContract.LOCAL_PATH
import com.ixdatia.android.downloader.persistence.DownloadTableContract.MODE
import com.ixdatia.android.downloader.persistence.DownloadTableContract.STATE
import com.ixdatia.android.downloader.persistence.DownloadTableContract.UNIQUE_ID
import com.ixdatia.android.downloader.persistence.DownloadTableContract.URL
import com.ixdatia.android.downloader.persistence.DownloadTableContract._ID

/**
 * Rows of the download table, one a task, keyed by uniqueId.
 */
class DownloadDao(private val helper: SQLiteOpenHelper) {

    /**
     * Tasks of one extra type, or all of them when extraType is below zero.
     */
    fun getAll(extraType: Int = -1): List<DownloadEntity> {
        // A null selection returns every row. Otherwise extraType is bound as a string argument
        // rather than spliced into the SQL.
        val cursor = if (extraType < 0) {
            helper.readableDatabase.query(DownloadDBHelper.TABLE_NAME, null, null, null, null, null, null)
        } else {
            helper.readableDatabase.query(DownloadDBHelper.TABLE_NAME, null, "$EXTRA_TYPE=?",
                    arrayOf(extraType.toString()), null, null, null)
        }
        val entities = ArrayList<DownloadEntity>()
        // use closes the cursor even when entityOf throws partway through.
        cursor.use {
            while (it.moveToNext()) entities.add(entityOf(it))
        }
        return entities
    }

    /**
     * insert returns -1 on failure, such as a constraint violation, and that becomes false.
     */
    fun save(entity: DownloadEntity): Boolean =
            helper.writableDatabase.insert(DownloadDBHelper.TABLE_NAME, null, valuesOf(entity)) != -1L

    /**
     * update returns the number of rows changed, so false means no row has this uniqueId. Nothing
     * is inserted in that case.
     */
    fun updateEntity(entity: DownloadEntity): Boolean =
            helper.writableDatabase.update(DownloadDBHelper.TABLE_NAME, valuesOf(entity), "$UNIQUE_ID=?",
                    arrayOf(entity.uniqueId)) > 0

    /**
     * A uniqueId with no matching row deletes nothing and reports nothing.
     */
    fun delete(uniqueId: String) {
        helper.writableDatabase.delete(DownloadDBHelper.TABLE_NAME, "$UNIQUE_ID=?", arrayOf(uniqueId))
    }

    /**
     * _ID is not put, so insert lets the database assign it and update leaves it unchanged.
     */
    private fun valuesOf(entity: DownloadEntity) = ContentValues().apply {
        put(URL, entity.url)
        put(LOCAL_PATH, entity.localPath)
        put(STATE, entity.state)
        put(CONTENT_SIZE, entity.contentSize)
        put(DONE_SIZE, entity.doneSize)
        put(UNIQUE_ID, entity.uniqueId)
        put(EXTRA_TYPE, entity.extraType)
        put(EXTRA_DATA, entity.extraData)
        put(CREATE_TIME, entity.createTime)
        put(COMPLETE_TIME, entity.completeTime)
        put(MODE, entity.mode)
        put(BACKUP, entity.backup)
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. The
     * arguments follow the order of DownloadEntity's constructor.
     */
    private fun entityOf(c: Cursor) = DownloadEntity(
            c.getInt(c.getColumnIndexOrThrow(_ID)),
            c.getString(c.getColumnIndexOrThrow(URL)),
            c.getString(c.getColumnIndexOrThrow(LOCAL_PATH)),
            c.getInt(c.getColumnIndexOrThrow(STATE)),
            c.getLong(c.getColumnIndexOrThrow(CONTENT_SIZE)),
            c.getLong(c.getColumnIndexOrThrow(DONE_SIZE)),
            c.getString(c.getColumnIndexOrThrow(UNIQUE_ID)),
            c.getInt(c.getColumnIndexOrThrow(EXTRA_TYPE)),
            c.getBlob(c.getColumnIndexOrThrow(EXTRA_DATA)),
            c.getLong(c.getColumnIndexOrThrow(CREATE_TIME)),
            c.getLong(c.getColumnIndexOrThrow(COMPLETE_TIME)),
            c.getInt(c.getColumnIndexOrThrow(MODE)),
            c.getInt(c.getColumnIndexOrThrow(BACKUP)))
}
