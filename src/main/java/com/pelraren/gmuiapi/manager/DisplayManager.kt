/*
 * Gathers projector display control into one object. It covers screen power, 3D and 3D-to-2D
 * formats, keystone correction, DLP lumens and RGB levels, zoom, output timing and several
 * detection switches. The overriding methods forward to `manager`, a BaseDisplayManager built
 * lazily by ApiCreator on first use. The added methods call the inherited displayManager directly,
 * converting beans with GmpfTrans.trans where the types differ. Most operations come in two forms:
 * one wrapped in simpleCatch, whose result is cast and given a fixed default when null, and one
 * that takes an IErrorCallBack and runs through catchWithListener. A handful of methods call a
 * delegate with no wrapper, so their exceptions reach the caller.
 */
package com.pelraren.gmuiapi.manager

import android.os.Build
import android.text.TextUtils
import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.OutputTimingInfo
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.device.bean.ZoomStep
import com.pelraren.device.bean.ZoomStepRange
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.VersionError
import com.pelraren.gmuiapi.base.BaseDisplayManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import com.pelraren.utils.GmpfTrans

object DisplayManager : BaseDisplayManager() {

    ////////////////////////////////////////////////////////常量////////////////////////////////////////////////////////
    const val GM_OK = 0
    const val GM_ERROR = -1

    /**
     * Positive error codes, kept apart from GM_ERROR's negative value.
     */
    const val GM_ERR_NOT_INITED = 1
    const val GM_ERR_NOT_SUPPORT = 2
    const val GM_ERR_NOT_IMPLEMENT = 3

    ///////////////////////EnumPELRAREN_MuteType///////////////////////////////
    const val DISABLE_MUTE: Byte = 0
    const val BLACK_MUTE: Byte = 1
    const val RED_MUTE: Byte = 2
    const val GREEN_MUTE: Byte = 3
    const val BLUR_MUTE: Byte = 4
    const val CYAN_MUTE: Byte = 5
    const val MAGENTA_MUTE: Byte = 6
    const val YELLOW_MUTE: Byte = 7
    const val WHITE_MUTE: Byte = 8


    /////////////////////EnumPELRAREN_KeyStoneType ///////////////////////////////
    const val ENUM_KST_2_2: Byte = 0              /* 2点高级水平梯形*/
    const val ENUM_KST_3_3: Byte = 1              /* 3点高级水平梯形*/
    const val ENUM_KST_3_5: Byte = 2              /* 3点高级垂直梯形*/
    const val ENUM_KST_5_3: Byte = 3              /* 5点高级水平梯形*/
    const val ENUM_KST_5_5: Byte = 4              /* 5点高级垂直梯形*/
    const val ENUM_KST_9_9: Byte = 5                 /* 9点高级水平梯形*/

    ///////////////////////EnumPELRAREN_Lumens_Mode ///////////////////////////////

    const val ClOSE_PATTERN: Byte = 0
    const val NORMAL_PATTERN: Byte = 1
    const val EN_DLP_PATTERN: Byte = 0
    const val EN_ICHIPS_PATTERN: Byte = 0
    const val EN_MSTAR_PATTERN: Byte = 0

    /**
     * Mode codes 0 to 6 for setDlpLumensLevel and setDlpLumensMode, and the values
     * getDlpLumensLevel and getDlpLumensMode report.
     */
    const val EN_LUMENS_MOVIE = 0.toByte()/* 庄严模式*/
    const val EN_LUMENS_OFFICE = 1.toByte()/* 办公室模式*/
    const val EN_LUMENS_DYNAMIC = 2.toByte()/* 动态模式*/
    const val EN_LUMENS_POWER_SAVING = 3.toByte()/* 省电模式*/

    const val EN_LUMENS_BATTERY = 4.toByte()/* 电池模式*/
    const val EN_LUMENS_COLOR = 5.toByte()/* 色彩模式*/
    const val EN_LUMENS_USER = 6.toByte()/* 用户自定义*/

    /**
     * EN_LUMENS_EYE_PROTECTION sits at 0x10, outside the 0 to 6 run. EN_LUMENS_NONE's 0x80 becomes
     * -128 after toByte(), because Kotlin's Byte is signed.
     */
    const val EN_LUMENS_EYE_PROTECTION = 0x10.toByte()/*  保护眼睛*/
    const val EN_LUMENS_NONE = 0x80.toByte()

    //////////////////////////////////////////////////////

    ///////////////////////SwitchType3
    const val EN_VIDEO_AV: Byte =
        1            // AV 视频源
    const val EN_VIDEO_HDMI: Byte =
        2.toByte()        // HDMI 视频源
    const val EN_VIDEO_MM: Byte =
        3.toByte()            // Multimedie(MM)是互联网信息时代多媒体技术的通称

    ///////////////////////////////////////

    /*////////////3D Type////////////////////////////

        // 3D video format
    */
    const val EN_PELRAREN_3D_NONE: Byte = 1                    // do not set 3D format
    const val EN_PELRAREN_3D_FORMAT_SBS: Byte = 2                // Side By Side
    const val EN_PELRAREN_3D_FORMAT_TAB: Byte = 3                // Top And Bottom
    const val EN_PELRAREN_3D_FORMAT_FP: Byte = 4                 // Frame packing
    const val EN_XGIMI_3D_FORMAT_2Dto3D: Byte = 5

    /*
    3D转2D的效果
     */
    const val RATIO_16_9: Byte = 0  //16:9 compress mode
    const val RATIO_16_10: Byte = 1  //16:10 cut and mordify


    /**
     * Placement codes 0 to 3 for setProjectorPutMode. getProjectorPutMode falls back to 0, the
     * same value as EN_PUT_POSITIVE_FRONT, when simpleCatch yields null.
     */
    const val EN_PUT_POSITIVE_FRONT: Byte = 0         //前拍
    const val EN_PUT_NAGATIVE_BACK: Byte = 1              //背拍
    const val EN_PUT_POSITIVE_BACK: Byte = 2          //背拍
    const val EN_PUT_NAGATIVE_FRONT: Byte = 3              //前拍

    /** @function: 设置显示器的开关
     * @input:
     *       bOnOff -- 开、锁屏
     * @return:
     */
    override fun setScreenOnOff(bOnOff: Boolean) {
        simpleCatch { manager.setScreenOnOff(bOnOff) }
    }

    /**
     * The nullable flag is unwrapped with !! inside the lambda. A null therefore throws
     * NullPointerException only when catchWithListener runs the block, not at the call site. The
     * same holds for every overload below that uses !!.
     */
    fun setScreenOnOff(bOnOff: Boolean?, errorListener: IErrorCallBack): Unit? {
        return catchWithListener({ manager.setScreenOnOff(bOnOff!!) }, errorListener)
    }

    fun getScreenOnOff(errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({ manager.getScreenOnOff() }, errorListener)
    }

    /** @function: 得取显示器的开关
     *
     * @return:
     */
    override fun getScreenOnOff(): Boolean? {
        // The `as Boolean?` cast lets a null result pass through unchanged. A result of any other
        // type would throw ClassCastException here, outside simpleCatch's block.
        return simpleCatch { manager.getScreenOnOff() } as Boolean?
    }

    override fun isVideoPlaying(): Boolean? {
        return simpleCatch { manager.isVideoPlaying() }
    }

    fun isVideoPlaying(errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({ manager.isVideoPlaying() }, errorListener)
    }

    /** @function: 得到3D的类型
     *
     * @return: 3D的类型，见 EnumPELRAREN_3DFormat_Type 定义
     */
    override fun getCurrent3DFormat(): Byte? {
        return simpleCatch { manager.getCurrent3DFormat() } as Byte?
    }


    /** @function: 通过枚举值获取当前的3D场景转2D的效果
     * RATIO_16_9 是压缩模式
     * RATIO_16_10 是裁切模式
     * @return: 0-压缩模式
     */
    override fun getCurrent3DTo2DFormat(): Byte? {
        return simpleCatch { manager.getCurrent3DTo2DFormat() } as Byte?
    }




    fun getCurrent3DFormat(errorListener: IErrorCallBack): Byte? {
        return catchWithListener({ manager.getCurrent3DFormat() }, errorListener)
    }

    /** @function: 设置3D转2D的效果
     *
     * @input:  EN_ONLY_RIGHT                  0
     *       EN_ONLY_LEFT                  1
     *       EN_RIGHT_AND_LEFT             2
     *       ////代表怎么进行3d转换 ////0: 只保留右侧图像  1:只保留左侧图像  2：图像整体压缩，但保留左侧和右侧全部图像
     * @return:  true--success false--failed
     */
    override fun enable3DTo2D(en3DFormat: Byte): Boolean? {
        // No default is applied, so callers see three outcomes: true, false, or null when
        // simpleCatch yields nothing.
        return simpleCatch { manager.enable3DTo2D(en3DFormat) } as Boolean?
    }


    fun enable3DTo2D(en3DFormat: Byte?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({ manager.enable3DTo2D(en3DFormat!!) }, errorListener)
    }

    /** @function: 开3D
     *
     * @input: en3DForma : EN_PELRAREN_3D_NONE/EN_PELRAREN_3D_FORMAT_SBS/EN_PELRAREN_3D_FORMAT_TAB/EN_PELRAREN_3D_FORMAT_FP/EN_XGIMI_3D_FORMAT_2Dto3D
     * @return: true--success false--failed
     */
    override fun enable3D(en3DFormat: Int): Boolean? {
        // Takes an Int, while enable3DTo2D takes a Byte. Pass one of the EN_*_3D_* codes widened
        // to Int.
        return simpleCatch { manager.enable3D(en3DFormat) } as Boolean?
    }

    fun enable3D(en3DForma: Int, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({ manager.enable3D(en3DForma) }, errorListener)
    }


    fun  is3DTo2DEnabled(errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({ manager.is3DTo2DEnabled() }, errorListener)
    }

    /** @function:获取当前是否是把3d转2d
     *
     * @return: true--3D场景将会转到2D显示  false--保持原始3D场景输出
     */
    override fun is3DTo2DEnabled(): Boolean? {
        return simpleCatch { manager.is3DTo2DEnabled()}as Boolean?
}

    /** @function:梯形校正
     *
     * @input: INT16 u16TopLeftX; 左上角的X
     *       INT16 u16TopLeftY; 左上角的Y
     *       INT16 u16TopRightX; 右上角的X
     *       INT16 u16TopRightY; 右上角的Y
     *       INT16 u16BottomLeftX; 左下角的X
     *       INT16 u16BottomLeftY; 左下角的Y
     *       INT16 u16BottomRightX; 右下角的X
     *       INT16 u16BottomRightY; 右下角的Y
     */
    override fun correctKeystone(stCoordinates: KeyStoneCoordinates?) {
         // The four-corner bean is passed on as is, including null, and the unit result is
         // dropped.
         simpleCatch { manager.correctKeystone(stCoordinates)}
    }

    fun correctKeystone(stCoordinates: KeyStoneCoordinates?, errorListener: IErrorCallBack): Unit? {
        return catchWithListener({ manager.correctKeystone(stCoordinates) }, errorListener)
    }

    /** @function:设置LUX灯的R、G、B、C值
     *
     * @input:
     *        stRG： R设置的值（0-255）， G设置的值（0-255）， B设置的值（0-255） C设置的值（0-255）
     *
     * @return:
     */
    override fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?) {
        // Each channel in the bean is documented as 0 to 255, but the bean fields are written as
        // Bytes in getDlpLumensComponent_RGB_Level below.
        simpleCatch { manager.setDlpLumensComponent_RGB_Level(stRG) }
    }


    fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?, errorListener: IErrorCallBack): Unit? {
        return catchWithListener({ manager.setDlpLumensComponent_RGB_Level(stRG) }, errorListener)
    }

    /** @function: 设置LUX灯模式
     *
     * @input:
     *   luminanceMode：设置为如下灯模式——
     *                   LUMENS_MOVIE      = 0, movie mode庄严模式(默认模式)
     *                   LUMENS_OFFICE     = 1, office mode办公室模式
     *                   LUMENS_DYNAMIC    = 2, console dynamic mode动态模式
     *                   LUMENS_POWER_SAVE = 3, power saving mode省电模式
     *                   LUMENS_BATTERY    = 4, battery mode电池模式
     *                   LUMENS_COLOR      = 5, color mode 色彩模式
     *
     * @return:
     */
    override fun setDlpLumensLevel(level: Byte) {
        // Sets the level code, while setDlpLumensMode below sets the mode. Both take the same
        // EN_LUMENS_* Byte values.
        simpleCatch { manager.setDlpLumensLevel(level) }
    }

    fun setDlpLumensLevel(level: Byte?, errorListener: IErrorCallBack): Unit? {
        return catchWithListener({ manager.setDlpLumensLevel(level!!) }, errorListener)
    }

    /** @function:设置分辩率
     *
     * @input:
     *   1.分辨率编号   2.用户自定义的水平长度    3.用户自定义的垂直长度
     *
     * @return:1、预设分辨率：直接返回0成功（注：设置预设分辨率时接口填0即可），
    2、用户自定义分辨率：如果用户自定义的长度、宽度合理，返回0；反之，返回-1
     */
    override fun setScreenResolution(zoomValue: ScreenResolution?): Int {
        // Falls back to -1 (GM_ERROR) when simpleCatch yields null. Per the doc, 0 means success,
        // and a preset resolution always returns 0.
        return simpleCatch { manager.setScreenResolution(zoomValue) } as Int? ?: -1

    }


    fun setScreenResolution(zoomValue: ScreenResolution?, errorListener: IErrorCallBack): Int? {
        return catchWithListener({ manager.setScreenResolution(zoomValue) }, errorListener)
    }

    override fun setProjectorPutMode(enMode: Byte) {
         simpleCatch { manager.setProjectorPutMode(enMode) }
    }

    override fun getProjectorPutMode(): Byte {
        // Null becomes 0, so a failed read looks like EN_PUT_POSITIVE_FRONT.
        return simpleCatch { manager.getProjectorPutMode() } as Byte? ?: 0

    }

    /** @function: 设置投影机摆放模式
     *
     * @input:   EN_PUT_POSITIVE_FRONT  前拍
     *        EN_PUT_NAGATIVE_BACK      背拍
     *        EN_PUT_POSITIVE_BACK      背拍
     *        EN_PUT_NAGATIVE_FRONT     前拍
     * @return:
     */
    fun setProjectorPutMode(enMode: Byte, errorListener: IErrorCallBack): Unit? {
        return catchWithListener({ manager.setProjectorPutMode(enMode) }, errorListener)
    }

    /** @function: 通过LUX设置的值 获得当前Dlp Lux Mode
     *
     * @return: EN_LUMENS_MOVIE      庄严模式(默认模式)
     *       EN_LUMENS_OFFICE     办公室模式
     *       EN_LUMENS_DYNAMIC    动态模式
     *       EN_LUMENS_POWER_SAVE 省电模式
     *       EN_LUMENS_BATTERY    电池模式
     *       EN_LUMENS_COLOR      色彩模式
     */
    override fun getDlpLumensLevel(): Byte? {
        return simpleCatch { manager.getDlpLumensLevel() } as Byte?
    }

    fun getDlpLumensLevel(errorListener: IErrorCallBack): Byte? {
        return catchWithListener({ manager.getDlpLumensLevel() }, errorListener)
    }

    /** @function: 通过救壳设置的值  设置当前Dlp Lux Mode
     *
     * @input: EN_LUMENS_MOVIE      庄严模式(默认模式)
     *       EN_LUMENS_OFFICE     办公室模式
     *       EN_LUMENS_DYNAMIC    动态模式
     *       EN_LUMENS_POWER_SAVE 省电模式
     *       EN_LUMENS_BATTERY    电池模式
     *       EN_LUMENS_COLOR      色彩模式
     * @return:
     */
    override fun setDlpLumensMode(mode: Byte) {
        simpleCatch { manager.setDlpLumensMode(mode) }
    }

    fun setDlpLumensMode(mode: Byte?, errorListener: IErrorCallBack) {
        catchWithListener({ manager.setDlpLumensMode(mode!!) }, errorListener)
    }

    /**@function: 设置显示监听
     */
    override fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?) {
        // The listener is handed on unchanged and may be null.
        simpleCatch { manager.setDisplayListener(listener) }
    }


    fun setDisplayListener(
        listener: GmDisplayManager.GmDisplayListener?,
        errorListener: IErrorCallBack
    ) {
        catchWithListener({ manager.setDisplayListener(listener) }, errorListener)
    }


    /** @function: 是否为3D源
     *
     * @return: true - 3D; false-2D
     *
     */
    override fun is3DMode(): Boolean? {
        return simpleCatch { manager.is3DMode() } as Boolean?
    }

    fun is3DMode(errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({ manager.is3DMode() }, errorListener)
    }

    /** @function: 进入4点梯形校正模式
     *
     * @return
     */
    override fun setKstMode2FourPoint() {
        // Switches keystone correction into its four-point mode. The correctKeystone overloads
        // below then take the corner coordinates.
        simpleCatch { manager.setKstMode2FourPoint() }
    }

    /**@function: 进入4点梯形校正模式
     */
    fun setKstMode2FourPoint(errorListener: IErrorCallBack) {
        catchWithListener({ manager.setKstMode2FourPoint() }, errorListener)
    }


    /**
     * Two resets exist: this one with no argument, and the Byte-typed one below that passes a type
     * code to manager.
     */
    override fun setIChipReset() {
       simpleCatch { manager.setIChipReset() }
    }
    fun setIChipReset(errorListener: IErrorCallBack) {
        catchWithListener({ manager.setIChipReset() }, errorListener)
    }


    override fun setIChipReset(type: Byte) {
        simpleCatch { manager.setIChipReset(type) }
    }

    /** @function: 得到Lumens模式，通过发布苏的救壳方式获取
     *
     * @return: EN_LUMENS_MOVIE      庄严模式(默认模式)
     *       EN_LUMENS_OFFICE     办公室模式
     *       EN_LUMENS_DYNAMIC    动态模式
     *       EN_LUMENS_POWER_SAVE 省电模式
     *       EN_LUMENS_BATTERY    电池模式
     *       EN_LUMENS_COLOR      色彩模式
     *       EN_LUMENS_EYE_PROTECTION 护眼模式
     */
    override fun getDlpLumensMode(): Byte? {
        return simpleCatch { manager.getDlpLumensMode() } as Byte?
    }

    /**@function: 设置屏幕缩放的系数。范围是0至9.
     */
    override fun setScreenZoomfactor(mode: Byte) {
        // The documented range is 0 to 9; the code itself checks no range.
        simpleCatch { manager.setScreenZoomfactor(mode) }
    }

    override fun getDlpXPRMode(): Boolean? {
        return simpleCatch { manager.getDlpXPRMode() } as Boolean?
    }

    /**@function: 设置DLP XPR模式
     */
    override fun setDlpXPRMode(mode: String) {
        simpleCatch { manager.setDlpXPRMode(mode) }
    }

    /**@function: 设置人形检测开关
     * @input: boolean onOff true(开)  false（关）
     * @return:无
     */
    override fun setHumanDetectOnOff(onOff: Boolean) {
        simpleCatch { manager.setHumanDetectOnOff(onOff) }
    }

    /**@function: 获得人形检测开关
     *
     * @return: true(开)  false（关）
     */
    override fun getHumanDetectOnOff(): Boolean {
        // Null becomes false, so a failed read cannot be told apart from the switch being off. The
        // other Boolean getters with `?: false` follow the same rule.
        return simpleCatch { manager.getHumanDetectOnOff() } as Boolean? ?: false
    }

    /**@function: 设置人形检测跟亮灭屏的开关
     * @input: boolean onOff true(开)  false（关）
     * @return:无
     */
    override fun setHumanDetectScreenOnOff(onOff: Boolean) {
        simpleCatch { manager.setHumanDetectScreenOnOff(onOff) }
    }

    //人形是否开启获取亮屏检测
    override fun getHumanDetectScreenOnOff(): Boolean? {
        return simpleCatch { manager.getHumanDetectScreenOnOff() } as Boolean?
    }

    /**@function: 是否为高帧率
     *
     * @return: true is
     *          false is not
     */
    override fun isHighFrameRateOn(): Boolean {
        return simpleCatch { manager.isHighFrameRateOn() } as Boolean? ?: false
    }

    /**@function: 设置信号输出模式
     *
     * @param mode : 高帧率时才可设置，Normal 只能 DEFAULT
     * @return: true set action success.
     *          false set action failed
     */
    override fun setOutputTiming(mode: Int): Boolean {
        // Returns false both when the device rejects the mode and when simpleCatch yields null.
        return simpleCatch { manager.setOutputTiming(mode) } as Boolean? ?: false
    }

    /**@function: 获取信号源模式
     *
     * @return:
     */
    override fun getOutputTiming(): Int {
        // Null becomes 0, the same value a device could report for a real mode.
        return simpleCatch { manager.getOutputTiming() } as Int? ?: 0
    }

    /**@function: 是否播Hdri视频
     *
     * @return: true is
     *          false is not
     */
    override fun isPlayingHDRVideo(): Boolean? {
        return simpleCatch { manager.isPlayingHDRVideo() } as Boolean?
    }

    /**@function:获取DLP文件版本
     *
     * @return:
     */
    fun getDlpImageVersion(errorListener: IErrorCallBack?): String? {
        // Bypasses `manager` and queries the inherited displayManager directly. The listener is
        // nullable here, unlike in the earlier overloads.
        return catchWithListener({ displayManager.getDlpImageVersion() }, errorListener)
    }


    fun getDlpImageVersion(): String? {
        return simpleCatch { displayManager.getDlpImageVersion() }as String?
}
    /**@function: 得到当前的屏幕放大倍数 9 obtain current screen zoom ratio
     * 0x00=0.5 、0x01=0.75、0x02=0.875、0x03=1、
     * 0x04=1.5、0x05=1.75、0x06=1.875、0x07=2、
     * 0x08=2.5、0x09=2.75、0x0a=2.875、0x0b=3、
     * 0x0c=3.5、0x0d=3.75、0x0e=3.875、0x0f=4
     * 10-年检测 on 、level-厂家设置的级别
     * 10-年检测 off 、level-厂家设置的级别
     * 11-年检测 1 、level-1
     * 11-年检测 2 、level-2
     * 11-年检测 3 、level-3
     * 12-孕检测 on 、level-孕mode
     * 12-孕检测 off 、level-普通mode
     *
     * @return: 返回的是一个数字，代表当前设置的值
     */
    fun getScreenZoomfactor(errorListener: IErrorCallBack?): Byte? {
        // Returns a Byte code read from displayManager. The no-argument override returns a String
        // read from `manager`, so the two overloads are not interchangeable.
        return catchWithListener({ displayManager.getScreenZoomfactor() }, errorListener)
    }


    override fun getScreenZoomfactor(): String? {
        return simpleCatch { manager.getScreenZoomfactor() } as String?
    }


    override fun getLowConfigureKeystoneValue(): Int {
        // No simpleCatch here, so an exception from `manager` propagates to the caller. The same
        // applies to the setter below.
        return manager.getLowConfigureKeystoneValue()

    }

    override fun setLowConfigureKeyStoneValue(value: Int) {
        manager.setLowConfigureKeyStoneValue(value)
    }

    /**@function: 获取屏幕分辨率
     *
     */
    fun getScreenResolution(): ScreenResolution {
        // Reads the packed integer stored under "resolution" and keeps bits 16 to 23 as the first
        // field. It falls back to ScreenResolution(0,0,0) when simpleCatch yields null.
        return simpleCatch {
            var tmp = 0
            ScreenResolution(tmp.toByte(),0,0).run {
                // TextUtils.isEmpty treats null and "" alike, so either leaves tmp at 0.
                val value = commonManager.getEnvironment("resolution")
                if (!TextUtils.isEmpty(value)) {
                    // A non-numeric value makes Integer.valueOf throw NumberFormatException. The
                    // catch turns that into 0, which shifts and masks to 0.
                    tmp = try {
                        Integer.valueOf(value)
                    } catch (e: Exception) {
                        e.printStackTrace()

                        0
                    }
                    //0000, 0000, 0000, 0000
                    //     nFrameRate   Horizontal   Verticality
                    tmp = tmp shr 16
                    tmp = tmp and 0xff
                }
                // horizontal and verticality refer to the receiver of run, the ScreenResolution
                // built just above, not to values parsed from the string.
                ScreenResolution(tmp.toByte(), horizontal, verticality)

            }
        }?: ScreenResolution(0,0,0)
    }





    fun setScreenMute(mutetype: Byte?, errorListener: IErrorCallBack?) {
        // Uses displayManager directly. The mutetype is unwrapped with !! inside the lambda.
        catchWithListener({ displayManager.setScreenMute(mutetype!!) }, errorListener)
    }


    fun setScreenMute(mutetype: Byte?) {
        simpleCatch { displayManager.setScreenMute(mutetype!!) }
    }

    fun getKstValue(errorListener: IErrorCallBack?): KeyStoneFullCoordinatesOffset? {
        // GmpfTrans.trans maps displayManager's offset result to the KeyStoneFullCoordinatesOffset
        // bean.
        return catchWithListener({ GmpfTrans.trans(displayManager.getKstValue()) }, errorListener)
    }

    fun getKstValue(): KeyStoneFullCoordinatesOffset? {
        return simpleCatch { GmpfTrans.trans(displayManager.getKstValue()) }as KeyStoneFullCoordinatesOffset?
}


    fun correctKeystone(
        keyStoneFullCoordinates: KeyStoneFullCoordinates,
        errorListener: IErrorCallBack?
    ) {
        // Hands the full-coordinate bean to `manager` without conversion. The correctKeystoneEx
        // overloads below convert it and call displayManager instead.
        catchWithListener({ manager.correctKeystone(keyStoneFullCoordinates) }, errorListener)
    }

    override fun correctKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
       simpleCatch{ manager.correctKeystone(keyStoneFullCoordinates) }
    }




    fun correctKeystoneEx(
        keyStoneFullCoordinates: KeyStoneFullCoordinates,
        errorListener: IErrorCallBack?
    ): Int? {
        // The bean is converted with GmpfTrans.trans before the call. The Int status from
        // displayManager comes back as is, or null through the listener path.
        return catchWithListener({ displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneFullCoordinates)) }, errorListener)
    }

    fun correctKeystoneEx(keyStoneFullCoordinates: KeyStoneFullCoordinates): Int? {
        return simpleCatch { displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneFullCoordinates)) } as Int?
    }


    fun correctKeystoneEx(
        keyStoneCoordinates: KeyStoneCoordinates,
        errorListener: IErrorCallBack?
    ): Int? {
        // Same as above, but for the four-corner KeyStoneCoordinates bean.
        return catchWithListener({ displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneCoordinates)) }, errorListener)
    }

    fun correctKeystoneEx(keyStoneCoordinates: KeyStoneCoordinates): Int? {
        return simpleCatch { displayManager.correctKeystoneEx(GmpfTrans.trans(keyStoneCoordinates)) } as Int?
    }


    fun getCorrectKeystonePointOffset(
        keyStoneFullCoordinates: KeyStoneFullCoordinates,
        errorListener: IErrorCallBack?
    ) {
        // Returns Unit; whatever displayManager produces is not passed back by this method.
        catchWithListener({ displayManager.getCorrectKeystonePointOffset(GmpfTrans.trans(keyStoneFullCoordinates)) }, errorListener)
    }


    fun getCorrectKeystonePointOffset(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch{displayManager.getCorrectKeystonePointOffset(GmpfTrans.trans(keyStoneFullCoordinates)) }
    }

    fun getCorrectKeystone(coordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack?) {
        // Hands the bean to `manager` unchanged, while the KeyStoneCoordinates overloads below
        // convert it and call displayManager.
        catchWithListener({ manager.getCorrectKeystone(coordinates) }, errorListener)
    }

    override fun getCorrectKeystone(coordinates: KeyStoneFullCoordinates) {
        simpleCatch{manager.getCorrectKeystone(coordinates) }
    }



    override fun getCurrentZoomStep(i: Int): Int {
        // Null becomes 0.
        return simpleCatch { manager.getCurrentZoomStep(i) } as Int? ?: 0
    }

    override fun getAllZoomStep(): ZoomMaxStep {
        // Null becomes ZoomMaxStep(0, 0).
        return simpleCatch { manager.getAllZoomStep() } as ZoomMaxStep? ?: ZoomMaxStep(0, 0)
    }


    fun getCorrectKeystone(
        coordinates: KeyStoneCoordinates,
        errorListener: IErrorCallBack?
    ) {
        // The converted object goes to displayManager; the caller gets nothing back.
        catchWithListener({ displayManager.getCorrectKeystone(GmpfTrans.trans(coordinates))}, errorListener)
    }

    fun getCorrectKeystone(coordinates: KeyStoneCoordinates) {
        simpleCatch{displayManager.getCorrectKeystone(GmpfTrans.trans(coordinates))}
    }




    /** @function: 通过LUX获取R、G、B值
     *
     * @input: dlpLumens R的值（0-255） G的值（0-255） B的值（0-255）
     *
     * @return:
     */
    fun getDlpLumensComponent_RGB_Level(dlpLumens: DlpLumens) {
        // Fills the caller's DlpLumens in place and returns nothing, so the argument acts as an
        // out-parameter.
        simpleCatch {
            // Seeds a platform DlpLumens with the caller's current values. Any channel that no
            // branch below writes keeps the value the caller passed in.
            val r = com.pelraren.gmpf.rp.DlpLumens(
                dlpLumens.R,
                dlpLumens.G,
                dlpLumens.B,
                dlpLumens.C
            )
            // The INI path runs only when both conditions hold. For example, version 320 on any
            // platform other than "m7642" reads slot 0 from the INI file, while version 319, or
            // "m7642" at any version, falls through.
            if (GmSystemInfo.mPelrarenApiVersion >= 320 && GmDeviceInfo.getPlatform() != "m7642") {//从INI文件读取
                displayManager.getDlpRgbFromINI(0, r)
            }else{
                // API level 26 and above query displayManager; older systems read environment
                // strings.
                if (Build.VERSION.SDK_INT >= 26){
                    displayManager.getDlpLumensComponent_RGB_Level(r)
                }else{
                    // toByteOrNull returns null for empty, non-numeric or out-of-range text, and
                    // null becomes 0. For example, "200" exceeds Byte's maximum of 127, so it
                    // yields 0. C is not read on this path, so it keeps the caller's value.
                    r.R = commonManager.getEnvironment("custom_get_r").toByteOrNull() ?: 0
                    r.G = commonManager.getEnvironment("custom_get_g").toByteOrNull() ?: 0
                    r.B = commonManager.getEnvironment("custom_get_b").toByteOrNull() ?: 0

                }
            }
            // Copies all four channels back into the caller's bean. This is the only way results
            // leave the method.
            dlpLumens.R = r.R.toByte()
            dlpLumens.G = r.G.toByte()
            dlpLumens.B = r.B.toByte()
            dlpLumens.C = r.C.toByte()


        }



    }



    fun is3DFormatSupported(format: Byte): Boolean? {
        // Null, rather than false, is returned when simpleCatch yields nothing.
        return simpleCatch { displayManager.is3DFormatSupported(format) } as Boolean?
    }





    fun generateLogoByTrapezoid(value: Int): Int? {
        // Returns the Int from displayManager, or null.
        return simpleCatch { displayManager.generateLogoByTrapezoid(value ) } as Int?

    }

    override fun setOverLapOnOff(bOnOff: Boolean) {
        // Below API version 343 the call is skipped entirely. For example, 342 returns at once,
        // while 343 reaches `manager`.
        if (ApiCheck.getApiVersionNum() < 343) return
        simpleCatch { manager.setOverLapOnOff(bOnOff) }
    }

    override fun setGameModeOption(option: Int): Boolean {
        // Returns false both on rejection and when simpleCatch yields null.
        return simpleCatch { manager.setGameModeOption(option) } as Boolean? ?: false
    }

    override fun isAuthMode(): Boolean {
        return simpleCatch { manager.isAuthMode() } as Boolean? ?: false
    }

    override fun getGameModeOption(): Int? {
        return simpleCatch { manager.getGameModeOption() }as Int?
    }

    override fun setALOnOff(isOnOff: Boolean) {
        simpleCatch { manager.setALOnOff(isOnOff) }
    }

    override fun getALOnOff(): Boolean {
        return simpleCatch { manager.getALOnOff() } as Boolean? ?: false
    }

    override fun setProtectEye(isProtect: Boolean) {
        simpleCatch { manager.setProtectEye(isProtect) }
    }

    override fun getProtectEye(): Boolean {
        return simpleCatch { manager.getProtectEye() } as Boolean? ?: false
    }

    override fun setSensitivity(isOnOff: Boolean) {
        simpleCatch { manager.setSensitivity(isOnOff) }
    }

    override fun getSensitivity(): Boolean {
        return simpleCatch { manager.getSensitivity() } as Boolean? ?: false
    }

    fun zoomControl(zoomMode: Int, zoomSteps: Int): Int {
        // Null becomes -1.
        return simpleCatch { displayManager.zoomControl(zoomMode, zoomSteps) } as Int? ?: -1

    }

    fun getOutputTimingInfo(info: OutputTimingInfo) {
        // The info bean is converted before the call. This method does not copy any result back
        // into the caller's info.
        simpleCatch { displayManager.getOutputTimingInfo(GmpfTrans.trans(info)) }
    }




    override fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates): Boolean {
        return simpleCatch { manager.checkTrapezoidCoordinate(keyStoneFullCoordinates) }as Boolean? ?: false
    }

    override fun fastTrapezoidCorrect(mode: Int): Boolean {
        // No wrapper, so exceptions from `manager` reach the caller. The same holds through
        // getCorrectKeystonePointOffset below.
        return manager.fastTrapezoidCorrect(mode)
    }


    override fun setKstAdjustType(mode: Int, effect: Boolean): Boolean {
        return manager.setKstAdjustType(mode,effect)
    }

    override fun getKstAdjustType(): Int {
        return manager.getKstAdjustType()
    }

    override fun getCorrectKeystonePointOffset(): KeyStoneFullCoordinatesOffset? {
        return manager.getCorrectKeystonePointOffset()
    }

    fun userCalibration() {
        // Always passes 0 for both arguments.
        simpleCatch { displayManager.userCalibration(0, 0) }
    }



    fun translationKst(direction: Int, onlyCheck: Boolean): Int {
        // Null becomes -1 here, but translationKstEx below falls back to 0. Callers cannot use one
        // check for both.
        return simpleCatch { displayManager.translationKst(direction, onlyCheck) } as Int? ?: -1

    }

    fun translationKstEx(direction: Int, onlyCheck: Boolean, step: Float): Int {
        return simpleCatch {
            displayManager.translationKstEx(
                direction,
                onlyCheck,
                step
            )
        } as Int? ?: 0

    }

    fun externDisplay(key: String?, value0: String?, value1: String?, value2: String?): String {
        // Null becomes an empty string.
        return simpleCatch { displayManager.externDisplay(key, value0, value1, value2) }as String? ?: ""

    }

    fun zoomStart(reserved: Int): Int {
        // Null becomes -1, as in zoomFinish.
        return simpleCatch { displayManager.zoomStart(reserved) }as Int? ?: -1
    }



    fun zoomFinish(reserved: Int): Int {
        return simpleCatch { displayManager.zoomFinish(reserved)} as Int? ?: -1
    }

    fun getZoomStepRange(): ZoomStepRange {

        // The platform object is filled in place by displayManager. If that call fills nothing,
        // the bean is built from the object's freshly constructed field values.
        var zoomStepRange = com.pelraren.gmpf.rp.ZoomStepRange()
        simpleCatch { displayManager.getZoomStepRange(zoomStepRange) }
        return ZoomStepRange(
            zoomStepRange.zoomInOpticalMinNum,
            zoomStepRange.zoomOutOpticalMaxNum,
            zoomStepRange.zoomInDigtalMinNum,
            zoomStepRange.zoomOutDigtalMaxNum
        )
    }

    fun getCurrentZoomStep(): ZoomStep {
        val zoomStep = com.pelraren.gmpf.rp.ZoomStep()

        // Same in-place fill as getZoomStepRange, copied into a ZoomStep bean.
        simpleCatch { displayManager.getCurrentZoomStep(zoomStep) }
        return ZoomStep(
            zoomStep.zoomOpticalstep,
            zoomStep.zoomDigtalstep
        )
    }

    fun setOpticalZoomStep(step: Int): Int {
        // Null becomes -1, as in setDigitalZoomStep.
        return simpleCatch { displayManager.setOpticalZoomStep(step) }as Int? ?: -1
    }

    fun setDigitalZoomStep(step: Int): Int {
        return simpleCatch { displayManager.setDigitalZoomStep(step) }as Int? ?: -1

    }

    fun switchDispColorSpace(mode: Int): Int {
        // Null becomes 0, as in getDispColorSpace.
        return simpleCatch { displayManager.switchDispColorSpace(mode) }as Int? ?: 0
    }

    fun getDispColorSpace(source: Int, picMode: Int): Int {
        return simpleCatch { displayManager.getDispColorSpace(source, picMode) } as Int? ?: 0
    }

    /**
     * These getters and the two functions below call displayManager on each access with no
     * wrapper, so exceptions propagate.
     */
    val isDoubleScreenMode: Boolean get() = displayManager.isDoubleScreenMode
    val isContrastEnhanceOn: Boolean get() = displayManager.isContrastEnhanceOn
    val isChanging3D: Boolean get() = displayManager.isChanging3D
    fun isInputSourceHdmi(): Boolean = displayManager.isInputSourceHdmi
    fun setVideoAdverEnd() = displayManager.setVideoAdverEnd()
    fun autoFocusReset() = displayManager.autoFocusReset()

    private val versionError: VersionError by lazy { VersionError() }
    /**
     * Created by ApiCreator on the first access to any method that forwards to `manager`. Kotlin's
     * default lazy mode is synchronized, so concurrent first calls still create only one instance.
     */
    internal val manager: BaseDisplayManager by lazy { ApiCreator.createManager() }





}
