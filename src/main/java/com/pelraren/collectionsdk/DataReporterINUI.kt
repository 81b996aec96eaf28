/*
 * Forwards INUI events to an INUICollection constructed from ContextManager.context for each call,
 * and skips the call while that context is null. Every parameter is nullable and passes through
 * unchanged in the same order, and no state survives between calls.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.inui.IINUICollection
import com.pelraren.userbehavior.collection.inui.INUICollection

/**
 * DataReporter.INUI: forwards to an INUICollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterINUI : IINUICollection {
    /**
     * Because the collector is created per access, no collector instance is shared between two
     * calls, unlike the cached one in DataReporterAppop.
     */
    private val delegate: INUICollection?
        get() = ContextManager.context?.let { INUICollection(it) }

    override fun manualPageStay(page_name: String?, action: String?) {
        delegate?.manualPageStay(page_name, action)
    }

    override fun firmwareUpdateButtonClick(click_button: String?) {
        delegate?.firmwareUpdateButtonClick(click_button)
    }

    override fun firmwareUpdatePopupResponse(response: String?) {
        delegate?.firmwareUpdatePopupResponse(response)
    }

    /**
     * These switcher methods have the same names as appSwitcherOn, appSwitch and appSwitcherKill
     * on DataReporterAppop but report through INUICollection. The object a caller uses decides
     * which collector receives the event.
     */
    override fun appSwitcherOn(current_app: String?) {
        delegate?.appSwitcherOn(current_app)
    }

    override fun appSwitch(from_app: String?, to_app: String?) {
        delegate?.appSwitch(from_app, to_app)
    }

    override fun appSwitcherKill(app_name: String?) {
        delegate?.appSwitcherKill(app_name)
    }

    override fun projectorManagerButtonClick(click_button: String?) {
        delegate?.projectorManagerButtonClick(click_button)
    }

    override fun projectorManagerClean(function: String?) {
        delegate?.projectorManagerClean(function)
    }

    override fun projectorManagerSpeedMeasure(result: Float?) {
        delegate?.projectorManagerSpeedMeasure(result)
    }

    override fun projectorManagerSecurityCheck(result_app_list: List<String>?) {
        delegate?.projectorManagerSecurityCheck(result_app_list)
    }

    override fun screenCastingPageStay(
        top_category: String?,
        page_name: String?,
        sub_page: String?,
        action: String?,
        video_action: String?
    ) {
        delegate?.screenCastingPageStay(top_category, page_name, sub_page, action, video_action)
    }

    /**
     * These have the same names and arguments as the child-mode events on DataReporterChild, but
     * they are routed to INUICollection.
     */
    override fun childModeChangeSetting(setting_name: String?, prev_setting: String?, curr_setting: String?) {
        delegate?.childModeChangeSetting(setting_name, prev_setting, curr_setting)
    }

    override fun childEyeProtection(action: String?) {
        delegate?.childEyeProtection(action)
    }

    override fun manualTuning(action: String?, from: String?) {
        delegate?.manualTuning(action, from)
    }

    override fun statusBarClick(button_name: String?) {
        delegate?.statusBarClick(button_name)
    }

    /**
     * time_left is nullable and is handed on as is, null included.
     */
    override fun signalRemoveResponse(response: String?, time_left: Int?) {
        delegate?.signalRemoveResponse(response, time_left)
    }

    override fun mic(action: String?, curr_sound_effect: String?) {
        delegate?.mic(action, curr_sound_effect)
    }

    override fun mangoBinding(from: String?) {
        delegate?.mangoBinding(from)
    }
}
