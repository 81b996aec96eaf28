/*
 * Serves as the single entry point of a behaviour-collection SDK. register and unRegister pass the
 * Context to ContextManager or clear it there, and iaRegister reads that state back. setDebug,
 * setNotEncrypt and setOverTime each send one boolean extra to a separate service through sendCmd,
 * then copy the same value into a DataAllocation flag in this process. The rest is a set of
 * collector properties, one per feature area, resolved lazily on first read. All but custom name
 * an existing DataReporter value without constructing it, while custom constructs one
 * DataReporterCustom.
 */
package com.pelraren.collectionsdk

import android.content.Context
import android.content.Intent

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.util.LogUtils
import com.pelraren.userbehavior.collection.advertising.IAdCollection
import com.pelraren.userbehavior.collection.app.IAppCollection
import com.pelraren.userbehavior.collection.appoperation.IAppOperationCollection
import com.pelraren.userbehavior.collection.artmode.IArtModeCollection
import com.pelraren.userbehavior.collection.atmosphere.IAtmosphereCollection
import com.pelraren.userbehavior.collection.backup.IBackupCollection
import com.pelraren.userbehavior.collection.childmode.IChildModeCollection
import com.pelraren.userbehavior.collection.hardwareio.IHardwareIOCollection
import com.pelraren.userbehavior.collection.inui.IINUI12Collection
import com.pelraren.userbehavior.collection.inui.IINUICollection
import com.pelraren.userbehavior.collection.ktv.IKtvCollection
import com.pelraren.userbehavior.collection.launcher.ILauncherCollection
import com.pelraren.userbehavior.collection.lottery.ILotteryCollection
import com.pelraren.userbehavior.collection.manual.IManualCollection
import com.pelraren.userbehavior.collection.musicsituation.IMusicSituationCollection
import com.pelraren.userbehavior.collection.onlineplayer.IOnlinePlayerCollection
import com.pelraren.userbehavior.collection.pay.IPayCollection
import com.pelraren.userbehavior.collection.player4k.IPlayer4kCollection
import com.pelraren.userbehavior.collection.sceencast.IScreenCast
import com.pelraren.userbehavior.collection.scene.ISceneCollection
import com.pelraren.userbehavior.collection.setting.ISettingCollection
import com.pelraren.userbehavior.collection.snapshot.ISnapshotCollection
import com.pelraren.userbehavior.collection.system.ISystemCollection
import com.pelraren.userbehavior.collection.tvmanager.ITvManager
import com.pelraren.userbehavior.collection.user.IUserCollection
import com.pelraren.userbehavior.collection.vip.IVIPCollection
import com.pelraren.userbehavior.collection.voice.IVoiceCollection
import com.pelraren.userbehavior.custom.ICustomBehaviorCollection

/**
 * Because this is an object, each lazy collector is created at most once and shared by every
 * caller in the process.
 */
object DataReporter {
    /**
     * 设置上下文
     */
    fun register(context: Context) {
        ContextManager.setContext(context)
    }

    /**
     * 取消注册
     */
    fun unRegister() {
        ContextManager.unRegister()
    }

    /**
     *判断是否已注册
     */
    fun iaRegister():Boolean{
        // Returns ContextManager.isRegister directly; this object keeps no registration state of
        // its own.
        return ContextManager.isRegister()
    }

    /**
     * 调试模式
     */
    fun setDebug(context: Context, isDebug: Boolean) {
        // The remote service is told first, and then the local flag is set. The local flag is set
        // even when delivery fails, because sendCmd catches the IllegalStateException and only
        // logs it, so the two sides can disagree.
        sendCmd(context) { putExtra("debug", isDebug) }
        DataAllocation.isDebug = isDebug
    }

    /**
     * 不加密
     */
    fun setNotEncrypt(context: Context, isNotEncrypt: Boolean) {
        // The extra is keyed "encrypt", yet it carries the isNotEncrypt value unchanged, and
        // DataAllocation.isNotEncrypt gets that same value.
        sendCmd(context) { putExtra("encrypt", isNotEncrypt) }
        DataAllocation.isNotEncrypt = isNotEncrypt
    }

    /**
     * 数据超时上传开关
     */
    fun setOverTime(context: Context, isOverTime: Boolean) {
        // This follows the same order as setDebug, with the extra "overtime" and then
        // DataAllocation.isOverTime.
        sendCmd(context) { putExtra("overtime", isOverTime) }
        DataAllocation.isOverTime = isOverTime
    }

    /**
     * 发送命令
     */
    private fun sendCmd(context: Context, putExtra: Intent.() -> Unit) {
        LogUtils.d("DebugControlService", "sendCmd")
        // setPackage limits delivery to the com.pelraren.datareporter service. If no matching service
        // exists, startService returns null and nothing is sent. From the background on Android 8
        // and later, startService can throw IllegalStateException.
        val intent = Intent("Action.DebugControlService")
        intent.setPackage("com.pelraren.datareporter")
        // The caller's lambda runs with this Intent as its receiver, after the action and package
        // are set, so it can add extras; each setter here adds exactly one boolean.
        intent.putExtra()
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // A failed delivery is only logged. The setter gets no signal and goes on to update
            // its local flag.
            LogUtils.d("DebugControlService", "sendCmd not delivered: ${e.message}")
        }
    }

    /**
     * 自定义功能数据采集
     * 其他未定义接口使用此接口进行采集
     */
    val custom: ICustomBehaviorCollection by lazy { DataReporterCustom() }

    /**
     * 系统主页数据采集
     */
    val launcher: ILauncherCollection by lazy { DataReporterLauncher }

    /**
     * 广告数据采集
     */
    val ad: IAdCollection by lazy { DataReporterAd }
    /**
     * 设置数据采集
     */
    val setting: ISettingCollection by lazy { DataReporterSetting }
    /**
     * 语音数据采集
     */
    val voice: IVoiceCollection by lazy { DataReporterVoice }
    /**
     * 儿童模式数据采集
     */
    val child: IChildModeCollection by lazy { DataReporterChild }

    /**
     * 支付数据采集
     */
    val pay: IPayCollection by lazy { DataReporterPay }

    /**
     * 播放数据采集
     */
    @Deprecated(message = "请使用onlinePlayer")
    val player4k: IPlayer4kCollection by lazy { DataReporterPlayer4k }

    /**
     * 播放数据采集
     */
    val onlinePlayer: IOnlinePlayerCollection by lazy { DataReporterOnlinePlayer }

    /**
     * 用户数据采集
     */
    val user: IUserCollection by lazy { DataReporterUser }

    /**
     * APP运行状态数据采集
     */
    val appop: IAppOperationCollection by lazy { DataReporterAppop }

    /**
     * 系统数据采集
     */
    val system: ISystemCollection by lazy { DataReporterSystem }

    /**
     * 媒体播放器数据采集
     */
    val musicPlayer: IAppCollection.IMusicPlayer by lazy { DataReporterMusicPlayer }

    /**
     * 资源管家数据采集
     */
    val resourceManager: IAppCollection.IResourceManager by lazy { DataReporterResourceManager }

    /**
     * 本地播放器数据采集
     */
    val localPlayer: IAppCollection.ILocalPlayer by lazy { DataReporterLocalPlayer }

    /**
     * 消息中心数据采集
     */
    val messageCenter: IAppCollection.IMessageCenter by lazy { DataReporterMessageCenter }

    /**
     * ArtMode数据采集
     */
    val artMode: IArtModeCollection by lazy { DataReporterArtMode }

    /**
     * Snapshot数据采集
     */
    val snapshot: ISnapshotCollection by lazy { DataReporterSnapshot }

    /**
     * 情景模式数据采集
     */
    val atmosphere: IAtmosphereCollection by lazy { DataReporterAtmosphere }

    /**
     * 备份数据采集
     */
    val backup: IBackupCollection by lazy { DataReporterBackup }

    /**
     * 硬件IO数据采集
     */
    val hardwareIO: IHardwareIOCollection by lazy { DataReporterHardwareIO }

    /**
     * KTV数据采集
     */
    val KTV: IKtvCollection by lazy { DataReporterKTV }

    /**
     * 音乐情景数据采集
     */
    val musicSituation: IMusicSituationCollection by lazy { DataReporterMusicSituation }

    /**
     * 手册数据采集
     */
    val manual: IManualCollection by lazy { DataReporterManual }

    /**
     * 抽奖数据采集
     */
    val lottery: ILotteryCollection by lazy { DataReporterLottery }

    /**
     * Like the other collectors, this is resolved through Kotlin's default synchronized lazy
     * delegate on first read and then cached for the life of the object. DataReporterVip is
     * referenced, not constructed.
     */
    val vip: IVIPCollection by lazy { DataReporterVip }

    /**
     * The scene collector is resolved in the same lazy, cached way as vip.
     */
    val scene:ISceneCollection by lazy { DataReporterScene }

    /**
     * 投屏数据采集
     */
    val screenCast:IScreenCast by lazy { DataReporterScreenCast }

    /**
     * TvManager数据采集
     */
    val tvManager: ITvManager by lazy { DataReporterTvManager}
    /**
     * INUI数据采集
     */
    val INUI: IINUICollection by lazy { DataReporterINUI}

    /**
     * INUI12数据采集
     */
    val INUI12: IINUI12Collection by lazy { DataReporterINUI12 }
}
