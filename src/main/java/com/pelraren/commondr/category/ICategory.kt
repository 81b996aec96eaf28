/*
 * Defines the identifiers for reported events. Every enum entry implements ICategory: its type
 * number comes from its constructor argument, and its category number is one CategoryConstant
 * value that all entries of that enum share. The pair (category, type) tells two events apart,
 * since type numbers restart in each enum and repeat freely across enums. Callers pass any entry
 * where an ICategory is expected and read both properties; there is no shared state and no
 * required call order. The two enums tied to deprecated categories are deprecated too, and many of
 * their names recur in other enums under other numbers.
 */
package com.pelraren.commondr.category

/**
 * Across the enums here, each (category, type) pair occurs only once. Every enum has its own
 * category, and no two entries in one enum share a type.
 */
interface ICategory {
    /**
     * Some enums start at 0 with Default and others start at 0 with a real event, so type 0 is not
     * a reliable marker for "no event".
     */
    val type: Int
    val category: Int

    /**
     * This enum has a single entry for category 0; its type is also 0, giving the pair (0, 0).
     */
    enum class DefaultEnum(private val mType: Int) : ICategory {
        Default(0);

        /**
         * Every enum below stores its number in the private mType and exposes it the same way.
         * Adding an entry therefore needs only a new constructor argument, and the category
         * follows automatically.
         */
        override val type
            get() = mType
        /**
         * The getter ignores the entry and returns a fixed constant, so all entries of an enum
         * report the same category.
         */
        override val category: Int
            get() = CategoryConstant.defaultCategory
    }

    /**
     * Connectivity and power events under category 1, with types 0 to 0x07 and Default at 0.
     */
    enum class IOEnum(private val mType: Int) : ICategory {
        Default(0),
        Signal(0x01),
        Network(0x02),
        SoundOut(0x03),
        Bluetooth(0x04),
        USB(0x05),
        PowerState(0x06),//包含待机、休眠、关机
        /**
         * NetworkingFromPhone is 0x07 here but 22 in the deprecated INUIEnum12, so the same name
         * maps to a different pair depending on the enum used.
         */
        NetworkingFromPhone(0x07);

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.IOCategory

    }


    //系统类事件
    enum class SystemEnum(private val mType: Int) : ICategory {
        Default(0),
        LaunchBoot(0x01),
        OnLineTime(0x02),
        Upload(0x03),
        TutorialProgress(0x04),
        TutorialStat(0x05),
        PowerOff(0x06),

        OnlineTimeInUI(0x07),

        FirstStart(0x08),

        FirmwareUpdateButtonClick(0x09),

        FirmwareUpdatePopupResponse(0x0a),

        //曦知移除后，是否继续签约
        SignalRemoveResponse(0x0b),

        //Mic
        Mic(0x0c),

        //手机远控使用上报
        RemoteControlReport(0x0d),

        /**
         * The numbering jumps from 0x0d to 0x17. The values 0x17 and 0x18 equal 23 and 24, the
         * numbers ScreenSaver and ScreenSaverDuration carry in INUIEnum12, but the category
         * differs (2 versus 25).
         */
        ScreenSaver(0x17),

        ScreenSaverDuration(0x18),
        ;

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.systemCategory

    }


    /**
     * App and page events under category 3, with types 0 to 0x15 and no gaps.
     */
    enum class AppOperationEnum(private val mType: Int) : ICategory {
        Default(0),
        Launch(0x01),
        Install(0x02),
        Download(0x03),
        Uninstall(0x04),
        Replace(0x05),
        Usage(0x06),
        NewPage(0x07),
        PageStay(0x08),
        SessionDurationApp(0x09),
        CustomInstall(0x0a),
        CustomDownload(0x0b),
        CustomUninstall(0x0c),
        CustomReplace(0x0d),
        /**
         * AppLaunch (0x0e) and Launch (0x01) are separate entries, so they are reported as
         * different types in the same category.
         */
        AppLaunch(0x0e),
        SessionDurationAppInUI(0x0f),

        AppSwitcherOn(0x10),

        AppSwitch(0x11),

        AppSwitcherKill(0x12),
        /**
         * AppReorder also exists in LauncherEnum at 0x0d. The two report (3, 0x13) and (7, 0x0d),
         * so the choice of enum decides which pair is sent.
         */
        AppReorder(0x13),

        OuterAppsPoolOp(0x14),

        AppsAutoUpdateSetting(0x15),;

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.appOperationCategory

    }

    enum class PayEnum(private val mType: Int) : ICategory {
        Default(0),
        Order(0x01),
        Pay(0x02),
        Jump(0x03),

        /**
         * CashierEnter and CashierCommodityFocus have the same numbers, 4 and 5, in INUIEnum12, so
         * only the category (4 versus 25) separates the two.
         */
        CashierEnter(0x04),
        CashierCommodityFocus(0x05);

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.payCategory

    }

    /**
     * Events under category 5, with types 0 to 0x20 and no gaps. The entries from 0x1b to 0x20
     * share names, in a different case style, with entries 30 to 35 of INUIEnum12.
     */
    enum class SettingEnum(private val mType: Int) : ICategory {
        Default(0),
        Trapezium(0x01),
        Zoom(0x02),
        Brightness(0x03),
        Graphics(0x04),
        AspectRatio(0x05),
        Vox3d(0x06),
        Imc(0x07),
        Theme(0x08),
        Audio(0x09),
        BootMusic(0x0a),
        KeyPadTone(0x0b),
        GmMusic(0x0c),
        VoiceSong(0x0d),
        SoundMod(0x0e),
        BootSource(0x0f),
        FreeSpace(0x10),
        Temp(0x11),
        GSensor(0x12),
        Light(0x13),
        Diaphragm(0x14),
        Focus(0x15),
        /**
         * Keystone (0x16) and KeystoneCorrectSetting (0x1b) are distinct types, as are Focus
         * (0x15) and FocusSetting (0x1e).
         */
        Keystone(0x16),
        GyroCalibrate(0x17),
        RemoteDiag(0x18),
        ChangeSetting(0x19),
        ManualTuning(0x1a),

        KeystoneCorrectSetting(0x1b),

        HDMIRatioSetting(0x1c),

        RefreshRateSetting(0x1d),

        FocusSetting(0x1e),

        SoundOutSetting(0x1f),

        HarmanEqSetting(0x20),;

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.settingCategory

    }

    /**
     * Category 6 has only one real event, Boot at 0x01.
     */
    enum class ADVEnum(private val mType: Int) : ICategory {
        Default(0),
        Boot(0x01);

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.advCategory

    }

    /**
     * Events under category 7, with types 0 to 0x22 and no gaps.
     */
    enum class LauncherEnum(private val mType: Int) : ICategory {

        Default(0),
        GmuiState(0x01),
        UiClick(0x02),
        HomeApp(0x03),
        Nav(0x04),
        ClauncherLMenu(0x05),
        ClauncherTitle(0x06),
        AppDownload(0x07),
        History(0x08),
        Vod(0x09),
        Expo(0x0a),
        ShowData(0x0b),
        SessionDurationSecondary(0x0c),
        AppReorder(0x0d),
        AppClearData(0x0e),
        AppForceStop(0x0f),
        View(0x10),
        Focus(0x11),
        HistoryDelete(0x12),
        SettingMenu(0x13),
        InterfaceStay(0x14),
        PinyinQueryNewUI(0x15),
        SuggestWords(0x16),
        ResultClick(0x17),
        /**
         * ChildEyeCareBreak is reported under category 7, not under ChildModeEnum's category 8.
         */
        ChildEyeCareBreak(0x18),
        EduChangeGrade(0x19),
        EduStudyBreak(0x1a),
        NotificationReceive(0x1b),
        NotificationRead(0x1c),
        NotificationDelete(0x1d),
        NotificationJump(0x1e),
        StatusBarClick(0x1f),
        BrowseToBottom(0x20),

        MyPageUiClick(0x21),

        HistoryClick(0x22),;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.launcherCategory
    }

    enum class ChildModeEnum(private val mType: Int) : ICategory {
        Default(0),
        BaseInfo(0x01),
        UiClick(0x02),
        Expo(0x03),
        UserSetting(0x04),
        UseTime(0x05),
        /**
         * The doubled parentheses change nothing; the value is 6.
         */
        ChildUserInfo((0x06)),
        FunctionSetting(0x07),
        OnChildTabClick(0x08),
        ChildHistoryRecord(0x09),

        ChildModeUiClick(0x0a),

        ChildModeChangeSetting(0x0b),

        ChildEyeProtection(0x0c),;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.childCategory
    }

    enum class VoiceEnum(private val mType: Int) : ICategory {
        Default(0),
        UseCategory(0x01),
        AppLauncher(0x02),
        Video(0x03),
        Error(0x04),
        Key(0x05),
        Search(0x06),;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.voiceCategory
    }

    enum class SearchEnum(private val mType: Int) : ICategory {
        Default(0),
        PinYinSearch(0x01),
        FilterPage(0x02),
        FilterPageVideo(0x03),
        /**
         * 0x4 lacks the leading zero used elsewhere but equals 4, the value that follows
         * FilterPageVideo.
         */
        FilterPageNewUI(0x4),;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.searchCategory
    }


    /**
     * Under category 11, the NewUI entries are separate types from Login and Logout. The same
     * action is therefore counted as 0x01/0x02 or as 0x04/0x05, depending on which entry the
     * caller picks.
     */
    enum class UserEnum(private val mType: Int) : ICategory {
        Default(0),
        Login(0x01),
        Logout(0x02),
        VipInfo(0x03),
        LoginNewUI(0x04),
        LogoutNewUI(0x05),
        AccountCenterUiClick(0x06);

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.userCategory
    }

    /**
     * This enum is deprecated, so each use raises a compiler warning. It still reports category
     * 12, while OnlinePlayerEnum reports category 16.
     */
    @Deprecated("已启用，该用onlinePlayer")
    enum class Player4KEnum(private val mType: Int) : ICategory {
        Default(0),
        Vod(0x01),
        Buffer(0x02),
        CEvent(0x03);

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.player4KCategory
    }

    /**
     * Events under category 13, with types 0 to 0x0f and no gaps.
     */
    enum class AppEnum(private val mType: Int) : ICategory {
        Default(0),
        MusicInit(0x01),
        MusicCEvent(0x02),

        FileCEventInUi(0x03),
        LocalPlayer(0x04),
        MsgCEvent(0x05),
        TVManagerCEvent(0x06),
        KuyunLive(0x07),
        QQMusic(0x08),
        PlayerCodecError(0x09),

        ChangePlayerSetting(0x0a),
        PlayerLaunch(0x0b),
        PlayerPlaybackEvent(0x0c),
        PlayerSubtitleLoad(0x0d),
        PlayerPositionChange(0x0e),
        PlayerSubtitleTimeSync(0x0f),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.appCategory
    }

    /**
     * Under category 14, EnterDetailsPage (0x01) and EnterPayPage (0x02) have the same names and
     * numbers as in OnlinePlayerEnum, so only the category (14 versus 16) tells them apart.
     */
    enum class KnowledgeCategoryEnum(private val mType: Int) : ICategory {
        Default(0),
        EnterDetailsPage(0x01),
        EnterPayPage(0x02),
        VideoStuck(0x03),
        FreeVideoPlay(0x04),
        IntroductionVideo(0x05),
        RecommendVideo(0x06),
        VideoControl(0x07)
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.knowledgeCategory
    }

    /**
     * Category 15 has one real event, PlayInfo at 0x01. Its constant is named artMode, without the
     * Category suffix the other constants carry.
     */
    enum class ArtMode(private val mType: Int) : ICategory {
        Default(0),
        PlayInfo(0x01),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.artMode
    }


    /**
     * This enum starts at 0 with a real event and has no Default entry, so type 0 means
     * CloudBackup here, not an unset value.
     */
    enum class CloudBackupCategoryEnum(private val mType: Int) : ICategory {
        CloudBackup(0),
        CloudRestore(1),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.backupCategory
    }

    /**
     * Entries are numbered 0 to 37 in decimal under category 18. Each number is written
     * explicitly, so reordering entries leaves the reported types unchanged, but reusing a number
     * would give two entries the same pair.
     */
    enum class BootSnapshotCategoryEnum(private val mType: Int) : ICategory {
        SignalSourceSetting(0),
        BrightnessSetting(1),
        ProjectModeSetting(2),
        KeystoneCorrectOffsetSetting(3),
        KeystoneCorrectSetting(4),
        ZoomSetting(5),
        ZoomRatioSetting(6),
        FocusSetting(7),
        GraphicsSetting(8),
        ThirdDSetting(9),
        EqSetting(10),
        KeypadToneSetting(11),
        BootMusicSetting(12),
        SoundOutSetting(13),
        MicModeSetting(14),
        MicVolSetting(15),
        AutoUpdateSetting(16),
        DeviceNameSetting(17),
        AppearanceSetting(18),
        ScreensaverSetting(19),
        DeviceControlSetting(20),
        LanguageSetting(21),
        MoreSetting(22),
        HiddenSetting(23),
        NavBarSetting(24),
        EyeCareSetting(25),
        Account(26),
        InstalledAppsList(27),
        AppAutoUpdate(28),
        Storage(29),
        Education(30),
        Lan(31),
        Wifi(32),
        Hotspot(33),
        BluetoothList(34),
        HDMIList(35),
        UsbList(36),
        AudioList(37),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.snapshotCategory
    }

    /**
     * Category 19, numbered 0 to 8 with no Default. MusicTopicSelect through
     * MusicSearchResultClick are 4 to 8 here but 10 to 14 in INUIEnum12, and MusicEnter and
     * PlayMusic are 37 and 38 there.
     */
    enum class MusicSituationCategoryEnum(private val mType: Int) : ICategory {
        MusicEnter(0),
        MusicSession(1),
        PlayMusic(2),
        ChangeTheme(3),
        MusicTopicSelect(4),
        MusicTopicOp(5),
        MusicOp(6),
        MusicSearchQuery(7),
        MusicSearchResultClick(8)
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.musicSituationCategory
    }

    /**
     * Category 20, numbered 0 to 3; AtmosDownload is 3 here but 40 in INUIEnum12.
     */
    enum class AtmosphereCategoryEnum(private val mType: Int) : ICategory {

        AtmosEnter(0),
        AtmosSession(1),
        AtmosSwitch(2),
        AtmosDownload(3)
        ;


        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.atmosphereCategory
    }

    /**
     * Category 21, numbered 0 to 2. In INUIEnum12, KtvSession and KtvClick are 15 and 16, and
     * KtvEnter is 39.
     */
    enum class KMusicCategoryEnum(private val mType: Int) : ICategory {
        KtvEnter(0),
        KtvSession(1),
        KtvClick(2)

        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.ktvCategory
    }

    /**
     * Category 22, numbered 0 to 2; SceneSwitch is 29 in INUIEnum12.
     */
    enum class SituationEnterAndSwitchCategoryEnum(private val mType: Int) : ICategory {
        SceneDownload(0),
        SceneInstall(1),
        SceneSwitch(2)
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.situationEnterAndSwitchCategory
    }

    /**
     * Category 23, numbered 0 to 12 with no Default entry, so Wifi is type 0.
     */
    enum class HardwareIOCategoryEnum(private val mType: Int) : ICategory {
        Wifi(0),
        WifiScanResult(1),
        LAN(2),
        BlueToothDevice(3),
        HDMI(4),
        Optical(5),
        USB(6),
        NFCTouch(7),
        AudioDevice(8),
        RemotePress(9),
        TempNewUI(10),
        TOF(11),
        DeviceButtonPress(12),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.hardwareIOCategory
    }

    /**
     * Category 16; its constant, OnlinePlayerCategory, starts with a capital letter, unlike its
     * neighbours.
     */
    enum class OnlinePlayerEnum(private val mType: Int) : ICategory {
        Default(0),
        EnterDetailsPage(0x01),
        EnterPayPage(0x02),
        EnterVideoPlay(0x03),
        ;

        override val type
            get() = mType
        override val category: Int
            get() = CategoryConstant.OnlinePlayerCategory

    }

    /**
     * Deprecated and tied to the deprecated category 24. Every name here recurs in another enum,
     * and all but ChildModeChangeSetting and ChildEyeProtection have a different number there, so
     * moving a caller to that enum changes the category and usually the type.
     */
    @Deprecated("禁用!!")
    enum class INUIEnum(private val mType: Int) : ICategory {
        ManualPageStay(0),//手册页停留
        FirmwareUpdateButtonClick(1),
        FirmwareUpdatePopupResponse(2),
        AppSwitcherOn(3),//app多任务界面开启
        AppSwitch(4),//app切换
        AppSwitcherKill(5),//app多任务界面杀死app
        ProjectorManagerButtonClick(6),
        ProjectorManagerClean(7),
        ProjectorManagerSpeedMeasure(8),
        ProjectorManagerSecurityCheck(9),
        ScreenCastingPageStay(0x0a),//页面停留
        ChildModeChangeSetting(0x0b),
        ChildEyeProtection(0x0c),//护眼操作
        /**
         * This value is written in decimal between hex neighbours; 13 equals 0x0d, so the sequence
         * runs from 0 to 0x11 without gaps.
         */
        ManualTuning(13),
        StatusBarClick(0x0e),//导航栏点击
        SignalRemoveResponse(0x0f),//曦知移除后，是否继续签约
        Mic(0x10),//Mic
        MangoBinding(0x11),//芒果卡激活
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.inUICategory
    }

    /**
     * Deprecated and tied to the deprecated category 25, numbered 0 to 41 in decimal. Its names
     * also appear in the other enums, so moving a caller to the matching enum always changes at
     * least the category.
     */
    @Deprecated("禁用!!")
    enum class INUIEnum12(private val mType: Int) : ICategory {
        LotteryEnter(0),
        LotteryButtonClick(1),
        LotteryNoTicketPrompt(2),
        LotteryResult(3),

        CashierEnter(4),//收银台入口
        CashierCommodityFocus(5),//收银台商品焦点获取次数

        BrowseToBottom(6),//开机后，浏览到最底部入口一次

        ManualDuration(7),//使用时长
        ManualDetailPageOp(8),//引导详情页操作数
        ManualDetailPageStay(9),//引导详情页停留时长

        MusicTopicSelect(10),//音乐专题选择
        MusicTopicOp(11),//音乐专题进入操
        MusicOp(12),//瞬间乐章列表点击
        MusicSearchQuery(13),//音乐搜索查询次数
        MusicSearchResultClick(14),//音乐搜索结果点击

        KtvSession(15),//ktv与机顶盒绑定的时长
        KtvClick(16),//ktv psl页点击数

        StatusBarClick(17),//导航栏点击

        TheaterVideoPlay(18),//剧场视频播放次数
        TheaterVideoPurchaseClick(19),//剧场视频播放购买页点击数
        TheaterVideoPlayDuration(20),//剧场视频，客户端播放的时长

        RemoteControlReport(21),//手机远控使用上报

        NetworkingFromPhone(22),//设备联网方式

        ScreenSaver(23),//屏保

        ScreenSaverDuration(24),//屏保

        AppReorder(25),

        OuterAppsPoolOp(26),

        WiredMirroring(27),//有线连接镜像：小窗投屏
        WirelessCast(28),//无线连接：小窗投屏

        SceneSwitch(29),

        /**
         * These snake_case names are the entry names themselves, so anything that reads an entry's
         * name gets them exactly as written.
         */
        keystone_correct_setting(30),
        hdmi_ratio_setting(31),
        refresh_rate_setting(32),
        focus_setting(33),
        sound_out_setting(34),
        harman_eq_setting(35),
        apps_auto_update_setting(36),

        MusicEnter(37),
        PlayMusic(38),
        KtvEnter(39),
        AtmosDownload(40),
        /**
         * ManualTuning is 13 in INUIEnum, 41 here and 0x1a in SettingEnum.
         */
        ManualTuning(41),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.inUICategory12
    }


    /**
     * Category 28 starts at 0x01 with nothing at 0; WiredMirroring and WirelessCast are 27 and 28
     * in INUIEnum12.
     */
    enum class ScreenCast(private val mType: Int) : ICategory {
        ScreenCastingPageStay(0x01),//页面停留
        WiredMirroring(0x02),//有线连接镜像：小窗投屏
        WirelessCast(0x03)//无线连接：小窗投屏
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.screenCastCategory
    }


    /**
     * Category 27, with types 0x01 to 0x04; INUIEnum holds the same four names at 6 to 9.
     */
    enum class TvManager(private val mType: Int) : ICategory {
        ProjectorManagerButtonClick(0x01),
        ProjectorManagerClean(0x02),
        ProjectorManagerSpeedMeasure(0x03),
        ProjectorManagerSecurityCheck(0x04),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.tvManagerCategory
    }


    /**
     * Category 29 has one event at 0x01, while INUIEnum numbers MangoBinding 0x11.
     */
    enum class VIP(private val mType: Int) : ICategory {
        MangoBinding(0x01),//芒果卡激活
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.vipCategory
    }

    /**
     * Category 30, with types 1 to 4. INUIEnum12 numbers the same four names 0 to 3, so each is
     * off by one between the two enums.
     */
    enum class Lottery(private val mType: Int) : ICategory {
        LotteryEnter(0x01),
        LotteryButtonClick(0x02),
        LotteryNoTicketPrompt(0x03),
        LotteryResult(0x04),
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.lotteryCategory
    }

    /**
     * Category 31, with types 1 to 4. ManualPageStay is 0 in INUIEnum, and the other three are 7
     * to 9 in INUIEnum12.
     */
    enum class Manual(private val mType: Int) : ICategory {
        ManualDuration(0x01),//使用时长
        ManualDetailPageOp(0x02),//引导详情页操作数
        ManualDetailPageStay(0x03),//引导详情页停留时长

        ManualPageStay(0x04)//手册页停留
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.manualCategory
    }

    /**
     * Category 26, with types 1 to 3; INUIEnum12 numbers the same three names 18 to 20.
     */
    enum class Theater(private val mType: Int) : ICategory {
        TheaterVideoPlay(0x01),//剧场视频播放次数
        TheaterVideoPurchaseClick(0x02),//剧场视频播放购买页点击数
        TheaterVideoPlayDuration(0x03),//剧场视频，客户端播放的时长
        ;

        override val type: Int
            get() = mType
        override val category: Int
            get() = CategoryConstant.theaterCategory
    }


    /**
     * Category 32 has one entry, TMALL at type 0, and no Default.
     */
    enum class IotType(private val mType: Int) : ICategory {
        TMALL(0),
        ;

        override val type: Int
            get() = mType

        override val category: Int
            get() = CategoryConstant.iotCategory
    }
}
