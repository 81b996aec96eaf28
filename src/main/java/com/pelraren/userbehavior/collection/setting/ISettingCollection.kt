package com.pelraren.userbehavior.collection.setting

import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.entity.setting.ChangeSetting
import com.pelraren.userbehavior.entity.special.KeystoneEntity

/**
 * 设置相关数据埋点接口
 */
interface ISettingCollection {

    /**
     * @param category 数据埋点事件
     * @param map 数据携带字段
     * @param strategy 上报策略
     */
    fun dataCollection(category: ICategory? = ICategory.SettingEnum.Default, map: Map<String, Any?>?, strategy: IStrategy? = IStrategy.Strategy.Batch)

    /**
     * Implementations of this overload fill in Batch as the strategy.
     */
    fun dataCollection(category: ICategory? = ICategory.SettingEnum.Default, map: Map<String, Any?>?)

    /**
     * A call with only a map resolves here, not to the defaulted overloads, because Kotlin prefers
     * the candidate that needs no default arguments. The implementation uses SettingEnum.Default
     * and Batch.
     */
    fun dataCollection(map: Map<String, Any?>?)

    /**
     * @param trigger 触发源 主动触发、后台触发
     */
    fun focus(trigger: String?)

    /**
     * @param keystoneEntity 梯形校正相关参数
     */
    fun keyStone(keystoneEntity: KeystoneEntity?)

    /**
     * action is reported unchanged under the key "action". Its allowed values are set by callers.
     */
    fun gyroCalirate(action: String?)

    fun remoteDiag(action: String?)

    /**
     * Non-null, unlike the other parameters here. Its fields are copied one by one into the
     * reported map.
     */
    fun changeSetting(changeSetting: ChangeSetting)

    /**
     * 手动搜台（功能埋点）
     */
    fun manualTuning(action:String?, from:String?)

    /**
     * 自动开机校正状态
     * @param auto_on_startup 开机自动校正
     * @param auto_when_moved 检测位移自动校正
     * @param auto_adjust_project_area 自动适应投影区域
     * @param auto_adjust_to_screen 匹配投屏反转
     */
    fun keystoneCorrectSetting(auto_on_startup:Boolean?,
                               auto_when_moved:Boolean?,
                               auto_adjust_project_area:Boolean?,
                               auto_adjust_to_screen:Boolean?)

    /**
     * HDMI比例设置
     */
    fun hdmiRatioSetting(ratio:String?)

    /**
     * HDMI刷新率设置
     */
    fun refreshRateSetting(refresh_rate:String?)

    /**
     * 自动对焦设置
     * @param focus_when_moved 检测位移自动对焦
     */
    fun focusSetting(auto_on_startup:Boolean?,
                     focus_when_moved:Boolean?,
                     smart_dynamic:Boolean?)
    /**
     * 设置声音输出
     */
    fun soundOutSetting(sound_out:String?,usb_speaker_on:Boolean)

    /**
     * Harman_eq 音效设置配置信息
     * @param harman_eq_on 是否打开Harman_eq功能
     */
    fun harmanEqSetting(harman_eq_on:Boolean?)

}
