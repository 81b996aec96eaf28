/*
 * Relays setting events, including the generic dataCollection records, to a SettingCollection
 * built from the current context on each call; without a context, every call returns without
 * effect. Each of the three dataCollection overloads goes to the delegate overload with the same
 * parameters. Leaving out category or strategy is therefore handled by the delegate, not filled in
 * here.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.collection.setting.ISettingCollection
import com.pelraren.userbehavior.collection.setting.SettingCollection
import com.pelraren.userbehavior.entity.setting.ChangeSetting
import com.pelraren.userbehavior.entity.special.KeystoneEntity

/**
 * DataReporter.setting: forwards to a SettingCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterSetting : ISettingCollection {
    /**
     * Evaluated on each access, giving a fresh SettingCollection for every event and no cached
     * state.
     */
    private val delegate: SettingCollection?
        get() = ContextManager.context?.let { SettingCollection(it) }

    /**
     * category, map and strategy are all nullable and forwarded untouched, so a null or empty map
     * still reaches the delegate.
     */
    override fun dataCollection(category: ICategory?, map: Map<String, Any?>?, strategy: IStrategy?) {
        delegate?.dataCollection(category, map, strategy)
    }

    override fun dataCollection(map: Map<String, Any?>?) {
        delegate?.dataCollection(map)
    }

    override fun dataCollection(category: ICategory?, map: Map<String, Any?>?) {
        delegate?.dataCollection(category, map)
    }

    override fun focus(trigger: String?) {
        delegate?.focus(trigger)
    }

    override fun keyStone(keystoneEntity: KeystoneEntity?) {
        delegate?.keyStone(keystoneEntity)
    }

    override fun gyroCalirate(action: String?) {
        delegate?.gyroCalirate(action)
    }

    override fun remoteDiag(action: String?) {
        delegate?.remoteDiag(action)
    }

    /**
     * changeSetting is the only method here with a non-null parameter. A Java caller passing null
     * fails Kotlin's parameter check before the context is read.
     */
    override fun changeSetting(changeSetting: ChangeSetting) {
        delegate?.changeSetting(changeSetting)
    }

    override fun manualTuning(action: String?, from: String?) {
        delegate?.manualTuning(action, from)
    }

    override fun keystoneCorrectSetting(
        auto_on_startup: Boolean?,
        auto_when_moved: Boolean?,
        auto_adjust_project_area: Boolean?,
        auto_adjust_to_screen: Boolean?
    ) {
        delegate?.keystoneCorrectSetting(auto_on_startup, auto_when_moved, auto_adjust_project_area, auto_adjust_to_screen)
    }

    override fun hdmiRatioSetting(ratio: String?) {
        delegate?.hdmiRatioSetting(ratio)
    }

    override fun refreshRateSetting(refresh_rate: String?) {
        delegate?.refreshRateSetting(refresh_rate)
    }

    override fun focusSetting(
        auto_on_startup: Boolean?,
        focus_when_moved: Boolean?,
        smart_dynamic: Boolean?
    ) {
        delegate?.focusSetting(auto_on_startup, focus_when_moved, smart_dynamic)
    }

    /**
     * usb_speaker_on is a plain Boolean, while sound_out and the flags in the other setting
     * methods are nullable. This flag must therefore always be given as true or false.
     */
    override fun soundOutSetting(sound_out: String?, usb_speaker_on: Boolean) {
        delegate?.soundOutSetting(sound_out, usb_speaker_on)
    }

    override fun harmanEqSetting(harman_eq_on: Boolean?) {
        delegate?.harmanEqSetting(harman_eq_on)
    }
}
