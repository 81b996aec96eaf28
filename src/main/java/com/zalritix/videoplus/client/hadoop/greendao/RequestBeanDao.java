/*
 * Persists RequestBean objects in the REQUEST_BEAN table through greenDAO: it creates and drops
 * the table, writes fourteen entity fields into statements and reads them back from cursor rows.
 * The caller-supplied seqid string is the primary key. contentcount and sendState are primitive
 * ints stored in NOT NULL columns, and every other field is a nullable TEXT column. Ordinals in
 * Properties, column order in createTable, bind indices and cursor offsets all describe the same
 * fourteen positions and must change together.
 */
package com.zalritix.videoplus.client.hadoop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalritix.videoplus.client.hadoop.bean.RequestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RequestBeanDao extends AbstractDao<RequestBean, String> {

    public static final String TABLENAME = "REQUEST_BEAN";

    /**
     * Properties of entity RequestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 13 in column order, and a property's bind index is its ordinal plus
         * one; e.g. Contenttext at ordinal 12 binds at index 13 and is read at offset + 12.
         */
        public final static Property Seqid = new Property(0, String.class, "seqid", true, "SEQID");
        public final static Property Curtime = new Property(1, String.class, "curtime", false, "CURTIME");
        public final static Property Deviceid = new Property(2, String.class, "deviceid", false, "DEVICEID");
        public final static Property Versionid = new Property(3, String.class, "versionid", false, "VERSIONID");
        public final static Property Platformid = new Property(4, String.class, "platformid", false, "PLATFORMID");
        public final static Property Mac = new Property(5, String.class, "mac", false, "MAC");
        public final static Property Retryseqid = new Property(6, String.class, "retryseqid", false, "RETRYSEQID");
        public final static Property Nettype = new Property(7, String.class, "nettype", false, "NETTYPE");
        public final static Property Wifiid = new Property(8, String.class, "wifiid", false, "WIFIID");
        public final static Property Innerip = new Property(9, String.class, "innerip", false, "INNERIP");
        public final static Property Gatwaymac = new Property(10, String.class, "gatwaymac", false, "GATWAYMAC");
        /**
         * Contentcount is declared int.class, a primitive, so it can never be null and maps to a
         * NOT NULL column.
         */
        public final static Property Contentcount = new Property(11, int.class, "contentcount", false, "CONTENTCOUNT");
        public final static Property Contenttext = new Property(12, String.class, "contenttext", false, "CONTENTTEXT");
        public final static Property SendState = new Property(13, int.class, "sendState", false, "SEND_STATE");
    }


    public RequestBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RequestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEQID is TEXT PRIMARY KEY NOT NULL, so an entity without a seqid cannot be inserted;
        // CONTENTCOUNT and SEND_STATE are NOT NULL to match their primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_BEAN\" (" + //
                "\"SEQID\" TEXT PRIMARY KEY NOT NULL ," + // 0: seqid
                "\"CURTIME\" TEXT," + // 1: curtime
                "\"DEVICEID\" TEXT," + // 2: deviceid
                "\"VERSIONID\" TEXT," + // 3: versionid
                "\"PLATFORMID\" TEXT," + // 4: platformid
                "\"MAC\" TEXT," + // 5: mac
                "\"RETRYSEQID\" TEXT," + // 6: retryseqid
                "\"NETTYPE\" TEXT," + // 7: nettype
                "\"WIFIID\" TEXT," + // 8: wifiid
                "\"INNERIP\" TEXT," + // 9: innerip
                "\"GATWAYMAC\" TEXT," + // 10: gatwaymac
                "\"CONTENTCOUNT\" INTEGER NOT NULL ," + // 11: contentcount
                "\"CONTENTTEXT\" TEXT," + // 12: contenttext
                "\"SEND_STATE\" INTEGER NOT NULL );"); // 13: sendState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, RequestBean entity) {
        // Clearing is required because greenDAO reuses statements: any String field that is null
        // is skipped below and must end up NULL, not holding the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // Each nullable String field is bound only when non-null; a skipped index stays NULL after
        // clearBindings.
        String seqid = entity.getSeqid();
        if (seqid != null) {
            stmt.bindString(1, seqid);
        }
 
        String curtime = entity.getCurtime();
        if (curtime != null) {
            stmt.bindString(2, curtime);
        }
 
        String deviceid = entity.getDeviceid();
        if (deviceid != null) {
            stmt.bindString(3, deviceid);
        }
 
        String versionid = entity.getVersionid();
        if (versionid != null) {
            stmt.bindString(4, versionid);
        }
 
        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(5, platformid);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        String retryseqid = entity.getRetryseqid();
        if (retryseqid != null) {
            stmt.bindString(7, retryseqid);
        }
 
        String nettype = entity.getNettype();
        if (nettype != null) {
            stmt.bindString(8, nettype);
        }
 
        String wifiid = entity.getWifiid();
        if (wifiid != null) {
            stmt.bindString(9, wifiid);
        }
 
        String innerip = entity.getInnerip();
        if (innerip != null) {
            stmt.bindString(10, innerip);
        }
 
        String gatwaymac = entity.getGatwaymac();
        if (gatwaymac != null) {
            stmt.bindString(11, gatwaymac);
        }
        // contentcount is bound unconditionally at index 12, between the String fields at 11 and
        // 13, since a primitive int has no null case.
        stmt.bindLong(12, entity.getContentcount());
 
        String contenttext = entity.getContenttext();
        if (contenttext != null) {
            stmt.bindString(13, contenttext);
        }
        // sendState, ordinal 13, takes the last index, 14; the statement must have its fourteen
        // parameters in this order.
        stmt.bindLong(14, entity.getSendState());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, RequestBean entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement; both
        // overloads must keep identical indices.
        stmt.clearBindings();
 
        String seqid = entity.getSeqid();
        if (seqid != null) {
            stmt.bindString(1, seqid);
        }
 
        String curtime = entity.getCurtime();
        if (curtime != null) {
            stmt.bindString(2, curtime);
        }
 
        String deviceid = entity.getDeviceid();
        if (deviceid != null) {
            stmt.bindString(3, deviceid);
        }
 
        String versionid = entity.getVersionid();
        if (versionid != null) {
            stmt.bindString(4, versionid);
        }
 
        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(5, platformid);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        String retryseqid = entity.getRetryseqid();
        if (retryseqid != null) {
            stmt.bindString(7, retryseqid);
        }
 
        String nettype = entity.getNettype();
        if (nettype != null) {
            stmt.bindString(8, nettype);
        }
 
        String wifiid = entity.getWifiid();
        if (wifiid != null) {
            stmt.bindString(9, wifiid);
        }
 
        String innerip = entity.getInnerip();
        if (innerip != null) {
            stmt.bindString(10, innerip);
        }
 
        String gatwaymac = entity.getGatwaymac();
        if (gatwaymac != null) {
            stmt.bindString(11, gatwaymac);
        }
        stmt.bindLong(12, entity.getContentcount());
 
        String contenttext = entity.getContenttext();
        if (contenttext != null) {
            stmt.bindString(13, contenttext);
        }
        stmt.bindLong(14, entity.getSendState());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // seqid is the first column, so the key sits at offset + 0 of this entity's columns in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestBean readEntity(Cursor cursor, int offset) {
        // Arguments go to the fourteen-argument constructor in column order; most are Strings, so
        // reordering the constructor's parameters would swap fields such as deviceid and mac
        // without any compile error.
        RequestBean entity = new RequestBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // seqid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // curtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // versionid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // platformid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mac
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // retryseqid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nettype
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wifiid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // innerip
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gatwaymac
            cursor.getInt(offset + 11), // contentcount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // contenttext
            cursor.getInt(offset + 13) // sendState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestBean entity, int offset) {
        // Refills an existing object in place using the same offsets as the constructor path; the
        // two readEntity methods must stay in step.
        entity.setSeqid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurtime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersionid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatformid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRetryseqid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNettype(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWifiid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInnerip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGatwaymac(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // contentcount and sendState use getInt without an isNull check because their columns are
        // NOT NULL.
        entity.setContentcount(cursor.getInt(offset + 11));
        entity.setContenttext(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSendState(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(RequestBean entity, long rowId) {
        // seqid comes from the caller, so the SQLite rowId is ignored and the existing seqid is
        // returned as the key.
        return entity.getSeqid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RequestBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getSeqid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RequestBean entity) {
        // Treats a null seqid as having no key; unlike getKey, this requires a non-null entity.
        return entity.getSeqid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
