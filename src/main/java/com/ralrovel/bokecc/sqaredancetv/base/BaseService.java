/*
 * Base Android service that logs each lifecycle callback it overrides and then defers to the
 * platform's default behaviour. Each log line carries the concrete subclass's simple name, so
 * every service that extends this class gets lifecycle logging just by calling through to super.
 */
package com.ralrovel.bokecc.sqaredancetv.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;

public class BaseService extends Service{

    /**
     * One log tag is shared by every subclass. The class name goes into the message instead, so a
     * subclass named X logs "X onCreate", "X onBind" and so on.
     */
    private static final String TAG = "ixdatia.service";

    public BaseService() {
    }

    @Override
    public void onCreate() {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onCreate"));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onDestroy"));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onStartCommand"));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onBind"));
        // Returns no binder, so a client that binds gets none unless a subclass overrides this
        // method.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onUnbind"));
        return super.onUnbind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onStart"));
        super.onStart(intent, startId);
    }

    @Override
    public void onRebind(Intent intent) {
        LogUtil.e(TAG, String.format("%s %s", getClass().getSimpleName(), "onRebind"));
        super.onRebind(intent);
    }
}
