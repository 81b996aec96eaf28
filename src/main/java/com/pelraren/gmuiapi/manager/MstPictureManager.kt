/*
 * Exposes TV picture settings (color temperature, picture mode, picture items, noise reduction,
 * white-balance gains, aspect ratio, EDID version) as a singleton over the platform
 * mstPictureManager object, plus the plain Int codes those settings use. Most settings come as two
 * overloads: one takes an IErrorCallBack and runs its work through catchWithListener, the other
 * runs it through simpleCatch. Both overloads call the same private xxxFn helper, which makes one
 * platform call and unwraps nullable arguments with !!. The aspect-ratio and EDID methods call the
 * platform inside simpleCatch and supply a fallback when the result is null; the eye-protection
 * methods call it directly.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseMstPictureManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * Declares no mutable fields of its own, so every read goes to the platform manager at call time
 * and nothing is cached between calls.
 */
object MstPictureManager : BaseMstPictureManager() {
    /**
     * 色温
     */
    const val COLOR_TEMP_COOL = 0
    /**
     * The color temperature codes run 0 to 4 with no gaps, and USER1 and USER2 follow the three
     * presets.
     */
    const val COLOR_TEMP_NATURE = 1
    const val COLOR_TEMP_WARM = 2
    const val COLOR_TEMP_USER1 = 3
    const val COLOR_TEMP_USER2 = 4

    /* Backlight */
    const val PICTURE_BACKLIGHT = 5

    /**
     * 亮度
     */
    const val PICTURE_BRIGHTNESS = 0

    /**
     * 对比度
     */
    const val PICTURE_CONTRAST = 1

    /**
     * 饱和度
     */
    const val PICTURE_SATURATION = 2

    /**
     * 锐度
     */
    const val PICTURE_SHARPNESS = 3

    /**
     * 色调
     */
    const val PICTURE_HUE = 4

    /**
     * The picture mode codes run 0 to 9 and reuse the same numbers as the picture item and color
     * temperature codes; all are plain Int, so the compiler cannot catch a code from the wrong
     * group.
     */
    const val PICTURE_MODE_DYNAMIC = 0
    const val PICTURE_MODE_NORMAL = 1

    /**
     * 柔和
     */
    const val PICTURE_MODE_SOFT = 2

    /**
     * 用户
     */
    const val PICTURE_MODE_USER = 3

    /**
     * 游戏
     */
    const val PICTURE_MODE_GAME = 4

    /**
     * 自动
     */
    const val PICTURE_MODE_AUTO = 5

    /**
     * pc
     */
    const val PICTURE_MODE_PC = 6

    /**
     * 鲜艳
     */
    const val PICTURE_MODE_VIVID = 7

    /**
     * 自然
     */
    const val PICTURE_MODE_NATURAL = 8

    /**
     * 运动
     */
    const val PICTURE_MODE_SPORTS = 9

    /**
     * The ARC codes 1 to 21 are consecutive, but CUSTOMIZE (32) and MAX (64) stand apart, so a
     * range check on 0..21 would exclude them.
     */
    const val VIDEO_ARC_16x9 = 1                // 16:9

    const val VIDEO_ARC_4x3 = 2
    const val VIDEO_ARC_AUTO = 3
    const val VIDEO_ARC_PANORAMA = 4

    const val VIDEO_ARC_JUSTSCAN = 5
    const val VIDEO_ARC_ZOOM1 = 6
    const val VIDEO_ARC_ZOOM2 = 7
    const val VIDEO_ARC_14x9 = 8

    const val VIDEO_ARC_DOTBYDOT = 9
    const val VIDEO_ARC_SUBTITLE = 10

    const val VIDEO_ARC_MOVIE = 11
    const val VIDEO_ARC_PERSONAL = 12
    const val VIDEO_ARC_4x3_PANSCAN = 13

    const val VIDEO_ARC_4x3_LETTERBOX = 14
    const val VIDEO_ARC_16x9_PILLARBOX = 15
    const val VIDEO_ARC_16x9_PANSCAN = 16

    const val VIDEO_ARC_4x3_COMBIND = 17
    const val VIDEO_ARC_16x9_COMBIND = 18
    const val VIDEO_ARC_Zoom_2x = 19

    const val VIDEO_ARC_Zoom_3x = 20
    const val VIDEO_ARC_Zoom_4x = 21

    const val VIDEO_ARC_CUSTOMIZE = 32

    const val VIDEO_ARC_MAX = 64

    /**
     * DEFAULT is declared last but holds the lowest value, 0, below every other ARC code.
     */
    const val VIDEO_ARC_DEFAULT = 0


    /**
     * 关闭
     */
    const val FILM_MODE_OFF = 0

    /**
     * 原画
     */
    const val FILM_MODE_ON = 1

    /**
     * 数字降噪关闭
     */
    const val NR_MODE_OFF = 0

    /**
     * 数字降噪低等级
     */
    const val NR_MODE_LOW = 1

    /**
     * 数字降噪中等级
     */
    const val NR_MODE_MIDDLE = 2

    /**
     * 数字降噪高等级
     */
    const val NR_MODE_HIGH = 3

    /**
     * 数字降噪自动等级
     */
    const val NR_MODE_AUTO = 4

    // Mpeg Noise Reduction mode
    /**
     * 关闭
     */
    const val MPEG_NR_MODE_OFF = 0

    /**
     * 低
     */
    const val MPEG_NR_MODE_LOW = 1

    /**
     * 中
     */
    const val MPEG_NR_MODE_MIDDLE = 2

    /**
     * 高
     */
    const val MPEG_NR_MODE_HIGH = 3

    /**
     * 关闭
     */
    const val MFC_LEVEL_OFF = 0

    /**
     * 低
     */
    const val MFC_LEVEL_LOW = 1

    /**
     * 中
     */
    const val MFC_LEVEL_MID = 2

    /**
     * 高
     */
    const val MFC_LEVEL_HIGH = 3
    /**
     * Each listener overload hands a lambda and the listener to catchWithListener, and its return
     * type is inferred from that call.
     */
    override fun getColorTemp(errorListener: IErrorCallBack?) = catchWithListener({ getColorTempFn() }, errorListener)

    override fun getMfcLevel(errorListener: IErrorCallBack?) = catchWithListener({ getMfcLevelFn() }, errorListener)


    override fun getNoiseReduction(errorListener: IErrorCallBack?) = catchWithListener({ getNoiseReductionFn() }, errorListener)

    /**
     * The item index here is a non-null Int, unlike the Int? the setters take.
     */
    override fun getPictureItem(pictureItem: Int, errorListener: IErrorCallBack?) = catchWithListener({ getPictureItemFn(pictureItem) }, errorListener)

    override fun getPictureMode(errorListener: IErrorCallBack?) = catchWithListener({ getPictureModeFn() }, errorListener)

    override fun getVideoArcType(errorListener: IErrorCallBack?) = catchWithListener({ getVideoArcTypeFn() }, errorListener)

    override fun getWbBlueGain(errorListener: IErrorCallBack?) = catchWithListener({ getWbBlueGainFn() }, errorListener)


    override fun getWbGreenGain(errorListener: IErrorCallBack?) = catchWithListener({ getWbGreenGainFn() }, errorListener)


    override fun getWbRedGain(errorListener: IErrorCallBack?) = catchWithListener({ getWbRedGainFn() }, errorListener)

    /**
     * The block body makes this return Unit and drops whatever catchWithListener returns, unlike
     * the expression-bodied setters.
     */
    override fun resetPictureMode(picmode: Int?, enable: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener({ resetPictureModeFn(picmode, enable) }, errorListener)
    }

    /**
     * Example: setColorTemp(COLOR_TEMP_WARM, l) sends 2 to the platform, while setColorTemp(null,
     * l) throws NullPointerException at the !! in setColorTempFn inside the lambda, before any
     * platform call.
     */
    override fun setColorTemp(colorTemp: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setColorTempFn(colorTemp) }, errorListener)

    override fun setMfcLevel(mfcLevel: Int?, errorListener: IErrorCallBack?) {
        catchWithListener({ setMfcLevelFn(mfcLevel) }, errorListener)
    }

    override fun setNoiseReduction(integer: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setNoiseReductionFn(integer) }, errorListener)

    override fun setPictureItem(pictureItem: Int?, value: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setPictureItemFn(pictureItem, value) }, errorListener)

    override fun setPictureMode(pictureMode: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setPictureModeFn(pictureMode) }, errorListener)

    override fun setWbBlueGain(blueGain: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setWbBlueGainFn(blueGain) }, errorListener)

    override fun setWbGreenGain(greenGain: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setWbGreenGainFn(greenGain) }, errorListener)

    override fun setWbRedGain(redGain: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setWbRedGainFn(redGain) }, errorListener)

    /**
     * eArcIdx is passed unchanged; nothing here checks it against the VIDEO_ARC codes.
     */
    override fun setZoomMode(eArcIdx: Int?, errorListener: IErrorCallBack?) = catchWithListener({ setZoomModeFn(eArcIdx) }, errorListener)

    /**
     * When simpleCatch yields null, 5 is returned instead, so callers always receive an Int.
     */
    override fun getPictureRatioType(): Int = simpleCatch {
        mstPictureManager.getAspectRatio()
    } ?: 5

    /**
     * Any result of setAspectRatio is discarded and this returns Unit.
     */
    override fun setPictureRatioType(type: Int) {
        simpleCatch { mstPictureManager.setAspectRatio(type) }
    }

    /**
     * Falls back to 0 when simpleCatch yields null.
     */
    override fun getEdidVersion(): Int = simpleCatch {
        mstPictureManager.getEdidVersion()
    } ?: 0

    /**
     * Falls back to false when simpleCatch yields null, so a null result reads the same as a
     * refused change.
     */
    override fun setEdidVersion(version: Int): Boolean = simpleCatch { setEdidVersionFn(version) } ?: false

    /**
     * The overloads without a listener use simpleCatch; no-argument helpers are passed as function
     * references.
     */
    override fun getColorTemp() = simpleCatch(::getColorTempFn)

    override fun getMfcLevel() = simpleCatch(::getMfcLevelFn)

    override fun getNoiseReduction() = simpleCatch(::getNoiseReductionFn)

    /**
     * A lambda is needed here because the helper takes an argument.
     */
    override fun getPictureItem(pictureItem: Int) = simpleCatch { getPictureItemFn(pictureItem) }

    override fun getPictureMode() = simpleCatch(::getPictureModeFn)

    override fun getVideoArcType() = simpleCatch(::getVideoArcTypeFn)

    override fun getWbBlueGain() = simpleCatch(::getWbBlueGainFn)


    override fun getWbGreenGain() = simpleCatch(::getWbGreenGainFn)


    override fun getWbRedGain() = simpleCatch(::getWbRedGainFn)

    /**
     * Like the listener overload, this returns Unit and drops the wrapper's result.
     */
    override fun resetPictureMode(picmode: Int?, enable: Boolean?) {
        simpleCatch { resetPictureModeFn(picmode, enable) }
    }

    override fun setColorTemp(colorTemp: Int?) = simpleCatch { setColorTempFn(colorTemp) }

    override fun setMfcLevel(mfcLevel: Int?) {
        simpleCatch { setMfcLevelFn(mfcLevel) }
    }

    override fun setNoiseReduction(integer: Int?) = simpleCatch { setNoiseReductionFn(integer) }

    override fun setPictureItem(pictureItem: Int?, value: Int?) = simpleCatch { setPictureItemFn(pictureItem, value) }

    override fun setPictureMode(pictureMode: Int?) = simpleCatch { setPictureModeFn(pictureMode) }

    override fun setWbBlueGain(blueGain: Int?) = simpleCatch { setWbBlueGainFn(blueGain) }

    override fun setWbGreenGain(greenGain: Int?) = simpleCatch { setWbGreenGainFn(greenGain) }

    override fun setWbRedGain(redGain: Int?) = simpleCatch { setWbRedGainFn(redGain) }

    /**
     * The nullable return type comes from simpleCatch, so callers must handle null as well as true
     * and false.
     */
    override fun setZoomMode(eArcIdx: Int?) = simpleCatch { setZoomModeFn(eArcIdx) }

    /**
     * No wrapper is used, so any exception the platform property throws reaches the caller, unlike
     * the other methods here.
     */
    fun isEyeProtectionMode(): Boolean = mstPictureManager.isEyeProtectionMode

    fun isEyeProtectionModeSupported(): Boolean = mstPictureManager.isEyeProtectionModeSupported

    // Each xxxFn makes one call to the platform picture manager; the overrides above add the catch.
    private fun getColorTempFn(): Int = mstPictureManager.colorTemp
    /**
     * Getters read the platform property on each call, so two calls can return different values if
     * the setting changes in between.
     */
    private fun getMfcLevelFn(): Int = mstPictureManager.mfcLevel
    private fun getNoiseReductionFn(): Int = mstPictureManager.noiseReduction
    private fun getPictureItemFn(pictureItem: Int): Int = mstPictureManager.getPictureItem(pictureItem)
    private fun getPictureModeFn(): Int = mstPictureManager.pictureMode
    private fun getVideoArcTypeFn(): Int = mstPictureManager.videoArcType
    private fun getWbRedGainFn(): Int = mstPictureManager.wbRedGain
    private fun getWbGreenGainFn(): Int = mstPictureManager.wbGreenGain
    private fun getWbBlueGainFn(): Int = mstPictureManager.wbBlueGain
    /**
     * The arguments are unwrapped left to right, so a null picmode throws before enable is
     * checked.
     */
    private fun resetPictureModeFn(picmode: Int?, enable: Boolean?) = mstPictureManager.resetPictureMode(picmode!!, enable!!)
    private fun setColorTempFn(colorTemp: Int?): Boolean = mstPictureManager.setColorTemp(colorTemp!!)
    private fun setMfcLevelFn(mfcLevel: Int?) = mstPictureManager.setMfcLevel(mfcLevel!!)
    private fun setNoiseReductionFn(value: Int?): Boolean = mstPictureManager.setNoiseReduction(value!!)
    /**
     * Example: setPictureItemFn(PICTURE_CONTRAST, null) throws at value!!, and the platform setter
     * is never reached.
     */
    private fun setPictureItemFn(pictureItem: Int?, value: Int?): Boolean = mstPictureManager.setPictureItem(pictureItem!!, value!!)
    private fun setPictureModeFn(pictureMode: Int?): Boolean = mstPictureManager.setPictureMode(pictureMode!!)
    private fun setWbRedGainFn(redGain: Int?): Boolean = mstPictureManager.setWbRedGain(redGain!!)
    private fun setWbGreenGainFn(greenGain: Int?): Boolean = mstPictureManager.setWbGreenGain(greenGain!!)
    private fun setWbBlueGainFn(blueGain: Int?): Boolean = mstPictureManager.setWbBlueGain(blueGain!!)
    private fun setZoomModeFn(eArcIdx: Int?): Boolean = mstPictureManager.setZoomMode(eArcIdx!!)
    /**
     * The only helper that takes a non-null Int, so it needs no !! and cannot throw
     * NullPointerException on its own argument.
     */
    private fun setEdidVersionFn(version: Int): Boolean = mstPictureManager.setEdidVersion(version)
}
