package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.clients.GimiProjectorManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.api.DisplayManager
import com.pelraren.video.MstPlayManager
import com.pelraren.video.MstThreeDimenManager

@Suppress("UNUSED", "MemberVisibilityCanBePrivate")
abstract class BaseDisplayManager {

    /**
     * This handle is public, unlike most handles here, so callers outside subclasses can reach the
     * display module directly. Every handle is fetched only on first access.
     */
    val displayManager by lazy { getModuleImpl<DisplayManager>(ManagerName.MANAGER_DISPLAY) }
    protected val projectorManager by lazy { getModuleImpl<GimiProjectorManager>(ManagerName.MANAGER_PROJECTOR) }
    protected val playManager by lazy { getModuleImpl<MstPlayManager>(ManagerName.MANAGER_MSTPLAY) }
    protected val dimenManager by lazy { getModuleImpl<MstThreeDimenManager>(ManagerName.MANAGER_MSTDIMEN) }
    protected val pelrarenManager by lazy { getModuleImpl<PelrarenManager>(ManagerName.MANAGER_PELRAREN) }
    /**
     * Also public. Through this handle, callers can read system-level values without going through
     * a subclass.
     */
    val commonManager by lazy { getModuleImpl<PelrarenCommonManager>(ManagerName.MANAGER_COMMON) }

    abstract fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?)

    /* 卡顿 */
    /**
     * 获取:GamingMode_off: (-1)/GamingMode_on: ( 0)/GmAuto_On: (10)/GmAuto_Off: (11)
     *
     * @return Int
     */
    abstract fun getGameModeOption(): Int?//GmAuto_On = 10,GmAuto_Off = 11

    /**
     * Set gaming mode boolean.
     *
     * @param option 游戏模式选项，取值同 getGameModeOption
     * @return the boolean
     */
    abstract fun setGameModeOption(option: Int): Boolean

    /* Eye protection */
    /**
     * 开关:true/false
     * 功能描述:帮助用户避免眼部疲劳；开启/关闭护眼模式
     */
    abstract fun setProtectEye(isProtect: Boolean)

    abstract fun getProtectEye(): Boolean                   // 开关:true/false

    /* Signal detection screen */
    /**
     * 开关:true/false
     * 功能描述:Auto control whether signal detection interface is displayed
     */
    abstract fun setScreenOnOff(bOnOff: Boolean)          // 打开屏幕功能开关

    /**
     * The result is nullable, so callers must handle null separately from false.
     */
    abstract fun getScreenOnOff(): Boolean?                 // 打开屏幕功能开关

    /* Overlooking screen */
    /**
     * 开关:true/false
     * 功能描述:Overlooking screen
     */
    abstract fun setOverLapOnOff(bOnOff: Boolean)         // 俯看仰看开关

    /* Scale */
    /**
     * 选项(String)："16:9","4:3","16:10","2.35:1","自动","原始大小",
     * 功能描述:画面显示区域的长宽尺寸比
     */
    abstract fun setScreenZoomfactor(mode: Byte)          // 0x00:“16:9”,0x01:“4:3”,0x02:“16:10”  0x03:"2.35:1" 0x04:“自动” 0x05:"原始大小"

    /**
     * This returns the label text, not the byte code that setScreenZoomfactor takes. Restoring a
     * saved value needs the label mapped back to its code, e.g. "4:3" to 0x01.
     */
    abstract fun getScreenZoomfactor(): String?            // “16:9”,“4:3”,“16:10”  "2.35:1" “自动” "原始大小"

    /**
     *
     *
     * 3.1 用于设置ZOOM/对焦/梯形校正/自适应梯形/ZOOM/对焦值
     *
     * @param zoomValue:
     * setZoom(byte[] data)  ZOOM值           0~6
     * setFocus(byte[] data)  对焦           0~6
     * setMoveModle(byte[] data) 梯形校正   0~0xFF代表具体数值
     * setAutoModle(byte[] data) 自适应梯形校正  false,关闭  true,打开
     *
     * @return int int
     */
    abstract fun setScreenResolution(zoomValue: ScreenResolution?): Int


    /* Hdr playback */
    /**
     * 开关:true/false
     * 功能描述:用于获取当前HDR播放状态
     */
    abstract fun isPlayingHDRVideo(): Boolean?                 // 获取hdr视频播放状态

    /* Video playback */
    /**
     * 开关:true/false
     * 功能描述：获取视频播放状态查询;false:播放完了或者没有播放;true:正在播放
     */
    abstract fun isVideoPlaying(): Boolean?                    // 获取视频播放状态查询

    /* Player 3D mode */
    /**
     * 开关:true/false
     * 功能描述:是否是3D模式
     */
    abstract fun is3DMode(): Boolean?                 // 是否是3d模式

    /**
     * 开关:true/false
     * 功能描述：是否将右模式强制转换为2D模式（播放左右格式时，不切换到3D显示，播放右眼影像）
     */
    abstract fun is3DTo2DEnabled(): Boolean?    // 是否将右模式强制转换为2D模式（播放左右格式时，不切换到3D显示，播放右眼影像）

    /* 3D 2D */
    /**
     * 功能描述：控制正常 播放3D时开关
     * enable 3D format.
     *
     * @param en3DFormat 0x00:"AUTO", 0x01:"SBS", 0x02:"TAB", //0x03;"QuincunxMatrix", 0x06:“LBL 0x07:"2DAs3D", 0x0C:"AS2DLR", 0x0D,:"AS2DTB", 0xFF:"Off"
     */
    abstract fun enable3D(en3DFormat: Int): Boolean?

    /**
     * 功能描述：3D开关状态
     *
     * @return 当前3D格式 0x00:"AUTO", 0x01:"SBS", 0x02:"TAB", //0x03;"QuincunxMatrix", 0x06:“LBL 0x07:"2DAs3D", 0x0C:"AS2DLR", 0x0D,:"AS2DTB", 0xFF:"Off"
     */
    abstract fun getCurrent3DFormat(): Byte? // 0x00:"AUTO"  0x01:"SBS"     0x02:"TAB"   0x06:"LBL"   0xFF:"Off"

    /**
     * 功能描述：正常播放状态下3D转2D开关(主要设置左右格式)
     *
     * @param en3DFormat 0x00:"AUTO" //AUTO：Driver自动调节,内容智能侦测  0x01:"L/R Auto-info" //SBS:左右格式内容（左、右镜像）   0x02:"L/R" //Side by side  左右格式内容（左、右非镜像）    0x04:"T/B" //Top and bottom 上下格式内容   0xFF:"OFF"  //OFF:关
     */
    abstract fun enable3DTo2D(en3DFormat: Byte):Boolean?

    /**
     * 功能描述：正常播放状态下，3D转2D格式状态
     * @return 当前格式，取值同 enable3DTo2D
     */
    abstract fun getCurrent3DTo2DFormat(): Byte?

    /* AutoKeyStone (Automatic keyStone correction) */
    /**
     * true/false;在inithal函数中已经默认true开机
     * 功能描述：自动梯形校正端口
     */
    abstract fun setALOnOff(isOnOff: Boolean)            // 自动梯形校正   true, 打开   false, 关闭 开机初始化成开机画面全屏后，再开启，动态内容自动调整梯形，
    /**
     * 开关:true/false
     * 功能描述：自动梯形校正端口
     */
    abstract fun getALOnOff(): Boolean

    /* fastTrapezoidCorrection(Quick trapezoidal correction) */
    /**
     * 选项（Int）：1-3
     * 功能描述：快速梯形校正，根据外部固定的梯形校正参数还原梯形校正数据
     */
    abstract fun fastTrapezoidCorrect(mode: Int): Boolean

    /* gets the keyStone value */
    /**
     * 选项（Int）：0-4
     * 功能描述：获取梯形 开关
     */
    abstract fun getKstAdjustType(): Int

    /* setKeyStoneFaBuXiaoTiKstMode */
    /**
     * 功能描述：如果当前非四点模式，切换为四点梯形
     */
    abstract fun setKstMode2FourPoint()

    /* setKeyStoneValue */
    /**
     * 选项（Int）：0x00(关闭) 0x01（水平）0x02（垂直）0x03（4点）0x04(水平+垂直))
     * 功能描述：梯形校正开关
     */
    abstract fun setKstAdjustType(mode: Int, effect: Boolean): Boolean

    /* set/geteKstFullCoordinate */
    /**
     * 功能描述：4点矩阵校正获取
     */
    abstract fun getCorrectKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates)

    /**
     * 功能描述：4点矩阵校正赋值
     */
    abstract fun correctKeystone(stCoordinates: KeyStoneCoordinates?)

    /**
     * This overload takes all four corners as one KeyStoneFullCoordinates value. The
     * KeyStoneCoordinates form above is the other way in.
     */
    abstract fun correctKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates)

    /**
     * The offsets come back as their own type, separate from the coordinates that correctKeystone
     * takes.
     */
    abstract fun getCorrectKeystonePointOffset():KeyStoneFullCoordinatesOffset?

    /**
     * Takes the same corner type as correctKeystone, so a set of corners can be checked in the
     * form it would be applied.
     */
    abstract fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates):Boolean


    /* Test mode and reset switch */
    /**
     * 选项（byte）:0 reset test switch 1、Open, off, matrix, blue screen, white screen, gradient, back reset switch 0、Turn back to factory Settings
     * 功能描述：恢复出厂设置和测试开关
     */
    abstract fun setIChipReset(type: Byte)

    /**
     * This overload takes no type byte. Which reset it performs is left to the subclass.
     */
    abstract fun setIChipReset()

    /* Single focus focus */
    /**
     * 功能描述: 单独手动对焦；//0,下一张图 //1,上一张图 //2,停止
     */
    abstract fun setProjectorPutMode(enMode: Byte) //0,下一张图 //1,上一张图 //2,停止

    /**
     * Reads back the codes that setProjectorPutMode takes: 0 for next image, 1 for previous, 2 for
     * stop.
     */
    abstract fun getProjectorPutMode(): Byte          //0,下一张图 //1,上一张图 //2,停止

    abstract fun isAuthMode(): Boolean

    /* isHighFrameRateOn */
    /**
     * 开关:true/false
     * 功能描述：查询高帧率开关
     */
    abstract fun isHighFrameRateOn(): Boolean  // 高帧率查詢开关

    /* Intelligent speech */
    /**
     * 开关:true/false
     * 功能描述：智能语音开关
     */
    abstract fun setSensitivity(isOnOff: Boolean)           // 降噪开关  false, 关闭  true, 打开

    /**
     * Pairs with setSensitivity. True and false carry the same meaning as in the setter.
     */
    abstract fun getSensitivity(): Boolean


    abstract fun setHumanDetectOnOff(isOnOff: Boolean)    // 人体感应是否开关  false, 关闭  true, 打开

    /**
     * Nullable, unlike getSensitivity, so null must be handled separately from false.
     */
    abstract fun getHumanDetectOnOff(): Boolean?

    abstract fun setHumanDetectScreenOnOff(isOnOff: Boolean)    // 人体感应是否开关  false, 关闭  true, 打开

    /* HumanDetect State */
    /**
     * 开关:true/false
     * 功能描述：Human body to test whether the status
     */
    abstract fun getHumanDetectScreenOnOff(): Boolean?


    //获取XPR模式
    /*XPR模式获取*/
    abstract fun getDlpXPRMode(): Boolean?



    //设置XPR模式
    abstract fun setDlpXPRMode(mode: String)
    /**
     * Level and mode are separate byte settings, each with its own getter and setter. Both getters
     * are nullable.
     */
    abstract fun getDlpLumensLevel(): Byte?
    abstract fun getDlpLumensMode(): Byte?
    abstract fun setDlpLumensLevel(level: Byte)
    abstract fun setDlpLumensMode(mode: Byte)
    /**
     * Takes the per-component levels in one DlpLumens value rather than as a single byte.
     */
    abstract fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?)
    /**
     * Reports success as a Boolean, while getOutputTiming returns a plain Int.
     */
    abstract fun setOutputTiming(mode: Int): Boolean

    // 获取固件时序信息
    abstract fun getOutputTiming(): Int

    /**
     * The setter spells the name KeyStone and the getter spells it Keystone. Search for both forms
     * when renaming.
     */
    abstract fun setLowConfigureKeyStoneValue(value: Int)

    abstract fun getLowConfigureKeystoneValue(): Int

    /**
     * Returns all zoom step data as one ZoomMaxStep, while getCurrentZoomStep reads one type at a
     * time.
     */
    abstract fun getAllZoomStep(): ZoomMaxStep?

    abstract fun getCurrentZoomStep(type:Int):Int
}
