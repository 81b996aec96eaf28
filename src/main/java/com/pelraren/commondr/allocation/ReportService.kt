/*
 * Receives the intents started by DataAllocation, reads back the package, data, category, type and
 * strategy extras, and passes them to DataAllocation.listener inside an RxUtils.io consumer.
 * Missing int extras fall back to the default category and type and to Batch, while missing
 * strings stay null. START_STICKY asks the system to recreate the service after it is killed; a
 * restart with a null intent then takes the super path and sends nothing.
 */
package com.pelraren.commondr.allocation

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.LogUtils
import com.pelraren.commondr.util.RxUtils

import io.reactivex.functions.Consumer

class ReportService: Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        LogUtils.d(TAG, "onStartCommand")
        sendData(intent)
        return Service.START_STICKY
    }

    private fun sendData(intent: Intent) {
        val pkg = intent.getStringExtra(PKG_EXTRA)
        val data = intent.getStringExtra(DATA_EXTRA)
        val category = intent.getIntExtra(CATEGORY_EXTRA, ICategory.DefaultEnum.Default.category)
        val type = intent.getIntExtra(TYPE_EXTRA, ICategory.DefaultEnum.Default.type)
        val strategy = intent.getIntExtra(STRATEGY_EXTRA, IStrategy.Strategy.Batch.strategy)
        LogUtils.d("strategy", "strategy:$strategy")
        RxUtils.io(Consumer {
            // pkg!! throws if PKG_EXTRA is missing. DataAllocation always sets it, but other
            // senders might not.
            DataAllocation.listener?.assignStrategy(strategy, category, type, pkg!!,data)
        })
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val TAG = "ReportService"
        /**
         * DataAllocation builds its intents with these same strings, so changing one side breaks
         * delivery.
         */
        const val ACTION = "Action.DataReporter"
        const val DATA_EXTRA = "data"
        const val CATEGORY_EXTRA = "category"
        const val TYPE_EXTRA = "type"
        const val STRATEGY_EXTRA = "strategy"
        const val PKG_EXTRA = "package"
    }

}
