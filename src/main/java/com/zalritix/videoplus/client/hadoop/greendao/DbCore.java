package com.zalritix.videoplus.client.hadoop.greendao;

import android.app.Application;

/**
 * The one session on the log database, opened by init.
 */
public class DbCore {
    private static DaoSession daoSession;

    /**
     * Opens the database file name once; later calls keep the first session.
     */
    public static synchronized void init(Application application, String name) {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(application, name).getWritableDb()).newSession();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
