package com.ralrovel.bokecc.sqaredancetv.service

import android.content.Context
import android.content.Intent
import com.ralrovel.bokecc.sqaredancetv.base.BaseService
import com.ralrovel.bokecc.sqaredancetv.utils.StatUtils

/**
 * Sets up the statistics SDK once the user has agreed to the privacy alert: at the agree, and at
 * each later start of the application.
 */
class InitializeService : BaseService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        StatUtils.openADT()
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, InitializeService::class.java))
        }
    }
}
