/*
 * Gives callers one entry point to the SDK's behaviour-reporting collectors. Each nested class
 * implements one collection interface, builds the matching collection object from the userbehavior
 * package as a private delegate, and passes every call on with the same arguments in the same
 * order. Data flows from the caller to the wrapper and then to its delegate. The wrappers hold no
 * state besides that delegate reference, and the Context given to a constructor goes only into the
 * delegate's constructor. Custom is the one wrapper built without a Context, and some wrappers and
 * overloads are marked deprecated in favour of newer ones.
 */
package com.pelraren.collectionsdk

import android.app.Activity
import android.content.Context

import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.entity.AppEntity
import com.pelraren.commondr.entity.MusicEntity
import com.pelraren.commondr.entity.hardwareio.BlueToothDevice
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.collection.advertising.AdCollection
import com.pelraren.userbehavior.collection.advertising.IAdCollection
import com.pelraren.userbehavior.collection.app.IAppCollection
import com.pelraren.userbehavior.collection.app.LocalPlayerCollection
import com.pelraren.userbehavior.collection.app.MessageCenterCollection
import com.pelraren.userbehavior.collection.app.MusicPlayerCollection
import com.pelraren.userbehavior.collection.app.ResourceManagerCollection
import com.pelraren.userbehavior.collection.appoperation.AppOperationCollection
import com.pelraren.userbehavior.collection.appoperation.IAppOperationCollection
import com.pelraren.userbehavior.collection.artmode.ArtModeCollection
import com.pelraren.userbehavior.collection.artmode.IArtModeCollection
import com.pelraren.userbehavior.collection.atmosphere.AtmosphereCollection
import com.pelraren.userbehavior.collection.atmosphere.IAtmosphereCollection
import com.pelraren.userbehavior.collection.backup.BackupCollection
import com.pelraren.userbehavior.collection.backup.IBackupCollection
import com.pelraren.userbehavior.collection.childmode.ChildModeCollection
import com.pelraren.userbehavior.collection.childmode.IChildModeCollection
import com.pelraren.userbehavior.collection.hardwareio.HardwareIOCollection
import com.pelraren.userbehavior.collection.hardwareio.IHardwareIOCollection
import com.pelraren.userbehavior.collection.inui.IINUI12Collection
import com.pelraren.userbehavior.collection.inui.IINUICollection
import com.pelraren.userbehavior.collection.inui.INUI12Collection
import com.pelraren.userbehavior.collection.inui.INUICollection
import com.pelraren.userbehavior.collection.ktv.IKtvCollection
import com.pelraren.userbehavior.collection.ktv.KtvCollection
import com.pelraren.userbehavior.collection.launcher.ILauncherCollection
import com.pelraren.userbehavior.collection.launcher.LauncherCollection
import com.pelraren.userbehavior.collection.lottery.ILotteryCollection
import com.pelraren.userbehavior.collection.lottery.LotteryCollection
import com.pelraren.userbehavior.collection.manual.IManualCollection
import com.pelraren.userbehavior.collection.manual.ManualCollection
import com.pelraren.userbehavior.collection.musicsituation.IMusicSituationCollection
import com.pelraren.userbehavior.collection.musicsituation.MusicSituationCollection
import com.pelraren.userbehavior.collection.onlineplayer.IOnlinePlayerCollection
import com.pelraren.userbehavior.collection.onlineplayer.OnlinePlayerCollection
import com.pelraren.userbehavior.collection.pay.IPayCollection
import com.pelraren.userbehavior.collection.pay.PayCollection
import com.pelraren.userbehavior.collection.player4k.IPlayer4kCollection
import com.pelraren.userbehavior.collection.player4k.Player4KCollection
import com.pelraren.userbehavior.collection.sceencast.IScreenCast
import com.pelraren.userbehavior.collection.sceencast.ScreenCast
import com.pelraren.userbehavior.collection.scene.ISceneCollection
import com.pelraren.userbehavior.collection.scene.SceneCollection
import com.pelraren.userbehavior.collection.setting.ISettingCollection
import com.pelraren.userbehavior.collection.setting.SettingCollection
import com.pelraren.userbehavior.collection.snapshot.Account
import com.pelraren.userbehavior.collection.snapshot.AppearanceSetting
import com.pelraren.userbehavior.collection.snapshot.AutoUpdateSetting
import com.pelraren.userbehavior.collection.snapshot.BootMusicSetting
import com.pelraren.userbehavior.collection.snapshot.BrightnessSetting
import com.pelraren.userbehavior.collection.snapshot.DeviceControlSetting
import com.pelraren.userbehavior.collection.snapshot.DeviceNameSetting
import com.pelraren.userbehavior.collection.snapshot.Education
import com.pelraren.userbehavior.collection.snapshot.EqSetting
import com.pelraren.userbehavior.collection.snapshot.FocusSetting
import com.pelraren.userbehavior.collection.snapshot.GraphicsSetting
import com.pelraren.userbehavior.collection.snapshot.HiddenSetting
import com.pelraren.userbehavior.collection.snapshot.ISnapshotCollection
import com.pelraren.userbehavior.collection.snapshot.KeypadToneSetting
import com.pelraren.userbehavior.collection.snapshot.KeystoneCorrectOffsetSetting
import com.pelraren.userbehavior.collection.snapshot.KeystoneCorrectSetting
import com.pelraren.userbehavior.collection.snapshot.Lan
import com.pelraren.userbehavior.collection.snapshot.SnapshotCollection
import com.pelraren.userbehavior.collection.system.ISystemCollection
import com.pelraren.userbehavior.collection.system.SystemCollection
import com.pelraren.userbehavior.collection.tvmanager.ITvManager
import com.pelraren.userbehavior.collection.tvmanager.TvManager
import com.pelraren.userbehavior.collection.user.IUserCollection
import com.pelraren.userbehavior.collection.user.UserCollection
import com.pelraren.userbehavior.collection.vip.IVIPCollection
import com.pelraren.userbehavior.collection.vip.VIPCollection
import com.pelraren.userbehavior.collection.voice.IVoiceCollection
import com.pelraren.userbehavior.collection.voice.VoiceCollection
import com.pelraren.userbehavior.custom.CustomBehaviorManager
import com.pelraren.userbehavior.custom.ICustomBehaviorCollection
import com.pelraren.userbehavior.entity.ad.AdEntity
import com.pelraren.userbehavior.entity.app.AppChannelEntity
import com.pelraren.userbehavior.entity.app.Backup
import com.pelraren.userbehavior.entity.app.ChangePlayerSetting
import com.pelraren.userbehavior.entity.app.FileceventNewUI
import com.pelraren.userbehavior.entity.app.PlayerLaunch
import com.pelraren.userbehavior.entity.app.SessionDurationAppNewUiEntity
import com.pelraren.userbehavior.entity.appop.AppLaunch
import com.pelraren.userbehavior.entity.appop.AppReorder
import com.pelraren.userbehavior.entity.common.ActionEntity
import com.pelraren.userbehavior.entity.common.ExpoEntity
import com.pelraren.userbehavior.entity.common.SearchEntity
import com.pelraren.userbehavior.entity.common.ShowDataEntity
import com.pelraren.userbehavior.entity.common.UiClickEntity
import com.pelraren.userbehavior.entity.common.VideoEntity
import com.pelraren.userbehavior.entity.hardware.AudioDevice
import com.pelraren.userbehavior.entity.hardware.RemotePress
import com.pelraren.userbehavior.entity.launcher.EduEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageVideoEntity
import com.pelraren.userbehavior.entity.launcher.FocusEntity
import com.pelraren.userbehavior.entity.launcher.HistoryEntity
import com.pelraren.userbehavior.entity.launcher.InterfaceStayEntity
import com.pelraren.userbehavior.entity.launcher.MessageEntity
import com.pelraren.userbehavior.entity.launcher.PinyinQueryEntity
import com.pelraren.userbehavior.entity.launcher.ResultClickEntity
import com.pelraren.userbehavior.entity.launcher.SettingMenuEntity
import com.pelraren.userbehavior.entity.launcher.SuggestWords
import com.pelraren.userbehavior.entity.launcher.ViewEntity
import com.pelraren.userbehavior.entity.pay.PayEntity
import com.pelraren.userbehavior.entity.search.FilterEntity
import com.pelraren.userbehavior.entity.setting.ChangeSetting
import com.pelraren.userbehavior.entity.snapshot.EyeCareSetting
import com.pelraren.userbehavior.entity.snapshot.LanguageSetting
import com.pelraren.userbehavior.entity.snapshot.MicModeSetting
import com.pelraren.userbehavior.entity.snapshot.MicVolSetting
import com.pelraren.userbehavior.entity.snapshot.MiscSetting
import com.pelraren.userbehavior.entity.snapshot.NavBarSetting
import com.pelraren.userbehavior.entity.snapshot.ProjectModeSetting
import com.pelraren.userbehavior.entity.snapshot.ScreensaverSetting
import com.pelraren.userbehavior.entity.snapshot.SignalSourceSetting
import com.pelraren.userbehavior.entity.snapshot.SoundOutSetting
import com.pelraren.userbehavior.entity.snapshot.ThirdDSetting
import com.pelraren.userbehavior.entity.snapshot.Wifi
import com.pelraren.userbehavior.entity.snapshot.ZoomRatioSetting
import com.pelraren.userbehavior.entity.snapshot.ZoomSetting
import com.pelraren.userbehavior.entity.special.KeystoneEntity
import com.pelraren.userbehavior.entity.switchs.PowerOff
import com.pelraren.userbehavior.entity.switchs.TutorialStat
import com.pelraren.userbehavior.entity.user.UserEntity
import com.pelraren.userbehavior.entity.user.VipInfoEntity
import com.pelraren.userbehavior.entity.voice.VoiceAppOperationEntity
import com.pelraren.userbehavior.entity.voice.VoiceErrorEntity
import com.pelraren.userbehavior.entity.voice.VoiceKeyEntity
import com.pelraren.userbehavior.entity.voice.VoiceMeaningEntity
import com.pelraren.userbehavior.entity.voice.VoiceSearchEntity
import com.pelraren.userbehavior.entity.voice.VoiceVideoEntity

/**
 * IControl declares no members of its own and serves only as a namespace, so callers write
 * IControl.System(context), IControl.Launcher(context) and so on. Classes nested in a Kotlin
 * interface cannot be inner, so none of them holds a reference to an IControl instance.
 */
interface IControl {

    /**
     * 系统应用数据采集
     */
    class System(context: Context) : ISystemCollection {
        /**
         * Created once, while the wrapper is constructed, and reused by every method below. Two
         * System instances therefore each get their own SystemCollection, and nothing in this
         * class links them.
         */
        private val delegate = SystemCollection(context)
        /**
         * A null tutorialStat is passed straight on; whether null is ignored, logged or rejected
         * is decided by SystemCollection, not here.
         */
        override fun tutorialStat(tutorialStat: TutorialStat?) {
            delegate.tutorialStat(tutorialStat)
        }

        /**
         * The step string is forwarded as given, with no check for empty or null.
         */
        override fun tutorialProgress(step: String?) {
            delegate.tutorialProgress(step)
        }

        override fun powerOff(powerOff: PowerOff?) {
            delegate.powerOff(powerOff)
        }

        /**
         * Both values are nullable and forwarded untouched. No default time or session id is
         * filled in, so a missing value reaches the delegate as null.
         */
        override fun onlineTimeInUI(time: Int?, sessionId: String?) {
            delegate.onlineTimeInUI(time, sessionId)
        }

        /**
         * The four strings share a type, so swapping two of them at a call site still compiles but
         * sends the wrong field. Keep the order action, topic id, topic name, session id when
         * changing either side.
         */
        override fun screenSaver(
            action: String?,
            currTopicId: String?,
            currTopicName: String?,
            sessionId: String?,
        ) {
            delegate.screenSaver(action, currTopicId, currTopicName, sessionId)
        }

        /**
         * Unlike onlineTimeInUI, time is a non-null Int here, so a caller must supply a number.
         * The sessionId may still be null.
         */
        override fun screenSaverDuration(sessionId: String?, time: Int) {
            delegate.screenSaverDuration(sessionId, time)
        }

        /**
         * The action and sound effect are forwarded as given. The deprecated inui wrapper has a
         * mic method with the same shape, but it routes to INUICollection instead of this
         * delegate.
         */
        override fun mic(action: String?, currSoundEffect: String?) {
            delegate.mic(action, currSoundEffect)
        }

        /**
         * fullUpdate and downloadFinish are typed as strings rather than Booleans and are passed
         * through unparsed. Any encoding of yes or no is whatever the caller and delegate agree
         * on.
         */
        override fun upgradeFirmWare(targetVer: String?, fullUpdate: String?, downloadFinish: String?) {
            delegate.upgradeFirmWare(targetVer, fullUpdate, downloadFinish)
        }

        /**
         * Forwards the name of the clicked button. The wrapper does not restrict it to any set of
         * values.
         */
        override fun firmwareUpdateButtonClick(clickButton: String?) {
            delegate.firmwareUpdateButtonClick(clickButton)
        }

        /**
         * The popup response is forwarded as a raw string.
         */
        override fun firmwareUpdatePopupResponse(response: String?) {
            delegate.firmwareUpdatePopupResponse(response)
        }

        /**
         * timeLeft is a nullable Int, so a caller that does not know the remaining time can pass
         * null rather than a made-up number.
         */
        override fun signalRemoveResponse(response: String?, timeLeft: Int?) {
            delegate.signalRemoveResponse(response, timeLeft)
        }

    }

    /**
     * Wraps SettingCollection. Besides typed reports for individual settings, it exposes three
     * dataCollection overloads that send an arbitrary key-value map, optionally tagged with an
     * ICategory and an IStrategy.
     */
    class Setting(context: Context) : ISettingCollection {
        /**
         * Built at construction from the given Context; the wrapper keeps no other reference to
         * that Context.
         */
        private val delegate = SettingCollection(context)
        //硬件采集
        override fun keyStone(keystoneEntity: KeystoneEntity?) {
            // The keystone entity may be null and is forwarded unchanged.
            delegate.keyStone(keystoneEntity)
        }

        //开始操作梯形校正
        override fun keystoneCorrectSetting(
            auto_on_startup: Boolean?,
            auto_when_moved: Boolean?,
            auto_adjust_project_area: Boolean?,
            auto_adjust_to_screen: Boolean?,
        ) {
            // All four flags are Boolean?, so swapping two of them still compiles but reports the
            // wrong setting. The order here must match the parameter order of
            // SettingCollection.keystoneCorrectSetting.
            delegate.keystoneCorrectSetting(
                auto_on_startup,
                auto_when_moved,
                auto_adjust_project_area,
                auto_adjust_to_screen
            )
        }

        //HDMI画质优化
        override fun hdmiRatioSetting(ratio: String?) {
            // The ratio is a free-form string passed through as given.
            delegate.hdmiRatioSetting(ratio)
        }

        //更改哈曼卡顿音效
        override fun harmanEqSetting(harman_eq_on: Boolean?) {
            // A null flag is forwarded as null rather than being treated as false.
            delegate.harmanEqSetting(harman_eq_on)
        }

        //设置出声器件及USB扬声器
        override fun soundOutSetting(sound_out: String?, usb_speaker_on: Boolean) {
            // usb_speaker_on is a non-null Boolean while sound_out may be null. A caller must
            // therefore always state the USB speaker flag even when the output device is unknown.
            delegate.soundOutSetting(sound_out, usb_speaker_on)
        }

        //设置对焦
        override fun focusSetting(
            auto_on_startup: Boolean?,
            focus_when_moved: Boolean?,
            smart_dynamic: Boolean?,
        ) {
            // Same rule as keystoneCorrectSetting: three Boolean? flags in a fixed order, where a
            // swap compiles silently.
            delegate.focusSetting(auto_on_startup, focus_when_moved, smart_dynamic)
        }

        //刷新率
        override fun refreshRateSetting(refresh_rate: String?) {
            // The refresh rate is forwarded as a string, not a number.
            delegate.refreshRateSetting(refresh_rate)
        }

        //对焦
        override fun focus(trigger: String?) {
            // This focus takes only a trigger string and belongs to ISettingCollection. It is
            // unrelated to Launcher.focus, which takes a FocusEntity and reaches
            // LauncherCollection.
            delegate.focus(trigger)
        }

        //陀螺仪校准
        override fun gyroCalirate(action: String?) {
            delegate.gyroCalirate(action)
        }

        //手动调谐
        override fun manualTuning(action: String?, from: String?) {
            // The inui and inui12 wrappers expose manualTuning or ManualTuning with the same two
            // strings, but those calls go to their own delegates, not to SettingCollection.
            delegate.manualTuning(action, from)
        }

        //遥控器诊断开始出现问题/经过修复异常消失
        override fun remoteDiag(action: String?) {
            delegate.remoteDiag(action)
        }

        //自定义
        override fun dataCollection(map: Map<String, Any?>?) {
            // The map and each of its values may be null. With one argument Kotlin picks this
            // overload, and no category or strategy is added by the wrapper.
            delegate.dataCollection(map)
        }

        //自定义
        override fun dataCollection(category: ICategory?, map: Map<String, Any?>?) {
            // Chosen for a two-argument call. The category is forwarded as given, even when null.
            delegate.dataCollection(category, map)
        }

        //自定义
        override fun dataCollection(
            category: ICategory?,
            map: Map<String, Any?>?,
            strategy: IStrategy?,
        ) {
            // Chosen for a three-argument call. Each of the three overloads forwards to the
            // delegate overload with the same parameter list, so none of them supplies defaults
            // for the others.
            delegate.dataCollection(category, map, strategy)
        }

        override fun changeSetting(changeSetting: ChangeSetting) {
            // changeSetting is non-null. Kotlin checks non-null parameters of public functions at
            // runtime, so a Java caller passing null fails here before the delegate is reached.
            delegate.changeSetting(changeSetting)
        }

    }

    /**
     * Wraps UserCollection for account reports: login, logout, their NewUI variants, the VIP info
     * list and account-centre clicks.
     */
    class User(context: Context) : IUserCollection {
        private val delegate = UserCollection(context)
        //账号中心-账号
        override fun vipInfo(list: List<VipInfoEntity>?) {
            // The list itself may be null, and it is forwarded without copying or filtering.
            delegate.vipInfo(list)
        }

        //登录
        override fun login(uid: String?, username: String?) {
            // uid and username are forwarded as a pair. login and logout take the same two
            // parameters in the same order.
            delegate.login(uid, username)
        }

        //登出
        override fun logout(uid: String?, username: String?) {
            delegate.logout(uid, username)
        }

        /**
         * 账号中心uiclick
         */
        override fun accountCenterUiClick(bannerName: String?) {
            delegate.accountCenterUiClick(bannerName)
        }


        /**
         * The NewUI login adds acct_type, triger and from after uid and username. All five are
         * nullable strings, so argument order is the only thing that keeps them apart.
         */
        override fun loginNewUI(uid: String?, username: String?, acct_type: String?, triger: String?, from: String?) {
            delegate.loginNewUI(uid, username, acct_type, triger, from)
        }

        override fun logoutNewUI(uid: String?, username: String?, acct_type: String?, from: String?) {
            // Has one parameter fewer than loginNewUI (no triger), so a call copied from
            // loginNewUI must drop that argument to compile.
            delegate.logoutNewUI(uid, username, acct_type, from)
        }



    }

    /**
     * The only wrapper for ad reports, with a single method.
     */
    class Ad(context: Context) : IAdCollection {
        override fun bootAd(entity: AdEntity?) {
            delegate.bootAd(entity)
        }

        /**
         * Declared after bootAd, which is harmless: Kotlin runs property initializers during
         * construction regardless of where the property sits among the methods, so bootAd can only
         * run after delegate is set. Launcher, Atmosphere and screenCast follow the same pattern.
         */
        private val delegate = AdCollection(context)
    }

    /**
     * The largest wrapper, covering search, history, notifications, focus, exposure, app
     * management and session durations. Some parameters are non-null entities and others nullable
     * ones. Non-null ones get Kotlin's runtime null check when called from Java.
     */
    class Launcher(context: Context) : ILauncherCollection {
        //搜索采集
        override fun pinyinQueryNewUI(pinyinQueryEntity: PinyinQueryEntity) {
            // Takes a non-null PinyinQueryEntity, the same type as pinyinQuery. The two differ
            // only in which delegate method receives it.
            delegate.pinyinQueryNewUI(pinyinQueryEntity)
        }

        //搜索采集
        override fun pinyinQuery(pinyinQueryEntity: PinyinQueryEntity) {
            // The older counterpart of pinyinQueryNewUI. Callers choose between them by name,
            // since the parameter types are identical.
            delegate.pinyinQuery(pinyinQueryEntity)
        }

        override fun pinyinSearch(entity: SearchEntity?) {
            // Unlike the two pinyinQuery methods, this takes a nullable SearchEntity.
            delegate.pinyinSearch(entity)
        }

        /**
         * 搜索关键词推荐
         */
        override fun suggestWords(suggestWords: SuggestWords) {
            // The suggestion data is forwarded as one non-null SuggestWords object.
            delegate.suggestWords(suggestWords)
        }


        override fun view(viewEntity: ViewEntity) {
            delegate.view(viewEntity)
        }

        /**
         * 门子状态采集
         */
        override fun gmuiState() {
            // Takes no arguments, so whatever this report contains is gathered by
            // LauncherCollection itself.
            delegate.gmuiState()
        }

        /**
         * 结果栏点击采集
         */
        override fun resultClick(resultClickEntity: ResultClickEntity) {
            // A non-null ResultClickEntity is required, which gets the runtime null check for Java
            // callers.
            delegate.resultClick(resultClickEntity)
        }

        /**
         * 我的界面ui点击采集
         */
        override fun myPageUiClick(bannerName: String?) {
            // The banner name may be null. The same shape appears in User.accountCenterUiClick,
            // but that goes to a different delegate.
            delegate.myPageUiClick(bannerName)
        }

        /**
         * 管理-清除数据
         */
        override fun appClearData(appEntity: AppEntity) {
            // appClearData and appForceStop both take a non-null AppEntity and differ only in the
            // delegate method they reach.
            delegate.appClearData(appEntity)
        }

        /**
         * 管理-强行停止
         */
        override fun appForceStop(appEntity: AppEntity) {
            delegate.appForceStop(appEntity)
        }


        /**
         * 默认门子变更上报
         */
        override fun nav(home: String?, stateList: List<String>?) {
            // Forwards the home entry and the list of states together. Either may be null, and the
            // list is passed on as the same object.
            delegate.nav(home, stateList)
        }


        private val delegate = LauncherCollection(context)

        override fun cLauncher(lMenu: String?, title: String?, ext: String?) {
            // Three nullable strings forwarded in order; nothing here checks lMenu against any
            // menu set.
            delegate.cLauncher(lMenu, title, ext)
        }

        override fun vod(entity: VideoEntity?) {
            // A nullable VideoEntity is forwarded unchanged.
            delegate.vod(entity)
        }

        /**
         * 观看历史列表项点击上报
         */
        override fun historyClick(entity: VideoEntity?, from: String?) {
            // Adds a from string to the video entity. history below takes the entity alone, so the
            // two reports are told apart by method, not by a flag.
            delegate.historyClick(entity, from)
        }

        /**
         * 观看历史采集
         */
        override fun history(entity: VideoEntity?) {
            delegate.history(entity)
        }

        /**
         * 删除观看历史
         */
        override fun deleteHistory(historyEntity: HistoryEntity) {
            // Deletion takes a HistoryEntity, a different type from the VideoEntity used by
            // history and historyClick.
            delegate.deleteHistory(historyEntity)
        }

        /**
         * 筛选采集
         */
        override fun filterPage(entity: FilterEntity?) {
            // Takes the search package's FilterEntity. filterPageNewUI and filterPageVideo below
            // take launcher-package entity types instead.
            delegate.filterPage(entity)
        }

        override fun statusBarClick(buttonName: String?) {
            // The inui wrapper's statusBarClick and inui12's StatusBarClick take the same string
            // but report through their own delegates.
            delegate.statusBarClick(buttonName)
        }

        override fun showData(value: ShowDataEntity?) {
            delegate.showData(value)
        }
        override fun browseToBottom(pageId: String?, pageName: String?) {
            // pageId and pageName are forwarded in that order. inui12 exposes the same pair under
            // the name BrowseToButtom.
            delegate.browseToBottom(pageId, pageName)
        }


        override fun eduStudyBreak(actionEntity: ActionEntity) {
            // Takes a generic ActionEntity, while eduChangeGrade takes an EduEntity.
            delegate.eduStudyBreak(actionEntity)
        }

        override fun eduChangeGrade(eduEntity: EduEntity) {
            delegate.eduChangeGrade(eduEntity)
        }

        override fun childEyeCareBreak(action: String?) {
            // Only an action string is sent. Child.childEyeProtection has the same shape but
            // reaches ChildModeCollection.
            delegate.childEyeCareBreak(action)
        }

        /**
         * 消息采集
         */
        override fun notificationReceive(messageEntity: MessageEntity) {
            // notificationReceive, notificationRead, notificationDelete and notificationJump all
            // take a non-null MessageEntity. The report type is set by which method is called, so
            // the same entity can be passed to several of them.
            delegate.notificationReceive(messageEntity)
        }

        override fun notificationRead(messageEntity: MessageEntity) {
            delegate.notificationRead(messageEntity)
        }

        override fun notificationDelete(messageEntity: MessageEntity) {
            delegate.notificationDelete(messageEntity)
        }

        override fun notificationJump(messageEntity: MessageEntity) {
            delegate.notificationJump(messageEntity)
        }


        /**
         * 聚焦停留采集
         */
        override fun focus(focusEntity: FocusEntity) {
            // Overrides ILauncherCollection.focus with a FocusEntity. It is not the string-taking
            // focus of Setting.
            delegate.focus(focusEntity)
        }

        /**
         * 浏览详情/进入搜索页
         */
        override fun interfaceStay(interfaceStayEntity: InterfaceStayEntity) {
            // The stay record is forwarded as one non-null object.
            delegate.interfaceStay(interfaceStayEntity)
        }

        /**
         * 大屏UI点击
         */
        override fun uiClick(uiClickEntity: UiClickEntity) {
            // Child has its own uiClick with the same UiClickEntity type. Which collector receives
            // the click depends only on which wrapper the caller uses.
            delegate.uiClick(uiClickEntity)
        }


        /**
         * 首页应用管理-点击个人空间以及应用管理入口点击/进入设置页面点击
         */
        override fun homeApp(appList: List<AppEntity>?) {
            // The app list may be null and is forwarded as the same list object.
            delegate.homeApp(appList)
        }

        /**
         * 曝光
         */
        override fun expo(value: ExpoEntity) {
            // Child.expo takes the same ExpoEntity but reaches ChildModeCollection.
            delegate.expo(value)
        }

        /**
         * 应用下载
         */
        override fun appDownload(entity: AppEntity?) {
            // Takes a nullable AppEntity. AppOperation.appDownload takes an AppChannelEntity
            // instead.
            delegate.appDownload(entity)
        }

        /**
         * 应用排序
         */
        override fun appReorder(appReorder: AppReorder) {
            // Takes one AppReorder entity. AppOperation.appReorder takes the previous order,
            // current order and channel as separate arguments.
            delegate.appReorder(appReorder)
        }

        /**
         * 顶部栏-金刚位
         */
        override fun filterPageNewUI(entity: FilterPageEntity?) {
            delegate.filterPageNewUI(entity)
        }

        override fun filterPageVideo(entity: FilterPageVideoEntity?) {
            delegate.filterPageVideo(entity)
        }

        override fun settingMenu(settingMenuEntity: SettingMenuEntity) {
            // The menu entity is non-null.
            delegate.settingMenu(settingMenuEntity)
        }

        override fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity) {
            // Here the entity is non-null, while AppOperation.sessionDurationAppNewUI accepts a
            // nullable one of the same type.
            delegate.sessionDurationAppNewUI(sessionDurationAppNewUiEntity)
        }

        override fun sessionDurationSecondary(
            subjectId: String?, itemId: String?,
            startTime: Long?,
            endTime: Long?,
        ) {
            // Start and end times are forwarded as given. No duration is computed here, and null
            // times reach the delegate as null.
            delegate.sessionDurationSecondary(subjectId, itemId, startTime, endTime)
        }
    }

    /**
     * Marked deprecated with a message naming onlinePlayer, so Kotlin callers get a compile
     * warning pointing them to the OnlinePlayer wrapper. The class still works and forwards every
     * call.
     */
    @Deprecated("请使用onlinePlayer")
    class Player4K(context: Context) : IPlayer4kCollection {
        private val delegate = Player4KCollection(context)
        override fun cevent(eventType: String?, sourceType: Long) {
            // sourceType is a non-null Long, while eventType may be null.
            delegate.cevent(eventType, sourceType)
        }

        override fun buffer(sourceId: String?, bufferTime: Long, vdTime: Long) {
            // bufferTime and vdTime are non-null Longs forwarded as given, with no unit conversion
            // here.
            delegate.buffer(sourceId, bufferTime, vdTime)
        }

        override fun vod(sourceId: String?, sourceName: String?, vdTime: Long, vdLength: Long) {
            // vdTime and vdLength are non-null Longs, and both ids may be null.
            delegate.vod(sourceId, sourceName, vdTime, vdLength)
        }


    }

    /**
     * 儿童模式
     */
    class Child(context: Context) : IChildModeCollection {
        /**
         * Built for the child-mode wrapper. Every report below, including uiClick and expo, goes
         * to ChildModeCollection rather than the launcher or system collectors.
         */
        private val delegate = ChildModeCollection(context)
        override fun childModeChangeSetting(
            setting_name: String?,
            prev_setting: String?,
            curr_setting: String?,
        ) {
            // Three nullable strings: the setting name, then its previous value, then its current
            // value. Swapping prev and curr still compiles.
            delegate.childModeChangeSetting(setting_name, prev_setting, curr_setting)
        }

        override fun childUserInfo(bornYear: Int?, sex: Int?, voiceSwitch: Int?) {
            // Every field is nullable here, while baseInfo takes non-null Ints and Longs for
            // similar data.
            delegate.childUserInfo(bornYear, sex, voiceSwitch)
        }

        override fun childModeUiClick(log: String?, extra: String?) {
            // log and extra are forwarded as raw strings.
            delegate.childModeUiClick(log, extra)
        }

        /**
         * uiclick封装
         */
        override fun uiClick(uiClickEntity: UiClickEntity) {
            delegate.uiClick(uiClickEntity)
        }


        override fun baseInfo(year: Int, sex: Int, lockTime: Long, duration: Long) {
            // year, sex, lockTime and duration are non-null, so a caller must supply every value.
            delegate.baseInfo(year, sex, lockTime, duration)
        }

        /**
         * 曝光
         */
        override fun expo(value: ExpoEntity) {
            delegate.expo(value)
        }

        override fun functionSetting(action: Int, value: String?, extra: String?) {
            // action is a non-null Int, while value and extra may be null.
            delegate.functionSetting(action, value, extra)
        }

        override fun onChildTabClick(id: Int, title: String?, extra: String?) {
            // id is a non-null Int, and title and extra may be null.
            delegate.onChildTabClick(id, title, extra)
        }

        override fun childEyeProtection(action: String?) {
            delegate.childEyeProtection(action)
        }

        //儿童观看历史
        override fun childHistoryRecord(entity: VideoEntity?, extra: String?) {
            // One of two childHistoryRecord overloads. This one takes a VideoEntity and an extra
            // string, while the other takes a single JSON string. A two-argument call picks this
            // one.
            delegate.childHistoryRecord(entity, extra)
        }

        override fun childHistoryRecord(json: String?) {
            // A one-argument call lands here. The JSON is not parsed or checked by the wrapper.
            delegate.childHistoryRecord(json)
        }

        override fun userSetting(bornYear: Int?, bornMonth: Int?, sex: Int?, lockTime: Long?) {
            // Same fields as useTime without duration. All are nullable and forwarded in order.
            delegate.userSetting(bornYear, bornMonth, sex, lockTime)
        }

        override fun useTime(
            bornYear: Int?,
            bornMonth: Int?,
            sex: Int?,
            lockTime: Long?,
            duration: Long?,
        ) {
            // Adds duration after lockTime. lockTime and duration are both Long?, so swapping them
            // compiles silently.
            delegate.useTime(
                bornYear, bornMonth, sex, lockTime, duration
            )
        }

    }

    /**
     * 支付
     */
    class Pay(context: Context) : IPayCollection {
        /**
         * Wraps PayCollection. pay, jump and order each take the same nullable PayEntity and
         * differ only in the delegate method called.
         */
        private val delegate = PayCollection(context)

        override fun pay(entity: PayEntity?) {
            delegate.pay(entity)
        }

        override fun jump(entity: PayEntity?) {
            delegate.jump(entity)
        }

        /**
         * 会员中心商品详情页点击
         */
        override fun cashierCommodityFocus(commodity_id: String?, commodity_name: String?) {
            // Commodity id and name are forwarded in that order.
            delegate.cashierCommodityFocus(commodity_id, commodity_name)
        }

        override fun cashierEnter(channel: String?) {
            // The channel string is forwarded as given.
            delegate.cashierEnter(channel)
        }

        override fun order(entity: PayEntity?) {
            delegate.order(entity)
        }
    }


    class Voice(context: Context) : IVoiceCollection {
        /**
         * Each voice report has its own entity type, so the compiler keeps a search entity from
         * reaching video or error.
         */
        private val delegate = VoiceCollection(context)
        override fun search(entity: VoiceSearchEntity?) {
            delegate.search(entity)
        }

        override fun video(entity: VoiceVideoEntity?) {
            delegate.video(entity)
        }

        override fun appOperation(entity: VoiceAppOperationEntity?) {
            delegate.appOperation(entity)
        }

        override fun error(entity: VoiceErrorEntity?) {
            delegate.error(entity)
        }

        override fun key(entity: VoiceKeyEntity?) {
            delegate.key(entity)
        }

        override fun useCategory(entity: VoiceMeaningEntity?) {
            // The method is named useCategory but takes a VoiceMeaningEntity, which is forwarded
            // unchanged.
            delegate.useCategory(entity)
        }
    }

    /**
     * The one wrapper whose constructor takes no Context. Its delegate is created with no
     * arguments.
     */
    class Custom : ICustomBehaviorCollection {
        private val delegate = CustomBehaviorManager()
        /**
         * Selected by its four-parameter shape (Int, Int, String?, IStrategy?), so it never
         * collides with the ICategory overloads below.
         */
        override fun report(category: Int, type: Int, value: String?, strategy: IStrategy?) {
            delegate.report(category, type, value, strategy)
        }

        override fun report(category: ICategory?, value: String?, strategy: IStrategy?) {
            // A call such as report(category, null, strategy) resolves here, because null cannot
            // go to the non-null Map of the next overload.
            delegate.report(category, value, strategy)
        }

        override fun report(category: ICategory?, map: Map<String, Any>, strategy: IStrategy?) {
            // Both the map and its values are non-null here, unlike Setting.dataCollection, which
            // accepts null maps and null values.
            delegate.report(category, map, strategy)
        }
    }

    /**
     * 大影院
     */
    class OnlinePlayer(context: Context) : IOnlinePlayerCollection {

        /**
         * Serves as the replacement pointed to by Player4K's deprecation message. Every method
         * forwards to OnlinePlayerCollection.
         */
        private val delegate = OnlinePlayerCollection(context)

        override fun enterPayPage(
            userData: UserEntity?,
            sourceId: String?,
            sourceName: String?,
            sourceType: String?,
            action: Int,
            source: String?,
        ) {
            // action is a non-null Int, while the user data and source strings may be null.
            delegate.enterPayPage(userData,sourceId,sourceName,sourceType,action,source)
        }

        override fun enterVideoPlay(
            userData: UserEntity?,
            sourceId: String?,
            sourceName: String?,
            sourceType: String?,
            action: Int,
            childPosition: Int,
            source: String?
        ) {
            // Has the same leading parameters as enterPayPage plus a non-null childPosition placed
            // before source. A call copied from enterPayPage must add that argument.
            delegate.enterVideoPlay(userData, sourceId, sourceName, sourceType, action,childPosition, source)
        }

        override fun enterDetailsPage(
            userData: UserEntity?,
            sourceId: String?,
            sourceName: String?,
            sourceType: String?,
            from: String?,
            source: String?,
        ) {
            // Takes from where the other two entry reports take action. The remaining fields keep
            // the same order.
            delegate.enterDetailsPage(userData, sourceId, sourceName, sourceType, from, source)
        }

        override fun theaterVideoPlay(action: String?, resourceId: String?, resourceName: String?) {
            // Three nullable strings in the order action, id, name.
            delegate.theaterVideoPlay(action, resourceId, resourceName)
        }

        override fun theaterVideoPlayDuration(
            resourceId: String?,
            resourceName: String?,
            duration: Int,
            trigger: String,
        ) {
            // trigger is a non-null String and duration a non-null Int, so both must be supplied
            // even when the resource is unknown.
            delegate.theaterVideoPlayDuration(
                resourceId, resourceName, duration, trigger
            )
        }

        override fun theaterVideoPurchaseClick(
            resourceId: String?,
            resourceName: String?,
            purchaseType: String?,
            price: Int,
        ) {
            // price is a non-null Int forwarded as given; no currency or unit conversion happens
            // here.
            delegate.theaterVideoPurchaseClick(
                resourceId, resourceName, purchaseType, price
            )
        }
    }

    /**
     * 设置快照
     */
    class Snapshot(context: Context) : ISnapshotCollection {
        /**
         * Takes one nullable snapshot object per setting kind. The parameter types come from both
         * the collection.snapshot and entity.snapshot packages.
         */
        private val delegate = SnapshotCollection(context)

        override fun account(account: Account?) {
            delegate.account(account)
        }

        override fun appAutoUpdate(appAutoUpdate: Boolean?) {
            // Takes a plain Boolean? rather than a snapshot object, unlike its neighbours.
            delegate.appAutoUpdate(appAutoUpdate)
        }

        override fun appearanceSetting(appearanceSetting: AppearanceSetting?) {
            delegate.appearanceSetting(appearanceSetting)
        }

        override fun autoUpdateSetting(autoUpdateSetting: AutoUpdateSetting?) {
            delegate.autoUpdateSetting(autoUpdateSetting)
        }

        override fun bluetoothList(bluetoothList: List<BlueToothDevice>?) {
            // The device list uses BlueToothDevice from the commondr entity package. A null list
            // is forwarded as null.
            delegate.bluetoothList(bluetoothList)
        }

        override fun bootMusicSetting(bootMusicSetting: BootMusicSetting?) {
            delegate.bootMusicSetting(bootMusicSetting)
        }

        override fun brightnessSetting(brightnessSetting: BrightnessSetting?) {
            delegate.brightnessSetting(brightnessSetting)
        }

        override fun deviceControlSetting(deviceControlSetting: DeviceControlSetting?) {
            delegate.deviceControlSetting(deviceControlSetting)
        }

        override fun deviceNameSetting(deviceNameSetting: DeviceNameSetting?) {
            delegate.deviceNameSetting(deviceNameSetting)
        }

        override fun education(education: Education?) {
            delegate.education(education)
        }

        override fun eqSetting(eqSetting: EqSetting?) {
            delegate.eqSetting(eqSetting)
        }

        override fun eyeCareSetting(eyeCareSetting: EyeCareSetting?) {
            delegate.eyeCareSetting(eyeCareSetting)
        }

        override fun focusSetting(focusSetting: FocusSetting?) {
            // Takes a FocusSetting object. Setting.focusSetting takes three separate flags for a
            // similar report.
            delegate.focusSetting(focusSetting)
        }

        override fun graphicsSetting(graphicsSetting: GraphicsSetting?) {
            delegate.graphicsSetting(graphicsSetting)
        }

        override fun hiddenSetting(hiddenSetting: HiddenSetting?) {
            delegate.hiddenSetting(hiddenSetting)
        }

        override fun keypadToneSetting(keypadToneSetting: KeypadToneSetting?) {
            delegate.keypadToneSetting(keypadToneSetting)
        }

        override fun keystoneCorrectOffsetSetting(keystoneCorrectOffsetSetting: KeystoneCorrectOffsetSetting?) {
            delegate.keystoneCorrectOffsetSetting(keystoneCorrectOffsetSetting)
        }

        override fun keystoneCorrectSetting(keystoneCorrectSetting: KeystoneCorrectSetting?) {
            // Takes one KeystoneCorrectSetting object. Setting.keystoneCorrectSetting takes the
            // four flags individually.
            delegate.keystoneCorrectSetting(keystoneCorrectSetting)
        }

        override fun lan(lan: Lan?) {
            delegate.lan(lan)
        }

        override fun languageSetting(languageSetting: LanguageSetting?) {
            delegate.languageSetting(languageSetting)
        }

        override fun micModeSetting(micModeSetting: MicModeSetting?) {
            delegate.micModeSetting(micModeSetting)
        }

        override fun micVolSetting(micVolSetting: MicVolSetting?) {
            delegate.micVolSetting(micVolSetting)
        }

        override fun miscSetting(miscSetting: MiscSetting?) {
            delegate.miscSetting(miscSetting)
        }

        override fun navBarSetting(navBarSetting: NavBarSetting?) {
            delegate.navBarSetting(navBarSetting)
        }

        override fun projectModeSetting(projectModeSetting: ProjectModeSetting?) {
            delegate.projectModeSetting(projectModeSetting)
        }

        override fun screensaverSetting(screensaverSetting: ScreensaverSetting?) {
            delegate.screensaverSetting(screensaverSetting)
        }

        override fun signalSourceSetting(signalSourceSetting: SignalSourceSetting?) {
            delegate.signalSourceSetting(signalSourceSetting)
        }

        override fun soundOutSetting(soundOutSetting: SoundOutSetting?) {
            // Takes a SoundOutSetting object. Setting.soundOutSetting takes the output name and a
            // USB flag separately.
            delegate.soundOutSetting(soundOutSetting)
        }

        override fun thirdDSetting(thirdDSetting: ThirdDSetting?) {
            delegate.thirdDSetting(thirdDSetting)
        }

        override fun wifi(wifi: Wifi?) {
            delegate.wifi(wifi)
        }

        override fun zoomRatioSetting(zoomRatioSetting: ZoomRatioSetting?) {
            delegate.zoomRatioSetting(zoomRatioSetting)
        }

        override fun zoomSetting(zoomSetting: ZoomSetting?) {
            delegate.zoomSetting(zoomSetting)
        }
    }

    class MusicPlayer(context: Context) : IAppCollection.IMusicPlayer {
        /**
         * Both methods of this wrapper are marked deprecated, so every call through it raises a
         * compile warning.
         */
        private val delegate = MusicPlayerCollection(context)

        @Deprecated("旧打点")
        override fun init(mode: String?, priority: Int, type: Int) {
            // priority and type are non-null Ints, while mode may be null.
            delegate.init(mode, priority, type)
        }

        @Deprecated("旧打点")
        override fun cevent(entity: MusicEntity?) {
            // Forwards a nullable MusicEntity from the commondr package.
            delegate.cevent(entity)
        }

    }

    class ResourceManager(context: Context) : IAppCollection.IResourceManager {
        private val delegate = ResourceManagerCollection(context)
        override fun fileCEvent(fileceventNewUI: FileceventNewUI?) {
            // The single resource-manager report forwards its entity unchanged.
            delegate.fileCEvent(fileceventNewUI)
        }
    }

    class LocalPlayer(context: Context) : IAppCollection.ILocalPlayer {
        /**
         * Forwards local player events; each method passes its strings or entity to
         * LocalPlayerCollection in the declared order.
         */
        private val delegate = LocalPlayerCollection(context)
        override fun playerLaunch(playerLaunch: PlayerLaunch?) {
            delegate.playerLaunch(playerLaunch)
        }

        override fun playerSubtitleLoad(sub_file_name: String?) {
            delegate.playerSubtitleLoad(sub_file_name)
        }

        override fun playerPlaybackEvent(session_id: String?, action: String?) {
            // session_id comes before action. Both are nullable strings, so a swap compiles.
            delegate.playerPlaybackEvent(session_id, action)
        }

        override fun playerCodecError(stream: String?) {
            delegate.playerCodecError(stream)
        }

        override fun playerSubtitleTimeSync(from: String?, to: String?) {
            // from and to are forwarded as strings. Any parsing of time values is left to the
            // delegate.
            delegate.playerSubtitleTimeSync(from, to)
        }

        override fun playerPositionChange(from: String?, to: String?) {
            delegate.playerPositionChange(from, to)
        }

        override fun changePlayerSetting(changePlayerSetting: ChangePlayerSetting?) {
            delegate.changePlayerSetting(changePlayerSetting)
        }

        override fun play(fileType: String?) {
            // Only the file type is reported by this method.
            delegate.play(fileType)
        }
    }

    class MessageCenter(context: Context) : IAppCollection.IMessageCenter {
        private val delegate = MessageCenterCollection(context)
        override fun cevent(msgId: String?) {
            // Only a message id is sent. The wrapper does not check it for null or emptiness.
            delegate.cevent(msgId)
        }

    }

    class Atmosphere(context: Context) : IAtmosphereCollection {
        /**
         * The five-parameter atmosDownload overload, with trigger between action and status.
         * atmosDownload(1, "a", "b", "c") has four arguments, so it reaches the other overload
         * with "c" as status, not trigger.
         */
        override fun atmosDownload(atmos_id: Int?, atmos_name: String?, action: String?, trigger: String?, status: String?) {
            delegate.atmosDownload(atmos_id, atmos_name, action, trigger, status)
        }

        /**
         * Declared between methods. It is still set during construction, before any method can
         * run.
         */
        private val delegate = AtmosphereCollection(context)
        override fun atmosEnter(current_atmos: String?) {
            delegate.atmosEnter(current_atmos)
        }

        override fun atmosSwitch(atmos_id: Int?, atmos_name: String, action: String?) {
            // atmos_name is non-null here, while atmosDownload accepts a null name.
            delegate.atmosSwitch(atmos_id, atmos_name, action)
        }

        override fun atmosDownload(atmos_id: Int?, atmos_name: String?, action: String?, status: String?) {
            // The four-parameter overload without trigger, forwarded to the delegate overload of
            // the same shape.
            delegate.atmosDownload(atmos_id, atmos_name, action, status)
        }

        override fun atmosSession(session_id: String?, time: Int?) {
            // time is nullable, so an unknown duration can be sent as null.
            delegate.atmosSession(session_id, time)
        }
    }

    class AppOperation(context: Context) : IAppOperationCollection {
        /**
         * Forwards app install, switch and lifecycle reports. The wrapper keeps no record between
         * calls, so any pairing of onResume with onStop or onPageStart with onPageEnd rests with
         * the delegate or the caller.
         */
        private val delegate = AppOperationCollection(context)
        override fun appSwitcherOn(currentApp: String?) {
            // appSwitcherOn takes the current app name. inui's appSwitcherOn has the same shape
            // but reaches INUICollection.
            delegate.appSwitcherOn(currentApp)
        }

        override fun appsAutoUpdateSetting(app_auto_update_on: Boolean?) {
            delegate.appsAutoUpdateSetting(app_auto_update_on)
        }

        override fun appSwitch(fromApp: String?, toApp: String?) {
            delegate.appSwitch(fromApp, toApp)
        }

        override fun appDownload(entity: AppChannelEntity?) {
            // Takes an AppChannelEntity. download below takes an AppEntity, so the two are
            // separate reports, not overloads.
            delegate.appDownload(entity)
        }

        override fun appReplace(entity: AppChannelEntity?) {
            delegate.appReplace(entity)
        }

        override fun appUninstall(entity: AppChannelEntity?) {
            delegate.appUninstall(entity)
        }

        override fun appSwitcherKill(appName: String?) {
            delegate.appSwitcherKill(appName)
        }

        override fun onResume(activity: Activity?) {
            // The Activity may be null and is forwarded as is. This wrapper does not register for
            // lifecycle callbacks on its own.
            delegate.onResume(activity)
        }

        override fun onStop(activity: Activity?) {
            delegate.onStop(activity)
        }

        override fun onPageStart(pageName: String?) {
            // Pages are named by string. onPageEnd receives its own name argument, and nothing
            // here checks it against the last started page.
            delegate.onPageStart(pageName)
        }

        override fun onPageEnd(pageName: String?) {
            delegate.onPageEnd(pageName)
        }
        override fun appInstall(entity: AppChannelEntity?) {
            delegate.appInstall(entity)
        }

        override fun launch(entity: AppEntity?) {
            delegate.launch(entity)
        }

        override fun download(entity: AppEntity?) {
            delegate.download(entity)
        }

        override fun appReorder(prevOrder: List<String>?, currOrder: List<String>?, channel: String?) {
            // Previous order, current order and channel are forwarded unchanged. Both lists are
            // List<String>, while inui12.AppReorder takes lists of String?.
            delegate.appReorder(prevOrder, currOrder, channel)
        }

        override fun outerAppsPoolOp(action: String?,pkgName: String?,appName: String?,verCode: Int,verName: String?) {
            // verCode is a non-null Int here. inui12.OuterAppsPoolOp takes ver_code as a String?,
            // so values cannot be copied between the two without conversion.
            delegate.outerAppsPoolOp(
                action,
                pkgName,
                appName,
                verCode,
                verName
            )
        }

        override fun appLaunch(entity: AppLaunch?) {
            delegate.appLaunch(entity)
        }

        override fun sessionDurationAppNewUI(sessionDurationAppNewUiEntity: SessionDurationAppNewUiEntity?) {
            // The entity may be null here, unlike Launcher.sessionDurationAppNewUI.
            delegate.sessionDurationAppNewUI(sessionDurationAppNewUiEntity)
        }

        override fun sessionDurationApp(
            packageName: String?,
            startTime: Long?,
            endTime: Long?,
        ) {
            // The start and end times are forwarded as given. No duration is derived and no
            // ordering of start before end is checked.
            delegate.sessionDurationApp(packageName, startTime, endTime)
        }


    }

    class manual(context: Context) : IManualCollection {
        /**
         * Wraps ManualCollection; the lower-case class name is kept as declared, so callers write
         * IControl.manual(context).
         */
        private val delegate = ManualCollection(context)
        override fun detailPageOp(
            pageName: String?,
            detailPageType: String?,
            action: String?,
            jumpToUri: String?,
        ) {
            // Four nullable strings in the order page name, page type, action, jump URI.
            delegate.detailPageOp(pageName, detailPageType, action, jumpToUri)
        }

        override fun duration(sessionId: String?, time: Int) {
            // time is a non-null Int and is forwarded without unit conversion.
            delegate.duration(sessionId, time)
        }

        override fun detailPageStay(pageName: String?, detailPageType: String?, action: String?) {
            // Same leading fields as detailPageOp but without jumpToUri.
            delegate.detailPageStay(pageName, detailPageType, action)
        }

    }

    class lottery(context: Context) : ILotteryCollection {
        /**
         * Forwards lottery reports; ticket counts are non-null Ints.
         */
        private val delegate = LotteryCollection(context)
        override fun lotteryEnter(tickets: Int) {
            // tickets must be supplied, since it is a non-null Int.
            delegate.lotteryEnter(tickets)
        }

        override fun lotteryButtonClick(button: String?) {
            delegate.lotteryButtonClick(button)
        }

        override fun lotteryResult(award: String?, ticketsLeft: Int) {
            // award may be null, but ticketsLeft is required.
            delegate.lotteryResult(award, ticketsLeft)
        }

        override fun lotteryNoTicketPrompt(response: String?) {
            delegate.lotteryNoTicketPrompt(response)
        }

    }

    class scene(context: Context) : ISceneCollection {
        /**
         * Wraps SceneCollection. It holds two sceneSwitch overloads, and the one-argument form is
         * deprecated.
         */
        private val delegate = SceneCollection(context)
        override fun sceneDownload(action: String?, status: Int?) {
            // status is a nullable Int, so a download without a status code can still be reported.
            delegate.sceneDownload(action, status)
        }

        /**
         * A one-argument call resolves to this deprecated overload and raises a warning. Passing
         * fromScene and toScene as well selects the newer three-argument form.
         */
        @Deprecated("使用新的sceneSwitch")
        override fun sceneSwitch(action: String?) {
            delegate.sceneSwitch(action)
        }

        override fun sceneInstall(action: String?, status: Int?) {
            delegate.sceneInstall(action, status)
        }

        override fun sceneSwitch(action: String?, fromScene: String?, toScene: String?) {
            // The newer overload. action, fromScene and toScene are all nullable strings, kept in
            // that order.
            delegate.sceneSwitch(action, fromScene, toScene)
        }
    }

    class musicSituation(context: Context) : IMusicSituationCollection {
        /**
         * Wraps MusicSituationCollection. It holds two deprecated overloads, each of which
         * resolves only when a caller uses the older, shorter argument list.
         */
        private val delegate = MusicSituationCollection(context)
        override fun searchQuery(queryKey: String?, resultsList: List<String>?) {
            // The results list is forwarded as the same object and may be null.
            delegate.searchQuery(queryKey, resultsList)
        }

        override fun searchResultClick(
            fromQueryKey: String?,
            resultType: String?,
            title: String?,
            artist: String?,
            resultLength: Int,
            rank: Int,
        ) {
            // resultLength and rank are non-null Ints, while the four strings may be null.
            delegate.searchResultClick(fromQueryKey, resultType, title, artist, resultLength, rank)
        }

        override fun topicSelect(topicName: String?, sessionId: String?, action: String?) {
            delegate.topicSelect(topicName, sessionId, action)
        }

        override fun topicOperation(
            topicName: String?,
            sessionId: String?,
            action: String?,
            title: String?,
        ) {
            delegate.topicOperation(topicName, sessionId, action, title)
        }

        override fun musicSession(session_id: String?, time: Int?) {
            delegate.musicSession(session_id, time)
        }

        override fun musicOperation(sessionId: String?, title: String?, action: String?) {
            delegate.musicOperation(sessionId, title, action)
        }

        override fun playMusic(sessionId: String?, title: String?, playlist: String?, source: String?) {
            // The newer playMusic puts sessionId first. playMusic("s1", "t", "p", "src") reports
            // session s1 and title t, while dropping the first argument selects the deprecated
            // three-argument overload with "t" as title.
            delegate.playMusic(sessionId,title, playlist, source)
        }

        /**
         * A two-argument call lands on this deprecated overload. Adding a sessionId selects the
         * current one below.
         */
        @Deprecated("已有同名新接口")
        override fun musicEnter(trigger: String?, curr_theme: String?) {
            delegate.musicEnter(trigger, curr_theme)
        }


        override fun musicEnter(trigger: String?, currTheme: String?, sessionId: String?) {
            delegate.musicEnter(trigger, currTheme, sessionId)
        }

        @Deprecated("已有同名新接口")
        override fun playMusic(title: String?, playList: String?, source: String?) {
            delegate.playMusic(title, playList, source)
        }

        override fun changeTheme(prevTheme: String?, currTheme: String?) {
            // Forwards the previous and current theme in that order.
            delegate.changeTheme(prevTheme, currTheme)
        }
    }

    /**
     * Wraps ScreenCast. Its delegate is declared at the end of the class and is still set during
     * construction.
     */
    class screenCast(context: Context) : IScreenCast {
        override fun screenCastingPageStay(
            topCategory: String?,
            pageName: String?,
            subPage: String?,
            action: String?,
            videoAction: String?,
        ) {
            // Five nullable strings; the order is top category, page, sub page, action, video
            // action.
            delegate.screenCastingPageStay(topCategory, pageName, subPage, action, videoAction)
        }

        override fun wiredMirroring(action: String?, deviceType: String?) {
            delegate.wiredMirroring(action, deviceType)
        }

        override fun wirelessCast(protocol: String?, action: String?) {
            // protocol comes first and action second, the reverse of wiredMirroring, whose first
            // argument is action.
            delegate.wirelessCast(protocol, action)
        }

        private val delegate = ScreenCast(context)
    }

    class ArtMode(context: Context) : IArtModeCollection {
        /**
         * Offers art-mode play info either as separate fields or as one JSON string, and both go
         * to ArtModeCollection.
         */
        private val delegate = ArtModeCollection(context)
        override fun playInfo(cid: String?, rid: String?, url: String?, type: String?, describe: String?) {
            // A five-argument call picks this overload and its fields are forwarded in order.
            delegate.playInfo(cid, rid, url, type, describe)
        }

        override fun playInfo(json: String?) {
            // A one-argument call picks this overload, and the JSON is passed on unparsed.
            delegate.playInfo(json)
        }
    }

    class KTV(context: Context) : IKtvCollection {
        /**
         * Wraps KtvCollection; ktvEnter has a one-argument and a two-argument overload, chosen by
         * whether a session id is passed.
         */
        private val delegate = KtvCollection(context)
        override fun ktvEnter(trigger: String?) {
            delegate.ktvEnter(trigger)
        }

        override fun ktvEnter(trigger: String?, session_id: String?) {
            delegate.ktvEnter(trigger, session_id)
        }

        override fun ktvSession(sessionId: String?, time: Int) {
            // time is a non-null Int here.
            delegate.ktvSession(sessionId, time)
        }

        override fun ktvClick(
            sessionId: String?,
            uri: String?,
            page: String?,
            id: String?,
            nonChangbaButton: String?,
        ) {
            // Five nullable strings forwarded in order, with the session id first.
            delegate.ktvClick(sessionId, uri, page, id, nonChangbaButton)
        }
    }

    class hardwareIO(context: Context) : IHardwareIOCollection {
        /**
         * Method names such as TOF and NetworkingFromPhone keep the capitalisation declared by
         * IHardwareIOCollection and must match it to override.
         */
        private val delegate = HardwareIOCollection(context)
        override fun audioDevice(audioDevice: AudioDevice?) {
            delegate.audioDevice(audioDevice)
        }

        override fun deviceButtonPress(buttonName: String?) {
            delegate.deviceButtonPress(buttonName)
        }

        override fun remotePress(remotePress: RemotePress?) {
            // The remote key press is forwarded as one nullable RemotePress object.
            delegate.remotePress(remotePress)
        }

        override fun TOF(depth: String?) {
            delegate.TOF(depth)
        }

        override fun NetworkingFromPhone(
            action: String?,
            wifi_name: String?,
            ip: String?,
            is_in_tutorial: Boolean,
            trigger_tutorial: String?,
        ) {
            // is_in_tutorial is a non-null Boolean, while the other four values may be null.
            delegate.NetworkingFromPhone(action, wifi_name, ip, is_in_tutorial, trigger_tutorial)
        }
    }

    class backup(context: Context) : IBackupCollection {
        /**
         * Backup and restore both take the same nullable Backup entity and differ only in the
         * delegate method reached.
         */
        private val delegate = BackupCollection(context)
        override fun cloudBackup(backup: Backup?) {
            delegate.cloudBackup(backup)
        }

        override fun cloudRestore(backup: Backup?) {
            delegate.cloudRestore(backup)
        }
    }

    class vip(context: Context) : IVIPCollection {
        /**
         * Holds a single report forwarded to VIPCollection. inui.mangoBinding takes the same
         * string but goes to INUICollection.
         */
        private val delegate = VIPCollection(context)
        override fun mangoBinding(from: String?) {
            delegate.mangoBinding(from)
        }
    }

    class tvManager(context: Context) : ITvManager {
        private val delegate = TvManager(context)
        /**
         * result is a nullable Float, so a failed measurement can be sent as null.
         */
        override fun projectorManagerSpeedMeasure(result: Float?) {
            delegate.projectorManagerSpeedMeasure(result)
        }

        override fun projectorManagerClean(function: String?) {
            delegate.projectorManagerClean(function)
        }

        /**
         * The app list is forwarded as the same object.
         */
        override fun projectorManagerSecurityCheck(resultAppList: List<String>?) {
            delegate.projectorManagerSecurityCheck(resultAppList)
        }

        override fun projectorManagerButtonClick(clickButton: String?) {
            delegate.projectorManagerButtonClick(clickButton)
        }
    }

    /**
     * Marked deprecated with a removal notice. Its methods duplicate reports found in System,
     * Setting, Child, screenCast, AppOperation, vip and tvManager, but every call here goes to
     * INUICollection rather than to those wrappers' delegates.
     */
    @Deprecated("请及时更换正确接口，将在v1.2.0版本之后进行移除")
    class inui(context: Context) : IINUICollection {
        /**
         * Built from the given Context like the other wrappers. It is independent of the delegates
         * of tvManager, System and the rest.
         */
        private val delegate = INUICollection(context)

        override fun projectorManagerClean(function: String?) {
            delegate.projectorManagerClean(function)
        }

        override fun projectorManagerSpeedMeasure(result: Float?) {
            delegate.projectorManagerSpeedMeasure(result)
        }

        /**
         * Uses the snake_case parameter name result_app_list, where tvManager uses resultAppList.
         * Kotlin named-argument calls must use the name of the wrapper actually called.
         */
        override fun projectorManagerSecurityCheck(result_app_list: List<String>?) {
            delegate.projectorManagerSecurityCheck(result_app_list)
        }

        override fun projectorManagerButtonClick(click_button: String?) {
            delegate.projectorManagerButtonClick(click_button)
        }

        override fun statusBarClick(button_name: String?) {
            delegate.statusBarClick(button_name)
        }

        override fun childEyeProtection(action: String?) {
            delegate.childEyeProtection(action)
        }

        override fun screenCastingPageStay(
            top_category: String?,
            page_name: String?,
            sub_page: String?,
            action: String?,
            video_action: String?,
        ) {
            // Same five strings and order as screenCast.screenCastingPageStay, under snake_case
            // names.
            delegate.screenCastingPageStay(top_category, page_name, sub_page, action, video_action)
        }

        override fun appSwitcherKill(app_name: String?) {
            delegate.appSwitcherKill(app_name)
        }

        override fun mic(action: String?, curr_sound_effect: String?) {
            delegate.mic(action, curr_sound_effect)
        }

        override fun manualTuning(action: String?, from: String?) {
            delegate.manualTuning(action, from)
        }

        override fun signalRemoveResponse(response: String?, time_left: Int?) {
            // time_left is a nullable Int, as in System.signalRemoveResponse.
            delegate.signalRemoveResponse(response, time_left)
        }

        override fun firmwareUpdatePopupResponse(response: String?) {
            delegate.firmwareUpdatePopupResponse(response)
        }

        override fun mangoBinding(from: String?) {
            delegate.mangoBinding(from)
        }

        override fun childModeChangeSetting(
            setting_name: String?,
            prev_setting: String?,
            curr_setting: String?,
        ) {
            // The setting name, previous value and current value are forwarded in that order.
            delegate.childModeChangeSetting(
                setting_name,
                prev_setting,
                curr_setting
            )
        }

        override fun appSwitcherOn(current_app: String?) {
            delegate.appSwitcherOn(current_app)
        }

        override fun manualPageStay(page_name: String?, action: String?) {
            // Takes only a page name and an action; manual.detailPageStay also takes a page type.
            delegate.manualPageStay(page_name,action)
        }

        override fun firmwareUpdateButtonClick(click_button: String?) {
            delegate.firmwareUpdateButtonClick(click_button)
        }

        override fun appSwitch(from_app: String?, to_app: String?) {
            delegate.appSwitch(from_app, to_app)
        }
    }

    /**
     * Also deprecated with a removal notice. Its method names mix capitalised and snake_case forms
     * that must match IINUI12Collection exactly, and each call goes to INUI12Collection.
     */
    @Deprecated("请及时更换正确接口，将在v1.2.0版本之后进行移除")
    class inui12(context: Context) : IINUI12Collection {
        /**
         * One INUI12Collection per inui12 instance, created during construction.
         */
        private val delegate = INUI12Collection(context)

        override fun KtvClick(
            session_id: String?,
            uri: String?,
            page: String?,
            id: String?,
            non_changba_button: String?,
        ) {
            // Same five fields as KTV.ktvClick under snake_case names.
            delegate.KtvClick(
                session_id,
                uri,
                page,
                id,
                non_changba_button
            )
        }

        override fun AppReorder(prev_order: List<String?>?, curr_order: List<String?>?, channel: String?) {
            // Both lists hold nullable elements, unlike the List<String> taken by
            // AppOperation.appReorder.
            delegate.AppReorder(prev_order, curr_order, channel)
        }

        override fun MusicTopicSelect(topic_name: String?, session_id: String?, action: String?) {
            delegate.MusicTopicSelect(
                topic_name,
                session_id,
                action
            )
        }

        override fun TheaterVideoPlay(action: String?, resource_id: String?, resource_name: String?) {
            delegate.TheaterVideoPlay(
                action,
                resource_id,
                resource_name
            )
        }

        override fun apps_auto_update_setting(app_auto_update_on: Boolean?) {
            delegate.apps_auto_update_setting(app_auto_update_on)
        }

        override fun LotteryEnter(tickets: Int) {
            delegate.LotteryEnter(tickets)
        }

        override fun BrowseToButtom(page_id: String?, page_name: String?) {
            // The name is kept as BrowseToButtom to match the interface. It carries the same page
            // id and name as Launcher.browseToBottom.
            delegate.BrowseToButtom(page_id, page_name)
        }

        override fun MusicSearchResultClick(
            from_query_key: String?,
            result_type: String?,
            title: String?,
            artist: String?,
            result_length: Int,
            rank: Int
        ) {
            // result_length and rank are non-null Ints, while the four strings may be null.
            delegate.MusicSearchResultClick(
                from_query_key,
                result_type,
                title,
                artist,
                result_length,
                rank
            )
        }

        override fun OuterAppsPoolOp(action: String?, pkg_name: String?, app_name: String?, ver_code: String?, ver_name: String?) {
            // ver_code is a String? here, while AppOperation.outerAppsPoolOp takes an Int, so
            // callers switching between the two must convert the version code.
            delegate.OuterAppsPoolOp(action, pkg_name, app_name, ver_code, ver_name)
        }

        override fun MusicTopicOp(topic_name: String?, session_id: String?, action: String?, title: String?) {
            delegate.MusicTopicOp(topic_name, session_id, action, title)
        }

        override fun MusicOp(session_id: String?, title: String?, action: String?) {
            delegate.MusicOp(session_id, title, action)
        }

        override fun hdmi_ratio_setting(ratio: String?) {
            delegate.hdmi_ratio_setting(ratio)
        }

        override fun CashierEnter(channel: String?) {
            delegate.CashierEnter(channel)
        }

        override fun PlayMusic(session_id: String?, title: String?, playlist: String?, source: String?) {
            delegate.PlayMusic(session_id, title, playlist, source)
        }

        override fun SceneSwitch(action: String?, from_scene: String?, to_scene: String?) {
            delegate.SceneSwitch(action, from_scene, to_scene)
        }

        override fun ManualDuration(session_id: String?, time: Int) {
            delegate.ManualDuration(session_id, time)
        }

        override fun MusicSearchQuery(query_key: String?, results_list: List<String?>?) {
            // results_list is a list of nullable strings, while musicSituation.searchQuery takes
            // List<String>.
            delegate.MusicSearchQuery(query_key, results_list)
        }

        override fun ManualDetailPageOp(page_name: String?, detail_page_type: String?, action: String?, jump_to_uri: String?) {
            delegate.ManualDetailPageOp(page_name, detail_page_type, action, jump_to_uri)
        }

        override fun LotteryButtonClick(button: String?) {
            delegate.LotteryButtonClick(button)
        }

        override fun KtvEnter(trigger: String?, session_id: String?) {
            delegate.KtvEnter(trigger, session_id)
        }

        override fun TheaterVideoPlayDuration(resource_id: String?, resource_name: String?, duration: Int, trigger: String) {
            // trigger is non-null and duration a non-null Int, matching
            // OnlinePlayer.theaterVideoPlayDuration.
            delegate.TheaterVideoPlayDuration(
                resource_id,
                resource_name,
                duration,
                trigger
            )
        }

        override fun ManualDetailPageStay(page_name: String?, detail_page_type: String?, action: String?) {
            delegate.ManualDetailPageStay(page_name, detail_page_type, action)
        }

        override fun CashierCommodityFocus(commodity_id: String?, commodity_name: String?) {
            delegate.CashierCommodityFocus(
                commodity_id,
                commodity_name
            )
        }

        override fun TheaterVideoPurchaseClick(resource_id: String?, resource_name: String?, purchase_type: String?, price: Int) {
            delegate.TheaterVideoPurchaseClick(
                resource_id,
                resource_name,
                purchase_type,
                price
            )
        }

        override fun LotteryResult(award: String?, tickets_left: Int) {
            // tickets_left is a required Int.
            delegate.LotteryResult(award, tickets_left)
        }

        override fun LotteryNoTicketPrompt(response: String?) {
            delegate.LotteryNoTicketPrompt(response)
        }

        override fun ManualTuning(action: String?, from: String?) {
            delegate.ManualTuning(action, from)
        }

        override fun harman_eq_setting(harman_eq_on: Boolean?) {
            delegate.harman_eq_setting(harman_eq_on)
        }

        override fun MusicEnter(trigger: String?, curr_theme: String?, session_id: String?) {
            delegate.MusicEnter(trigger, curr_theme, session_id)
        }

        override fun AtmosDownload(atmos_id: Int?, atmos_name: String?, action: String?, trigger: String?, status: String?) {
            // The five-argument form with trigger before status, matching the five-parameter
            // Atmosphere.atmosDownload.
            delegate.AtmosDownload(
                atmos_id,
                atmos_name,
                action,
                trigger,
                status
            )
        }

        override fun KtvSession(session_id: String?, time: Int) {
            delegate.KtvSession(session_id, time)
        }

        override fun WirelessCast(protocol: String?, action: String?) {
            delegate.WirelessCast(protocol, action)
        }

        override fun focus_setting(auto_on_startup: Boolean?, focus_when_moved: Boolean?, smart_dynamic: Boolean?) {
            // Three Boolean? flags in a fixed order, where swapping any two still compiles.
            delegate.focus_setting(
                auto_on_startup,
                focus_when_moved,
                smart_dynamic
            )
        }

        override fun keystone_correct_setting(auto_on_startup: Boolean?, auto_when_moved: Boolean?, auto_adjust_project_area: Boolean?, auto_adjust_to_screen: Boolean?) {
            // Same four flags and order as Setting.keystoneCorrectSetting.
            delegate.keystone_correct_setting(
                auto_on_startup,
                auto_when_moved,
                auto_adjust_project_area,
                auto_adjust_to_screen
            )
        }

        override fun ScreenSaverDuration(session_id: String?, time: Int) {
            delegate.ScreenSaverDuration(session_id, time)
        }

        override fun StatusBarClick(button_name: String?) {
            delegate.StatusBarClick(button_name)
        }

        override fun WiredMirroring(action: String?, device_type: String?) {
            delegate.WiredMirroring(action, device_type)
        }

        override fun sound_out_setting(sound_out: String?, usb_speaker_on: Boolean) {
            // usb_speaker_on must be given, since it is non-null, while sound_out may be null.
            delegate.sound_out_setting(sound_out, usb_speaker_on)
        }

        override fun refresh_rate_setting(refresh_rate: String?) {
            delegate.refresh_rate_setting(refresh_rate)
        }

        override fun ScreenSaver(action: String?, curr_topic_id: String?, curr_topic_name: String?, session_id: String?) {
            // Four nullable strings in the order action, topic id, topic name, session id, as in
            // System.screenSaver.
            delegate.ScreenSaver(
                action,
                curr_topic_id,
                curr_topic_name,
                session_id
            )
        }
    }
}
