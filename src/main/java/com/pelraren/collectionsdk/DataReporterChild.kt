/*
 * Forwards child-mode events to a ChildModeCollection that is built anew from
 * ContextManager.context on each call, and a null context makes every method a no-op. Arguments
 * pass through unchanged, and no collector or state is kept between calls.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.childmode.ChildModeCollection
import com.pelraren.userbehavior.collection.childmode.IChildModeCollection
import com.pelraren.userbehavior.entity.common.ExpoEntity
import com.pelraren.userbehavior.entity.common.UiClickEntity
import com.pelraren.userbehavior.entity.common.VideoEntity

/**
 * DataReporter.child: forwards to a ChildModeCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterChild : IChildModeCollection {
    private val delegate: ChildModeCollection?
        get() = ContextManager.context?.let { ChildModeCollection(it) }

    /**
     * uiClickEntity here and value in expo are non-null, so neither event can be sent from Kotlin
     * without an entity.
     */
    override fun uiClick(uiClickEntity: UiClickEntity) {
        delegate?.uiClick(uiClickEntity)
    }

    override fun expo(value: ExpoEntity) {
        delegate?.expo(value)
    }

    /**
     * All four baseInfo arguments are non-null primitives, while userSetting and useTime take
     * nullable values and pass any nulls through as given.
     */
    override fun baseInfo(year: Int, sex: Int, lockTime: Long, duration: Long) {
        delegate?.baseInfo(year, sex, lockTime, duration)
    }

    override fun userSetting(bornYear: Int?, bornMonth: Int?, sex: Int?, lockTime: Long?) {
        delegate?.userSetting(bornYear, bornMonth, sex, lockTime)
    }

    override fun useTime(bornYear: Int?, bornMonth: Int?, sex: Int?, lockTime: Long?, duration: Long?) {
        delegate?.useTime(bornYear, bornMonth, sex, lockTime, duration)
    }

    override fun childUserInfo(bornYear: Int?, sex: Int?, voiceSwitch: Int?) {
        delegate?.childUserInfo(bornYear, sex, voiceSwitch)
    }

    override fun functionSetting(action: Int, value: String?, extra: String?) {
        delegate?.functionSetting(action, value, extra)
    }

    override fun onChildTabClick(id: Int, title: String?, extra: String?) {
        delegate?.onChildTabClick(id, title, extra)
    }

    /**
     * The two childHistoryRecord overloads reach the same-named collector overloads: one takes an
     * entity plus extra, the other a json string.
     */
    override fun childHistoryRecord(entity: VideoEntity?, extra: String?) {
        delegate?.childHistoryRecord(entity, extra)
    }

    override fun childHistoryRecord(json: String?) {
        delegate?.childHistoryRecord(json)
    }

    override fun childModeUiClick(log: String?, extra: String?) {
        delegate?.childModeUiClick(log, extra)
    }

    override fun childModeChangeSetting(setting_name: String?, prev_setting: String?, curr_setting: String?) {
        delegate?.childModeChangeSetting(setting_name, prev_setting, curr_setting)
    }

    override fun childEyeProtection(action: String?) {
        delegate?.childEyeProtection(action)
    }
}
