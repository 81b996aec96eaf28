/*
 * Declares the abstract picture-quality API that subclasses implement over MstPictureManager:
 * picture mode, per-item picture parameters, noise and frame noise reduction, color temperature,
 * zoom, aspect ratio, EDID type and white-balance gains. Most operations come in pairs, one plain
 * and one that also takes an IErrorCallBack. Most take and return nullable values, so callers must
 * handle a null result as a possible outcome. The aspect-ratio and EDID methods break this
 * pattern: each has a single form with non-null Int and Boolean types. The class keeps no state
 * beyond the lazily created manager.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.video.MstPictureManager

/**
 * 画质管理类
 */
abstract class BaseMstPictureManager {
    /**
     * Public, unlike most managers in the other base classes, so code outside subclasses can reach
     * MstPictureManager directly. getInstance() runs only on the first read, and the result is
     * reused afterwards.
     */
    val mstPictureManager by lazy { MstPictureManager.getInstance() }

    /**
     *设置图像模式
     *@param pictureMode 图像模式值
     *注意：对应Policy_PictureModes中的PictureMode值。
     */
    abstract fun setPictureMode(pictureMode: Int?): Boolean?
    abstract fun setPictureMode(pictureMode: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获取图像模式
     * 注意：对应Policy_PictureModes中的PictureMode值。
     */
    abstract fun getPictureMode(): Int?
    abstract fun getPictureMode(errorListener: IErrorCallBack?): Int?

    /**
    * 重置图像模式
    * 注意：对应Policy_PictureModes中的PictureMode值。
    */
    abstract fun resetPictureMode(picmode: Int?, enable: Boolean?)
    /**
     * Both resetPictureMode forms return Unit, so unlike setPictureMode they give no Boolean
     * result. The only failure channel in their signatures is the IErrorCallBack parameter.
     */
    abstract fun resetPictureMode(picmode: Int?, enable: Boolean?, errorListener: IErrorCallBack?)

    /**
     * 设置图像参数
     * @param pictureItem 取值说明见PictureReg
     * @param value 图像参数的值
     * 注意：对应Policy_PictureModes中的PictureMode中的内部值。
     */
    abstract fun setPictureItem(pictureItem: Int?, value: Int?): Boolean?
    abstract fun setPictureItem(
        pictureItem: Int?,
        value: Int?,
        errorListener: IErrorCallBack?
    ): Boolean?

    /**
     * 获取图像参数
     * @param pictureItem 取值说明见PictureReg
     * 注意：对应Policy_PictureModes中的PictureMode中的内部值。
     */
    abstract fun getPictureItem(pictureItem: Int): Int?
    abstract fun getPictureItem(pictureItem: Int, errorListener: IErrorCallBack?): Int?

    /**
     * 设置画面降噪
     * @param value 画面降噪值
     */
    abstract fun setNoiseReduction(value: Int?): Boolean?
    abstract fun setNoiseReduction(value: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获取画面降噪;
     */
    abstract fun getNoiseReduction(): Int?
    abstract fun getNoiseReduction(errorListener: IErrorCallBack?): Int?

    /**
     * 设置帧降噪
     * @param mfcLevel 帧降噪参数值 0：标准 1：强
     */
    abstract fun setMfcLevel(mfcLevel: Int?)
    /**
     * setMfcLevel also returns Unit in both forms. The documented levels are 0 for standard and 1
     * for strong, and getMfcLevel returns Int?, so a null read is distinct from either level.
     */
    abstract fun setMfcLevel(mfcLevel: Int?, errorListener: IErrorCallBack?)

    /**
     *获取帧降噪参数
     */
    abstract fun getMfcLevel(): Int?
    abstract fun getMfcLevel(errorListener: IErrorCallBack?): Int?

    /**
     * 设置色温
     * @param colorTemp 色温值
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun  setColorTemp(colorTemp: Int?): Boolean?
    abstract fun setColorTemp(colorTemp: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获取色温
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun getColorTemp(): Int?
    abstract fun getColorTemp(errorListener: IErrorCallBack?): Int?

    /**
     * 设置碎片窗口开关
     */
    abstract fun setZoomMode(eArcIdx: Int?): Boolean?
    abstract fun setZoomMode(eArcIdx: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 视频碎片窗口开关
     */
    abstract fun getVideoArcType(): Int?
    abstract fun getVideoArcType(errorListener: IErrorCallBack?): Int?

    /**
     * 设置画面比例类型
     * @param type 画面比例类型
     */
    abstract fun setPictureRatioType(type: Int)
    /**
     * 获取画面比例类型
     */
    abstract fun getPictureRatioType(): Int

    /**
     * 设置EDID类型
     * 0 BOX
     * 1 PC
     */
    abstract fun setEdidVersion(version: Int): Boolean
    /**
     * 获取EDID类型
     * 0 BOX
     * 1 PC
     */
    abstract fun getEdidVersion(): Int

    /**
     * 设置白平衡的红色增益
     * @param redGain R值
     * @return 设置是否成功
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun setWbRedGain(redGain: Int?): Boolean?
    abstract fun setWbRedGain(redGain: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获得白平衡的红色增益
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun getWbRedGain(): Int?
    abstract fun getWbRedGain(errorListener: IErrorCallBack?): Int?

    /**
     * 设置白平衡的绿色增益
     * @param greenGain G值
     * @return 设置是否成功
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun setWbGreenGain(greenGain: Int?): Boolean?
    abstract fun setWbGreenGain(greenGain: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获得白平衡的绿色增益
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun getWbGreenGain(): Int?
    abstract fun getWbGreenGain(errorListener: IErrorCallBack?): Int?

    /**
     * 设置白平衡的蓝色增益
     * @param blueGain B值
     * @return 设置是否成功
     * 注意：对应Policy_PictureModes中的色温值
     */
    abstract fun setWbBlueGain(blueGain: Int?): Boolean?
    abstract fun setWbBlueGain(blueGain: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获得白平衡的蓝色增益
     * 对应Policy_PictureModes中的色温值
     */
    abstract fun getWbBlueGain(): Int?
    abstract fun getWbBlueGain(errorListener: IErrorCallBack?): Int?

}
