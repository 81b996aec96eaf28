/*
 * Builds greenDAO access to the log database. The constructor registers one DAO class per table,
 * so newSession can hand their configs to a DaoSession. OpenHelper creates all three tables when a
 * fresh file is opened at schema version 1.
 */
package com.zalritix.videoplus.client.hadoop.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The log database: the LOG_BEAN, RELATION_BEAN and REQUEST_BEAN tables and their DAO configs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, the create is skipped for any table that already exists; with false,
     * a call on an existing table fails.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LogBeanDao.createTable(db, ifNotExists);
        RelationBeanDao.createTable(db, ifNotExists);
        RequestBeanDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LogBeanDao.class);
        registerDaoClass(RelationBeanDao.class);
        registerDaoClass(RequestBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches the entities a session loads, so two loads of one key return the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on the first open.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
