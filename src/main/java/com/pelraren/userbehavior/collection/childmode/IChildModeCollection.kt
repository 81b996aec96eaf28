/*
 * Declares the child mode reporting contract and extends IClickCommon, so uiClick and expo belong
 * to it. Default arguments live here: functionSetting fills value with "0" and extra with null,
 * and onChildTabClick, the entity childHistoryRecord and childModeUiClick default extra to null.
 * Overrides inherit these defaults, so callers may omit them even when holding the implementing
 * class. baseInfo takes only non-null arguments, unlike userSetting and useTime.
 */
package com.pelraren.userbehavior.collection.childmode

import com.pelraren.userbehavior.collection.common.IClickCommon
import com.pelraren.userbehavior.entity.common.VideoEntity

interface IChildModeCollection : IClickCommon {

    /**
     * 基础信息
     */
    fun baseInfo(year: Int, sex: Int, lockTime: Long, duration: Long) : Unit

    /**
     * 用户设置
     */
    fun userSetting(
        bornYear: Int?,
        bornMonth: Int?,
        sex: Int?,
        lockTime: Long?
    ) : Unit

    /**
     * 模式使用时长
     */
    fun useTime(
        bornYear: Int?,
        bornMonth: Int?,
        sex: Int?,
        lockTime: Long?,
        duration: Long?
    ) : Unit

    /**
     * 上传用户信息
     */
    fun childUserInfo(
        bornYear: Int?,
        sex: Int?,
        voiceSwitch: Int?
    ) : Unit

    /**
     * 家长开启或关闭童趣模式
     */
    fun functionSetting(
        action: Int,
        value: String? = "0",
        extra: String? = null
    ) : Unit

    /**
     * 点击模块中的点位
     */
    fun onChildTabClick(id: Int, title: String?, extra: String? = null) : Unit

    /**
     * 历史记录
     */
    fun childHistoryRecord(entity: VideoEntity?, extra: String? = null) : Unit

    /**
     * 历史记录
     */
    fun childHistoryRecord(json: String?): Unit

    /**
     * 童趣模式中的点击事件
     */
    fun childModeUiClick(log: String?, extra: String? = null): Unit

    /**
     * 童趣模式设置变更
     */
    fun childModeChangeSetting(
        setting_name: String?,
        prev_setting: String?,
        curr_setting: String?
    ): Unit

    /**
     * 护眼模式
     */
    fun childEyeProtection(
        action:String?
    ): Unit

}
