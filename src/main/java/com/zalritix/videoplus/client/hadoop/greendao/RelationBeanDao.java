/*
 * Maps RelationBean objects to the RELATION_BEAN table, which pairs a logId string with a seqid
 * string under a database-generated Long key. Reading, binding and key handling follow the same
 * greenDAO pattern as the other DAOs. Here, though, the key column _id is the last column, is
 * nullable on the entity, and is filled in from the SQLite row id after an insert.
 */
package com.zalritix.videoplus.client.hadoop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalritix.videoplus.client.hadoop.bean.RelationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RelationBeanDao extends AbstractDao<RelationBean, Long> {

    public static final String TABLENAME = "RELATION_BEAN";

    /**
     * Properties of entity RelationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property LogId = new Property(0, String.class, "logId", false, "LOG_ID");
        public final static Property Seqid = new Property(1, String.class, "seqid", false, "SEQID");
        /**
         * Id has ordinal 2, so it is read at cursor offset + 2 and bound at statement index 3.
         */
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
    }


    public RelationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RelationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when no value is bound;
        // LOG_ID and SEQID are plain nullable TEXT columns with no constraint tying them to other
        // tables.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATION_BEAN\" (" + //
                "\"LOG_ID\" TEXT," + // 0: logId
                "\"SEQID\" TEXT," + // 1: seqid
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATION_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, RelationBean entity) {
        stmt.clearBindings();
 
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(1, logId);
        }
 
        String seqid = entity.getSeqid();
        if (seqid != null) {
            stmt.bindString(2, seqid);
        }
 
        // A null id is left unbound, so it stays NULL after clearBindings and SQLite generates the
        // key on insert; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, RelationBean entity) {
        // Kept identical to the SQLiteStatement overload; a column added to one must be added to
        // the other at the same index.
        stmt.clearBindings();
 
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(1, logId);
        }
 
        String seqid = entity.getSeqid();
        if (seqid != null) {
            stmt.bindString(2, seqid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 2, not offset + 0, because _id is the third column of this
        // table.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public RelationBean readEntity(Cursor cursor, int offset) {
        RelationBean entity = new RelationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // logId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // seqid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RelationBean entity, int offset) {
        entity.setLogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSeqid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RelationBean entity, long rowId) {
        // Writes the generated row id back into the entity so that the object carries its key
        // after insert; e.g. if SQLite reports rowId 7, setId(7) runs and 7 is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RelationBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RelationBean entity) {
        // An entity with a null id counts as not yet stored; entity itself must be non-null here.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
