/*
 * Each subclass adds itself to ServiceManager when created and removes itself when destroyed.
 */
package com.ralrovel.bokecc.sqaredancetv.music

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class BaseService : Service() {
    override fun onCreate() {
        super.onCreate()
        ServiceManager.addService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.removeService(this)
    }

    /**
     * Returns null, so binding gives clients no IBinder to talk to.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
