/*
 * Sends report data to a single listener, either by starting ReportService in the reporter package
 * through an explicit Intent, or (via reportByUnify) by calling the listener directly inside a
 * consumer given to RxUtils.io. Map payloads are turned into JSON by GsonUtil before sending. A
 * null category falls back to the Default enum's category and type, and a null strategy falls back
 * to Batch. The listener is shared state on this singleton, and ReportService also reads it. While
 * it is null, a reportByUnify call does nothing and no error is raised.
 */
package com.pelraren.commondr.allocation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.pelraren.commondr.CommonConstant.REPORT_PKG_NAME
import com.pelraren.commondr.allocation.ReportService.Companion.ACTION
import com.pelraren.commondr.allocation.ReportService.Companion.CATEGORY_EXTRA
import com.pelraren.commondr.allocation.ReportService.Companion.DATA_EXTRA
import com.pelraren.commondr.allocation.ReportService.Companion.PKG_EXTRA
import com.pelraren.commondr.allocation.ReportService.Companion.STRATEGY_EXTRA
import com.pelraren.commondr.allocation.ReportService.Companion.TYPE_EXTRA
import com.pelraren.commondr.category.AutoCategory
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.category.ICategory.DefaultEnum
import com.pelraren.commondr.debug.IDebugListener
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.strategy.IStrategy.Strategy.Batch
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.commondr.util.LogUtils
import com.pelraren.commondr.util.RxUtils

import io.reactivex.functions.Consumer

object DataAllocation {
    /**
     * 是否为debug模式
     */
    var isDebug = false

    /**
     * 是否不加密数据，默认加密
     */
    var isNotEncrypt = false

    /**
     * Debug模式下外部可传入参数
     */
    var isOverTime = false
    var debugListener: IDebugListener? = null
    var switchConfig: Map<Int, List<Int>> = mutableMapOf()
    /**
     * Receives every reportByUnify call and every intent that ReportService forwards; it must be
     * set before those reports arrive.
     */
    var listener: ICollectionListener? = null

    /**
     * From the background on Android 8+ startService throws; the report is then logged as not
     * delivered.
     */
    private fun startReportService(context: Context, intent: Intent) {
        // Only IllegalStateException is caught here; any other exception from startService still
        // reaches the caller of report.
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            LogUtils.d("DataAllocation", "sendData not delivered: ${e.message}")
        }
    }

    private fun sendData(context: Context, category: ICategory?, strategy: IStrategy?, value: String?) {
        val intent = Intent(ACTION)
        // Setting the package makes the intent explicit, so only a service in the reporter package
        // that handles ACTION can receive it.
        intent.setPackage(REPORT_PKG_NAME)
        val packageName = context.packageName
        intent.run {
            putExtra(DATA_EXTRA, value)
            // Category and type each fall back to the Default enum independently, so a null
            // category gives Default for both extras.
            putExtra(CATEGORY_EXTRA, category?.category ?: DefaultEnum.Default.category)
            putExtra(TYPE_EXTRA, category?.type ?: DefaultEnum.Default.type)
            putExtra(STRATEGY_EXTRA, strategy?.strategy ?: Batch.strategy)
            // The sender's own package name goes in PKG_EXTRA, and ReportService passes it on as
            // the from argument.
            putExtra(PKG_EXTRA, packageName)
        }
        startReportService(context, intent)
    }

    /**
     * Category and type are raw ints passed through unchanged, with no defaulting; only strategy
     * falls back to Batch.
     */
    private fun sendData(context: Context, category: Int, type: Int, strategy: IStrategy?, value: String?) {
        val intent = Intent(ACTION)
        intent.setPackage(REPORT_PKG_NAME)
        val packageName = context.packageName
        intent.run {
            putExtra(DATA_EXTRA, value)
            putExtra(CATEGORY_EXTRA, category)
            putExtra(TYPE_EXTRA, type)
            putExtra(STRATEGY_EXTRA, strategy?.strategy ?: Batch.strategy)
            putExtra(PKG_EXTRA, packageName)
        }
        startReportService(context, intent)
    }


    /**
     * 数据上报
     * @param context
     * @param category
     * @param map
     */
    fun report(context: Context, category: AutoCategory, map: Map<String, Any?> = mutableMapOf()) {
        // This AutoCategory overload always uses the Batch strategy, whatever the category is.
        sendData(context, category, Batch, GsonUtil.toJson(map))
    }

    /**
     * 数据上报
     * @param context
     * @param category
     * @param map
     */
    fun report(context: Context, category: ICategory?=DefaultEnum.Default, map: Map<String, Any?> = mutableMapOf(), strategy: IStrategy?=Batch) {
        sendData(context, category, strategy, GsonUtil.toJson(map))
    }

    /**
     * 数据上报
     * @param context
     * @param category
     * @param value
     */
    fun report(context: Context, category: ICategory? = DefaultEnum.Default, value: String?, strategy: IStrategy?=Batch) {
        sendData(context, category, strategy, value)
    }

    /**
     * 数据上报
     * @param context
     * @param category
     * @param value
     */
    fun report(context: Context, category: Int = 0, type:Int=0, value: String?, strategy: IStrategy?=Batch) {
        // These ints default to 0, not to the DefaultEnum values. Because value has no default,
        // callers that skip category or type must name value.
        sendData(context, category, type, strategy, value)
    }

    /**
     * 数据上报
     * @param from 当调用直接以包名上报时，如果未设置from会上报默认的
     * @param category
     * @param map
     */
    @SuppressLint("CheckResult")
    fun reportByUnify(
        from: String?=REPORT_PKG_NAME,
        category: ICategory? = DefaultEnum.Default,
        map: Map<String, Any?> = mutableMapOf(),
        strategy: IStrategy?=Batch
    ) {
        // The map is serialized on the calling thread before the RxUtils.io hand-off, so the
        // listener receives the JSON as it was at this moment.
        val value = GsonUtil.toJson(map)
        RxUtils.io(Consumer {
            val aStrategy = strategy?.strategy ?: Batch.strategy
            val aCategory = category?.category ?: DefaultEnum.Default.category
            val aType = category?.type ?: DefaultEnum.Default.type
            // The default REPORT_PKG_NAME applies only when from is omitted; an explicit null
            // makes from!! throw NullPointerException inside the consumer.
            listener?.assignStrategy(aStrategy, aCategory,aType, from!!, value)
        })
    }

    /**
     * 数据上报
     * @param from 当调用直接以包名上报时，如果未设置from会上报默认的
     * @param category
     * @param value
     */
    @SuppressLint("CheckResult")
    fun reportByUnify(
        from: String?=REPORT_PKG_NAME,
        category: ICategory? = DefaultEnum.Default,
        value: String?,
        strategy: IStrategy?=Batch
    ) {
        // A null or empty string is dropped before any work is done. The map overload, by
        // contrast, still reports an empty map.
        if (value.isNullOrEmpty()) {
            return
        }
        RxUtils.io(Consumer {
            val aStrategy = strategy?.strategy ?: Batch.strategy
            val aCategory = category?.category ?: DefaultEnum.Default.category
            val aType = category?.type ?: DefaultEnum.Default.type
            listener?.assignStrategy(aStrategy, aCategory,aType, from!!, value)
        })
    }


    private const val TAG = "DataAllocation"
}
