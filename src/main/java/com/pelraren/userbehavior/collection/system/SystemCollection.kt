/*
 * Turns each system event call into a flat map of parameters and passes it, with the stored
 * context and an event category, to DataAllocation.report. The methods keep no state beyond the
 * context, so they can be called in any order. Every key is written even when its value is null,
 * so a null argument still produces a report with null fields. The methods differ only in
 * category, keys and delivery strategy: RealTime, Batch, or no strategy at all.
 */
package com.pelraren.userbehavior.collection.system

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.entity.switchs.PowerOff
import com.pelraren.userbehavior.entity.switchs.TutorialStat

/**
 * The context is held only so it can be passed to every report call.
 */
class SystemCollection(private val context: Context): ISystemCollection {
    /**
     * 固件升级
     *
     * @param targetVer        目标版本
     * @param fullUpdate       全包升级
     * @param downloadFinish   下载完成
     */
    override fun upgradeFirmWare(targetVer: String?, fullUpdate: String?, downloadFinish: String?) {
        // This goes under the Upload category with RealTime delivery. The three strings are passed
        // through unchecked, so a null stays null in the map.
        val params = mutableMapOf<String, Any?>()
        params["target_ver"] = targetVer
        params["full_update"] = fullUpdate
        params["download_finish"] = downloadFinish
        DataAllocation.report(context, ICategory.SystemEnum.Upload, params, IStrategy.Strategy.RealTime)
    }

    /**
     * 根据clickButton上报升级按钮点击信息
     *
     * @param clickButton clickButton
     */
    override fun firmwareUpdateButtonClick(clickButton: String?) {
        val params = mutableMapOf<String, Any?>()
        params["click_button"] = clickButton
        // Button clicks use Batch, unlike the RealTime upgrade report above.
        DataAllocation.report(context, ICategory.SystemEnum.FirmwareUpdateButtonClick, params, IStrategy.Strategy.Batch)
    }

    /**
     * 上报升级弹窗响应
     *
     * @param response 点击响应
     */
    override fun firmwareUpdatePopupResponse(response: String?) {
        val params = mutableMapOf<String, Any?>()
        params["response"] = response
        DataAllocation.report(context, ICategory.SystemEnum.FirmwareUpdatePopupResponse, params, IStrategy.Strategy.Batch)
    }

    /**
     * 新手引导进度
     *
     *  @param step           引导步骤
     */
    override fun tutorialProgress(step: String?) {
        val params = mutableMapOf<String, Any?>()
        params["step"] = step
        // Tutorial steps use RealTime, as do upgradeFirmWare and onlineTimeInUI. The other methods
        // use Batch or pass no strategy.
        DataAllocation.report(context, ICategory.SystemEnum.TutorialProgress, params, IStrategy.Strategy.RealTime)
    }

    /**
     * 新手引导统计
     *
     *  @param tutorialStat           新手引导操作结果
     */
    override fun tutorialStat(tutorialStat: TutorialStat?) {
        val params = mutableMapOf<String, Any?>()
        // Because every field is read with ?., a null tutorialStat still reports all six keys,
        // each mapped to null.
        params["tried_focus"] = tutorialStat?.tried_focus
        params["tried_keystone_correction"] = tutorialStat?.tried_keystone_correction
        params["network_config_skipped"] = tutorialStat?.network_config_skipped
        params["device_activated"] = tutorialStat?.device_activated
        params["pelraren_account_signed_in"] = tutorialStat?.pelraren_account_signed_in
        params["tutorial_session_length"] = tutorialStat?.tutorial_session_length
        // No strategy is passed here, so delivery follows whatever default DataAllocation.report
        // applies.
        DataAllocation.report(context, ICategory.SystemEnum.TutorialStat, params)
    }

    /**
     * 待机
     *
     *  @param powerOff           待机数据
     */
    override fun powerOff(powerOff: PowerOff?) {
        val params = mutableMapOf<String, Any?>()
        // A null powerOff still reports type, countdown and timer, all as null. Like tutorialStat,
        // it is sent without an explicit strategy.
        params["type"] = powerOff?.type
        params["countdown"] = powerOff?.countdown
        params["timer"] = powerOff?.timer
        DataAllocation.report(context, ICategory.SystemEnum.PowerOff, params)
    }

    /**
     * 在线时长
     *
     * @param time              时长
     * @param sessionId         sessionId
     */
    override fun onlineTimeInUI(time:Int?, sessionId: String?) {
        val params = mutableMapOf<String, Any?>()
        // time is nullable here, so a missing duration is sent as a null value rather than
        // skipped.
        params["time"] = time
        params["session_id"] = sessionId
        DataAllocation.report(context, ICategory.SystemEnum.OnlineTimeInUI, params, IStrategy.Strategy.RealTime)
    }

    /**
     * 信号遥控器移除，响应提示，记时器归零
     *
     *  @param response           响应状态
     *  @param timeLeft           倒计时剩余时间
     */
    override fun signalRemoveResponse(response: String?, timeLeft: Int?) {
        val params = mutableMapOf<String, Any?>()
        params["response"] = response
        // timeLeft is stored under time_left exactly as given, with no unit conversion or
        // clamping.
        params["time_left"] = timeLeft
        DataAllocation.report(context, ICategory.SystemEnum.SignalRemoveResponse, params, IStrategy.Strategy.Batch)
    }

    /**
     * 语音功能按钮
     *
     *  @param action                用户操作
     *  @param currSoundEffect       当前音效
     */
    override fun mic(action: String?, currSoundEffect: String?) {
        val params = mutableMapOf<String, Any?>()
        params["action"] = action
        params["curr_sound_effect"] = currSoundEffect
        DataAllocation.report(context, ICategory.SystemEnum.Mic, params, IStrategy.Strategy.Batch)
    }

    /**
     * 屏保模块
     *
     *  @param action                用户操作
     *  @param currTopicId           当前 topic_id
     *  @param currTopicName         当前topic_name
     *  @param sessionId             sessionId
     */
    override fun screenSaver(action:String?, currTopicId:String?, currTopicName:String?, sessionId:String?) {
        val params = mutableMapOf<String, Any?>()
        // The four arguments are reported as one event. The session_id key is shared with
        // screenSaverDuration and onlineTimeInUI.
        params["action"] = action
        params["curr_topic_id"] = currTopicId
        params["curr_topic_name"] = currTopicName
        params["session_id"] = sessionId
        DataAllocation.report(context, ICategory.SystemEnum.ScreenSaver, params, IStrategy.Strategy.Batch)
    }

    /**
     * 屏保播放时长
     *
     *  @param sessionId                sessionId
     *  @param time                     屏保播放时长
     */
    override fun screenSaverDuration(sessionId:String?, time:Int) {
        val params = mutableMapOf<String, Any?>()
        params["session_id"] = sessionId
        // time is a non-null Int here, unlike in onlineTimeInUI, so this key always holds a
        // number.
        params["time"] = time
        DataAllocation.report(context, ICategory.SystemEnum.ScreenSaverDuration, params, IStrategy.Strategy.Batch)
    }
}
