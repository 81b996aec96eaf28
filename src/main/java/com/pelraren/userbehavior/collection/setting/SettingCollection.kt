/*
 * Reports settings events to DataAllocation in two ways. The dataCollection overloads are a
 * generic entry point: the shorter two fill in Batch as the strategy, and Default as the category
 * when none is given. The full overload drops null or empty maps and reports only when the
 * category matches a SettingEnum value or no strategy is given. Each named event method builds a
 * fixed-key map and reports it directly. The first five do so inside a Consumer given to
 * RxUtils.io and pass no strategy; the rest report at once on the caller's thread with Batch.
 */
package com.pelraren.userbehavior.collection.setting

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.LogUtils
import com.pelraren.commondr.util.RxUtils
import com.pelraren.userbehavior.entity.setting.ChangeSetting
import com.pelraren.userbehavior.entity.special.KeystoneEntity

import io.reactivex.functions.Consumer

/**
 * 设置相关数据埋点
 * SettingCollection
 */
class SettingCollection(val context: Context) : ISettingCollection {

    companion object {
        private const val TAG = "SettingCollection"

    }

    /**
     * Reports at most once, because the loop returns on the first hit. Since && binds tighter than
     * ||, the test reads as (category non-null and its category equals this value's) or strategy
     * is null. So a null strategy reports on the first value whatever the category is, even null.
     * Matching compares the category property, not identity. Example: SettingEnum.Focus with Batch
     * reports once when the loop reaches Focus, while a category matching no value falls through
     * to the error log.
     */
    override fun dataCollection(category: ICategory?, map: Map<String, Any?>?, strategy: IStrategy?) {
        // A null or empty map returns quietly, with neither a report nor a log.
        if (map.isNullOrEmpty()) return
        ICategory.SettingEnum.values().forEach {
            if (category != null && category.category == it.category || strategy == null) {
                //根据策略进行上报
                DataAllocation.report(context, category, map, strategy)
                // Returning here skips the error log below, which is reached only when no value
                // matched.
                return
            }
        }
        LogUtils.e(TAG, "category does not exist!!")
    }

    override fun dataCollection(map: Map<String, Any?>?) {
        // The cast selects the overload taking an ICategory; this form and the two-argument one
        // both report with Batch.
        dataCollection((ICategory.SettingEnum.Default as ICategory), map, IStrategy.Strategy.Batch)
    }

    override fun dataCollection(category: ICategory?, map: Map<String, Any?>?) {
        dataCollection(category, map, IStrategy.Strategy.Batch)
    }

    override fun focus(trigger: String?) {
        // This RxUtils.io overload gets no value; the map is built inside the Consumer from the
        // captured trigger, under the key "triger" as written.
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>(
                "triger" to trigger
            )
            DataAllocation.report(
                context,
                ICategory.SettingEnum.Focus, map
            )
        })

    }


    override fun keyStone(keystoneEntity: KeystoneEntity?) {
        // The entity's fields are read from the Consumer's argument, so they are read only when
        // RxUtils.io invokes the Consumer.
        RxUtils.io(keystoneEntity, Consumer {
            val map = mutableMapOf<String, Any?>(
                "mode" to it.mode,
                "manual_mode" to it.manual_mode,
                "auto_mode" to it.auto_mode,
                "value" to it.value
            )
            DataAllocation.report(
                context,
                ICategory.SettingEnum.Keystone, map
            )
        })
    }

    override fun gyroCalirate(action: String?) {
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>(
                "action" to action
            )
            DataAllocation.report(
                context,
                ICategory.SettingEnum.GyroCalibrate, map
            )
        })
    }

    override fun remoteDiag(action: String?) {
        RxUtils.io(Consumer {
            val map = mutableMapOf<String, Any?>(
                "action" to action
            )
            DataAllocation.report(
                context,
                ICategory.SettingEnum.RemoteDiag, map
            )
        })
    }

    override fun changeSetting(changeSetting: ChangeSetting) {
        // All six ChangeSetting fields go into the map under their own field names, and null
        // values are kept since the map allows Any?.
        RxUtils.io(changeSetting, Consumer {
            val map = mutableMapOf<String, Any?>(
                "setting_name" to it.setting_name,
                "prev_setting" to it.prev_setting,
                "curr_setting" to it.curr_setting,
                "trigger_type" to it.trigger_type,
                "trigger_time" to it.trigger_time,
                "ext" to it.ext
            )
            DataAllocation.report(
                context,
                ICategory.SettingEnum.ChangeSetting, map
            )
        })
    }

    override fun manualTuning(
        action: String?,
        from: String?
    ) {
        // From here on, methods skip both RxUtils.io and dataCollection. The map is reported as
        // soon as the call is made, without the category or empty-map checks, and with Batch named
        // explicitly.
        val map = mutableMapOf<String, Any?>(
            "action" to action,
            "from" to from
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.ManualTuning, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

    override fun keystoneCorrectSetting(
        auto_on_startup: Boolean?,
        auto_when_moved: Boolean?,
        auto_adjust_project_area: Boolean?,
        auto_adjust_to_screen: Boolean?
    ) {
        val map = mutableMapOf<String, Any?>(
            "auto_on_startup" to auto_on_startup,
            "auto_when_moved" to auto_when_moved,
            "auto_adjust_project_area" to auto_adjust_project_area,
            "auto_adjust_to_screen" to auto_adjust_to_screen
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.KeystoneCorrectSetting, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

    override fun hdmiRatioSetting(ratio: String?) {
        val map = mutableMapOf<String, Any?>(
            "ratio" to ratio
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.HDMIRatioSetting, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

    override fun refreshRateSetting(refresh_rate: String?) {
        val map = mutableMapOf<String, Any?>(
            "refresh_rate" to refresh_rate
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.RefreshRateSetting, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

    override fun focusSetting(
        auto_on_startup: Boolean?,
        focus_when_moved: Boolean?,
        smart_dynamic: Boolean?
    ) {
        val map = mutableMapOf<String, Any?>(
            "auto_on_startup" to auto_on_startup,
            "focus_when_moved" to focus_when_moved,
            "smart_dynamic" to smart_dynamic
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.FocusSetting, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

    override fun soundOutSetting(sound_out: String?, usb_speaker_on: Boolean) {
        // Unlike the other Boolean fields in this class, usb_speaker_on is non-null, so the map
        // always holds true or false for it.
        val map = mutableMapOf<String, Any?>(
            "sound_out" to sound_out,
            "usb_speaker_on" to usb_speaker_on
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.SoundOutSetting, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

    override fun harmanEqSetting(harman_eq_on: Boolean?) {
        val map = mutableMapOf<String, Any?>(
            "harman_eq_on" to harman_eq_on
        )
        DataAllocation.report(
            context, ICategory.SettingEnum.HarmanEqSetting, map = map,
            strategy = IStrategy.Strategy.Batch
        )
    }

}
