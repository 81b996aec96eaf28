/*
 * Reports atmosphere events through DataAllocation.report under the AtmosphereCategoryEnum
 * categories. atmosEnter, atmosSession, atmosSwitch and the four-argument atmosDownload build
 * their map inside a Consumer handed to RxUtils.io and call report without a strategy. The
 * five-argument atmosDownload builds and reports directly, without RxUtils.io, and passes the
 * Batch strategy. Both atmosDownload overloads share the AtmosDownload category and differ only by
 * the trigger key.
 */
package com.pelraren.userbehavior.collection.atmosphere

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.RxUtils
import io.reactivex.functions.Consumer

class AtmosphereCollection(private val context: Context) : IAtmosphereCollection {

    /**
    进入氛围页埋点
     */
    override fun atmosEnter(
        current_atmos: String?
    ) {
        // The map is built inside the Consumer, so current_atmos is captured by the lambda and
        // read only when RxUtils.io runs it.
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>()
            map["current_atmos"] = current_atmos
            DataAllocation.report(context, ICategory.AtmosphereCategoryEnum.AtmosEnter, map)
        })
    }

    /**
    氛围停留时间
     */
    override fun atmosSession(
        session_id: String?,
        time: Int?
    ) {
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>().apply {
                put("session_id", session_id)
                put("time", time)
            }
            DataAllocation.report(context, ICategory.AtmosphereCategoryEnum.AtmosSession, map)
        })

    }

    /**
     * 氛围开关（氛围应用开关）
     */
    override fun atmosSwitch (
        atmos_id: Int?,
        atmos_name: String,
        action: String?
    ) {
        // atmos_name is non-null in this signature, unlike the other parameters here; the
        // interface declares it the same way.
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>().apply {
                put("atmos_id", atmos_id)
                put("atmos_name", atmos_name)
                put("action", action)
            }
            DataAllocation.report(context, ICategory.AtmosphereCategoryEnum.AtmosSwitch, map)
        })
    }

    /**
     * 氛围下载
     */
    override fun atmosDownload(
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        status: String?
    ) {
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>().apply {
                put("atmos_id", atmos_id)
                put("atmos_name", atmos_name)
                put("action", action)
                put("status", status)
            }
            DataAllocation.report(context, ICategory.AtmosphereCategoryEnum.AtmosDownload, map)
        })
    }

    /**
     * 氛围下载
     */
    override fun atmosDownload(
        atmos_id: Int?,
        atmos_name: String?,
        action: String?,
        trigger: String?,
        status: String?
    ) {
        // No RxUtils.io wrapper here: the map, with trigger as its one extra key over the other
        // overload, goes straight to report.
        val map = mutableMapOf<String, Any?>().apply {
            put("atmos_id", atmos_id)
            put("atmos_name", atmos_name)
            put("action", action)
            put("trigger", trigger)
            put("status", status)

        }
        DataAllocation.report(
            context,
            ICategory.AtmosphereCategoryEnum.AtmosDownload,
            map,
            IStrategy.Strategy.Batch
        )
    }
}
