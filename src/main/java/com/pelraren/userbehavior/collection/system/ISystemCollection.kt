package com.pelraren.userbehavior.collection.system

import com.pelraren.userbehavior.entity.switchs.PowerOff
import com.pelraren.userbehavior.entity.switchs.TutorialStat

/**
 * Reporting entry points for system events. Every argument is nullable except the screen saver
 * duration's time. An implementation therefore has to accept null values and decide whether to
 * still send the event. The parameter names map one to one onto report fields in SystemCollection.
 */
interface ISystemCollection {

    /**
     * 固件升级
     *
     * @param targetVer        目标版本
     * @param fullUpdate       全包升级
     * @param downloadFinish   下载完成
     */
    fun upgradeFirmWare(targetVer: String?, fullUpdate: String?, downloadFinish: String?)

    /**
     * 升级按钮点击
     *
     *  @param clickButton     点击按钮名称
     */
    fun firmwareUpdateButtonClick(clickButton: String?)

    /**
     * 升级弹窗响应
     *
     *  @param response       点击响应
     */
    fun firmwareUpdatePopupResponse(response: String?)

    /**
     * 新手引导进度
     *
     *  @param step           引导步骤
     */
    fun tutorialProgress(step: String?)

    /**
     * 新手引导统计
     *
     *  @param tutorialStat           新手引导操作结果
     */
    fun tutorialStat(tutorialStat: TutorialStat?)


    /**
     * 待机
     *
     *  @param powerOff           待机数据
     */
    fun powerOff(powerOff: PowerOff?)


    /**
     * 在线时长
     *
     * @param time              时长
     * @param sessionId         sessionId
     */
    fun onlineTimeInUI(time:Int?, sessionId: String?)

    /**
     * 信号遥控器移除，响应提示，记时器归零
     *
     *  @param response           响应状态
     *  @param timeLeft           倒计时剩余时间
     */
    fun signalRemoveResponse(response: String?, timeLeft: Int?)

    /**
     * 语音功能按钮
     *
     *  @param action                用户操作
     *  @param currSoundEffect       当前音效
     */
    fun mic(action: String?, currSoundEffect: String?)


    /**
     * 屏保模块
     *
     *  @param action                用户操作
     *  @param currTopicId           当前 topic_id
     *  @param currTopicName         当前topic_name
     *  @param sessionId             sessionId
     */
    fun screenSaver(action:String?, currTopicId:String?, currTopicName:String?, sessionId:String?)

    /**
     * 屏保播放时长
     *
     *  @param sessionId             sessionId
     *  @param time                   播放时长
     */
    fun screenSaverDuration( sessionId:String?, time:Int)



}
