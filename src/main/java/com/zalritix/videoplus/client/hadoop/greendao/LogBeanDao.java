/*
 * Maps LogBean objects to rows of the LOG_BEAN table for greenDAO: it creates and drops the table,
 * binds an entity's fields into statements and rebuilds entities from cursor rows. The string
 * logId is the primary key and comes from the caller, not from the database; state is a non-null
 * integer column. Column positions, property ordinals and bind indices must stay aligned across
 * all methods.
 */
package com.zalritix.videoplus.client.hadoop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalritix.videoplus.client.hadoop.bean.LogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LogBeanDao extends AbstractDao<LogBean, String> {

    public static final String TABLENAME = "LOG_BEAN";

    /**
     * Properties of entity LogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal is the column's position in the CREATE TABLE statement and the
         * cursor offset used when reading; statement bind indices are this ordinal plus one, e.g.
         * State at ordinal 3 binds at index 4.
         */
        public final static Property LogId = new Property(0, String.class, "logId", true, "LOG_ID");
        public final static Property Curtime = new Property(1, String.class, "curtime", false, "CURTIME");
        public final static Property LogText = new Property(2, String.class, "logText", false, "LOG_TEXT");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
    }


    public LogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOG_ID is TEXT PRIMARY KEY NOT NULL, so a row cannot be inserted without a logId; STATE
        // is NOT NULL because the entity holds it as a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_BEAN\" (" + //
                "\"LOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: logId
                "\"CURTIME\" TEXT," + // 1: curtime
                "\"LOG_TEXT\" TEXT," + // 2: logText
                "\"STATE\" INTEGER NOT NULL );"); // 3: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, LogBean entity) {
        // Clearing first matters because statements are reused: a null field is simply not bound,
        // and without the clear it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(1, logId);
        }
 
        String curtime = entity.getCurtime();
        if (curtime != null) {
            stmt.bindString(2, curtime);
        }
 
        String logText = entity.getLogText();
        if (logText != null) {
            stmt.bindString(3, logText);
        }
        stmt.bindLong(4, entity.getState());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, LogBean entity) {
        // Same bindings as the SQLiteStatement overload, through greenDAO's database-wrapper
        // statement; the two must be changed together.
        stmt.clearBindings();
 
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(1, logId);
        }
 
        String curtime = entity.getCurtime();
        if (curtime != null) {
            stmt.bindString(2, curtime);
        }
 
        String logText = entity.getLogText();
        if (logText != null) {
            stmt.bindString(3, logText);
        }
        stmt.bindLong(4, entity.getState());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it sits at offset + 0; offset is where this
        // entity's columns begin within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogBean readEntity(Cursor cursor, int offset) {
        LogBean entity = new LogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // logId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // curtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logText
            cursor.getInt(offset + 3) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogBean entity, int offset) {
        entity.setLogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurtime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // state is read without an isNull check since its column is NOT NULL.
        entity.setState(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(LogBean entity, long rowId) {
        // The key comes from the entity itself, so the SQLite rowId is ignored and the entity is
        // left unchanged.
        return entity.getLogId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LogBean entity) {
        if(entity != null) {
            return entity.getLogId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LogBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getLogId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
