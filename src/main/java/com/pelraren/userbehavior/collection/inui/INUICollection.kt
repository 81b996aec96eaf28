/*
 * Turns each interface call into one analytics event: every method packs its arguments into a
 * mutable map whose keys repeat the parameter names, then hands that map to DataAllocation.report
 * with a fixed ICategory constant and the Batch strategy. The class holds no state besides the
 * Context it passes through unchanged, so the methods may be called in any order and each call
 * stands alone. Arguments keep their types, so a Float, an Int or a List goes into the map as that
 * type rather than as text.
 */
package com.pelraren.userbehavior.collection.inui

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

/**
 * Context is only forwarded to DataAllocation.report; nothing else in the class reads it.
 */
class INUICollection(private val context: Context) : IINUICollection {
    override fun manualPageStay(page_name: String?, action: String?) {
        // Nullable arguments go into the map as null values rather than being left out, so both
        // keys are present on every call even when both arguments are null.
        val params = mutableMapOf<String, Any?>(
            "page_name" to page_name,
            "action" to action,
        )
        DataAllocation.report(context, ICategory.Manual.ManualPageStay, params, IStrategy.Strategy.Batch)
    }

    override fun firmwareUpdateButtonClick(click_button: String?) {
        val params = mutableMapOf<String, Any?>(
            "click_button" to click_button,
        )
        // The firmware button click and the popup answer are separate SystemEnum categories, so
        // one firmware flow can produce two events, each with its own single key.
        DataAllocation.report(context, ICategory.SystemEnum.FirmwareUpdateButtonClick, params, IStrategy.Strategy.Batch)
    }

    override fun firmwareUpdatePopupResponse(response: String?) {
        val params = mutableMapOf<String, Any?>(
            "response" to response,
        )
        DataAllocation.report(context, ICategory.SystemEnum.FirmwareUpdatePopupResponse, params, IStrategy.Strategy.Batch)
    }

    override fun appSwitcherOn(current_app: String?) {
        val params = mutableMapOf<String, Any?>(
            "current_app" to current_app,
        )
        DataAllocation.report(context, ICategory.AppOperationEnum.AppSwitcherOn, params, IStrategy.Strategy.Batch)
    }

    override fun appSwitch(from_app: String?, to_app: String?) {
        val params = mutableMapOf<String, Any?>(
            "from_app" to from_app,
            "to_app" to to_app,
        )
        DataAllocation.report(context, ICategory.AppOperationEnum.AppSwitch, params, IStrategy.Strategy.Batch)
    }

    override fun appSwitcherKill(app_name: String?) {
        val params = mutableMapOf<String, Any?>(
            "app_name" to app_name,
        )
        DataAllocation.report(context, ICategory.AppOperationEnum.AppSwitcherKill, params, IStrategy.Strategy.Batch)
    }

    override fun projectorManagerButtonClick(click_button: String?) {
        val params = mutableMapOf<String, Any?>(
            "click_button" to click_button,
        )
        DataAllocation.report(context, ICategory.TvManager.ProjectorManagerButtonClick, params, IStrategy.Strategy.Batch)
    }

    override fun projectorManagerClean(function: String?) {
        val params = mutableMapOf<String, Any?>(
            "function" to function,
        )
        DataAllocation.report(context, ICategory.TvManager.ProjectorManagerClean, params, IStrategy.Strategy.Batch)
    }

    /**
     * The measured value stays a nullable Float in the map, with no rounding or unit conversion
     * here.
     */
    override fun projectorManagerSpeedMeasure(result: Float?) {
        val params = mutableMapOf<String, Any?>(
            "result" to result,
        )
        DataAllocation.report(context, ICategory.TvManager.ProjectorManagerSpeedMeasure, params, IStrategy.Strategy.Batch)
    }

    /**
     * The whole list is stored under one key and is not expanded into one entry per app, and an
     * empty list and null are both put in as they are.
     */
    override fun projectorManagerSecurityCheck(result_app_list: List<String>?) {
        val params = mutableMapOf<String, Any?>(
            "result_app_list" to result_app_list,
        )
        DataAllocation.report(context, ICategory.TvManager.ProjectorManagerSecurityCheck, params, IStrategy.Strategy.Batch)
    }

    override fun screenCastingPageStay(
        top_category: String?,
        page_name: String?,
        sub_page: String?,
        action: String?,
        video_action: String?
    ) {
        // All five keys are written on every call even if only some apply to the current screen,
        // so the ones that do not apply become null entries.
        val params = mutableMapOf<String, Any?>(
            "top_category" to top_category,
            "page_name" to page_name,
            "sub_page" to sub_page,
            "action" to action,
            "video_action" to video_action,
        )
        DataAllocation.report(context, ICategory.ScreenCast.ScreenCastingPageStay, params, IStrategy.Strategy.Batch)
    }

    override fun childModeChangeSetting(
        setting_name: String?,
        prev_setting: String?,
        curr_setting: String?
    ) {
        // The previous and current values go under separate keys side by side, and nothing here
        // checks that they differ.
        val params = mutableMapOf<String, Any?>(
            "setting_name" to setting_name,
            "prev_setting" to prev_setting,
            "curr_setting" to curr_setting,
        )
        DataAllocation.report(context, ICategory.ChildModeEnum.ChildModeChangeSetting, params,IStrategy.Strategy.Batch)
    }

    override fun childEyeProtection(action: String?) {
        val params = mutableMapOf<String, Any?>(
            "action" to action,
        )
        DataAllocation.report(context, ICategory.ChildModeEnum.ChildEyeProtection, params,IStrategy.Strategy.Batch)
    }

    override fun manualTuning(action: String?, from: String?) {
        val params = mutableMapOf<String, Any?>(
            "action" to action,
            "from" to from,
        )
        DataAllocation.report(context, ICategory.SettingEnum.ManualTuning, params,IStrategy.Strategy.Batch)
    }

    override fun statusBarClick(button_name: String?) {
        val params = mutableMapOf<String, Any?>(
            "button_name" to button_name,
        )
        DataAllocation.report(context, ICategory.LauncherEnum.StatusBarClick, params,IStrategy.Strategy.Batch)
    }

    /**
     * time_left is a nullable Int, so a missing countdown becomes a null entry in the map, not
     * zero.
     */
    override fun signalRemoveResponse(response: String?, time_left: Int?) {
        val params = mutableMapOf<String, Any?>(
            "response" to response,
            "time_left" to time_left,
        )
        DataAllocation.report(context, ICategory.SystemEnum.SignalRemoveResponse, params,IStrategy.Strategy.Batch)
    }

    override fun mic(action: String?, curr_sound_effect: String?) {
        val params = mutableMapOf<String, Any?>(
            "action" to action,
            "curr_sound_effect" to curr_sound_effect,
        )
        DataAllocation.report(context, ICategory.SystemEnum.Mic, params,IStrategy.Strategy.Batch)
    }

    override fun mangoBinding(from: String?) {
        val params = mutableMapOf<String, Any?>(
            "from" to from,
        )
        DataAllocation.report(context, ICategory.VIP.MangoBinding, params,IStrategy.Strategy.Batch)
    }
}
