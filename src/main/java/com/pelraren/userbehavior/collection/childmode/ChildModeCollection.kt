/*
 * Reports child mode behaviour through DataAllocation.report under ChildModeEnum categories.
 * uiClick and expo are forwarded to a ClickCommonCollection bound to ChildModeEnum.Default; every
 * other method turns its arguments into a map with snake_case keys and reports it, the entity
 * childHistoryRecord doing so inside RxUtils.io. childUserInfo, functionSetting, onChildTabClick,
 * childModeUiClick and the entity childHistoryRecord also stamp child_ver_code from VERSION_CODE.
 * Only childModeChangeSetting and childEyeProtection pass the Batch strategy; the rest rely on
 * report's default.
 */
package com.pelraren.userbehavior.collection.childmode

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.RxUtils
import com.pelraren.userbehavior.collection.common.ClickCommonCollection
import com.pelraren.userbehavior.collection.common.IClickCommon
import com.pelraren.userbehavior.entity.common.ExpoEntity
import com.pelraren.userbehavior.entity.common.UiClickEntity
import com.pelraren.userbehavior.entity.common.VideoEntity
import io.reactivex.functions.Consumer

class ChildModeCollection(val context: Context) : IChildModeCollection {

    companion object {
        /**
         * Sent as child_ver_code, value 1, by five of the reporters; baseInfo, userSetting,
         * useTime, childModeChangeSetting, childEyeProtection and the JSON childHistoryRecord omit
         * it.
         */
        private const val VERSION_CODE = 1
        private const val TAG = "ChildModeCollection"
    }

    /**
     * Built on the first uiClick or expo call and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still create one instance. It is constructed with
     * ChildModeEnum.Default as its category.
     */
    private val iClickCommon: IClickCommon by lazy {
        ClickCommonCollection(context, ICategory.ChildModeEnum.Default)
    }

    /**
     * UI点击
     */
    override fun uiClick(uiClickEntity: UiClickEntity) {
        iClickCommon.uiClick(uiClickEntity)
    }

    /**
     * 界面曝光
     */
    override fun expo(value: ExpoEntity) {
        iClickCommon.expo(value)
    }

    /**
     * 基础信息
     */
    override fun baseInfo(
        year: Int,
        sex: Int,
        lockTime: Long,
        duration: Long
    ) {
        // Keys differ from userSetting and useTime: year goes under "year" here, while bornYear
        // goes under "born_year" there. All four arguments are non-null primitives.
        val map = mutableMapOf<String, Any?>().apply {
            put("year", year)
            put("sex", sex)
            put("lock_time", lockTime)
            put("duration", duration)
        }
        DataAllocation.report(
            context,
            ICategory.ChildModeEnum.BaseInfo,
            map
        )
    }

    override fun userSetting(
        bornYear: Int?,
        bornMonth: Int?,
        sex: Int?,
        lockTime: Long?
    ) {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["born_year"] = bornYear
        map["born_month"] = bornMonth
        map["sex"] = sex
        map["lock_time"] = lockTime
        DataAllocation.report(context, ICategory.ChildModeEnum.UserSetting, map)
    }

    override fun useTime(
        bornYear: Int?,
        bornMonth: Int?,
        sex: Int?,
        lockTime: Long?,
        duration: Long?
    ) {
        // Same four keys as userSetting plus duration; a null argument still produces its key with
        // a null value.
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["born_year"] = bornYear
        map["born_month"] = bornMonth
        map["sex"] = sex
        map["lock_time"] = lockTime
        map["duration"] = duration
        DataAllocation.report(context, ICategory.ChildModeEnum.UseTime, map)
    }

    /**
     * 上传用户信息
     */
    override fun childUserInfo(bornYear: Int?, sex: Int?, voiceSwitch: Int?) {
        val map = mutableMapOf<String, Any?>().apply {
            put("born_year", bornYear)
            put("sex", sex)
            put("voice_switch", voiceSwitch)
            put("child_ver_code", VERSION_CODE)
        }
        DataAllocation.report(
            context,
            ICategory.ChildModeEnum.ChildUserInfo,
            map
        )
    }

    /**
     * 家长开启或关闭童趣模式
     */
    override fun functionSetting(action: Int, value: String?, extra: String?) {
        // extra is sent under "ext"; through the interface, value defaults to "0" and extra to
        // null when omitted.
        val map = mutableMapOf<String, Any?>().apply {
            put("action", action)
            put("value", value)
            put("ext", extra)
            put("child_ver_code", VERSION_CODE)
        }
        DataAllocation.report(
            context,
            ICategory.ChildModeEnum.FunctionSetting,
            map
        )
    }

    /**
     * 点击模块中的点位
     */
    override fun onChildTabClick(id: Int, title: String?, extra: String?) {
        // A null title drops the whole event; extra may be null and is then sent as a null "ext".
        if(title != null) {
            val map = mutableMapOf<String, Any?>().apply {
                put("id", id)
                put("title", title)
                put("ext", extra)
                put("child_ver_code", VERSION_CODE)
            }
            DataAllocation.report(
                context,
                ICategory.ChildModeEnum.OnChildTabClick,
                map
            )
        }
    }

    override fun childHistoryRecord(entity: VideoEntity?, extra: String?) {
        // The entity is passed into RxUtils.io and read as it inside the Consumer, where the map
        // is built; its nine fields keep their property names as keys, plus ext and
        // child_ver_code, eleven entries in all.
        RxUtils.io(entity, Consumer<VideoEntity> {
            val map = mutableMapOf<String, Any?>().apply {
                put("vd_id", it.vd_id)
                put("vd_childid", it.vd_childid)
                put("vd_name", it.vd_name)
                put("vd_type", it.vd_type)
                put("start_time", it.start_time)
                put("source", it.source)
                put("vd_iconurl", it.vd_iconurl)
                put("vd_time", it.vd_time)
                put("vd_length", it.vd_length)
                put("ext", extra)
                put("child_ver_code", VERSION_CODE)
            }
            DataAllocation.report(context, ICategory.ChildModeEnum.ChildHistoryRecord, map)
        })
    }

    override fun childHistoryRecord(json: String?) {
        // Sends a caller-built JSON string under the same category as the entity overload, with no
        // ext or child_ver_code added.
        DataAllocation.report(context, ICategory.ChildModeEnum.ChildHistoryRecord, json)
    }

    override fun childModeUiClick(log: String?, extra: String?) {
        // As in onChildTabClick, a null log means nothing is reported.
        if (log != null) {
            val map = mutableMapOf<String, Any?>().apply {
                put("log", log)
                put("ext", extra)
                put("child_ver_code", VERSION_CODE)
            }
            DataAllocation.report(
                context,
                ICategory.ChildModeEnum.ChildModeUiClick,
                map
            )
        }
    }

    /**
     * 童趣模式设置变更
     */
    override fun childModeChangeSetting(
        setting_name: String?,
        prev_setting: String?,
        curr_setting: String?
    ) {
        val map = mutableMapOf<String, Any?>().apply {
            put("setting_name", setting_name)
            put("prev_setting", prev_setting)
            put("curr_setting", curr_setting)
        }
        // One of only two reporters in this class that request the Batch strategy;
        // childEyeProtection is the other.
        DataAllocation.report(
            context,
            ICategory.ChildModeEnum.ChildModeChangeSetting,
            map,
            IStrategy.Strategy.Batch
        )
    }

    /**
     * 护眼模式
     */
    override fun childEyeProtection(action: String?) {
        val map = mutableMapOf<String, Any?>().apply {
            put("action", action)
        }
        DataAllocation.report(
            context,
            ICategory.ChildModeEnum.ChildEyeProtection,
            map,
            IStrategy.Strategy.Batch
        )
    }

}
