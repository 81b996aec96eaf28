/*
 * Implements the BaseGmTvManager contract by forwarding picture, HDMI, CEC, HDR and eARC calls to
 * tvmanager. EDID access picks tvmanager or MstPictureManager depending on the API version number.
 * The overrides call through directly, while the extra members below them wrap calls in
 * simpleCatch and turn a null result into 0 or false.
 */
package com.pelraren.gmuiapi.manager

import android.os.Build
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.base.BaseGmTvManager
import com.pelraren.gmuiapi.simpleCatch

object GmTvManager : BaseGmTvManager() {


    /**
     * 设置游戏模式
     * @param option 游戏模式数值
     * @return true:设置成功 false:设置失败
     */
    override fun setGameModeOption(option: Int): Boolean {
        return tvmanager.setGameModeOption(option)
    }

    /**
     * 获取游戏模式信息
     * @return 游戏模式数值
     */
    override  fun getGameModeOption(): Int {
        return tvmanager.gameModeOption
    }


    /**
     * 设置CEC唤醒开关
     * @param isWeakUp true打开，false关闭
     */
    override fun setCecWakeUp(isWeakUp: Boolean): Boolean {
        return tvmanager.setCecWakeUp(isWeakUp)
    }

    /**
     * 获取CEC唤醒开关状态
     */
    override fun getCecWakeUpState(): Boolean {
        return tvmanager.cecWakeUpState
    }

    /**
     * 获取EDID版本
     * 两个地方十不一样的
     */
    override fun getEDIDVersion(): Int {
        val apiVersionNum = ApiCheck.getApiVersionNum()
        // Versions 300 to 323, both inclusive, read from tvmanager, and all others read from
        // MstPictureManager. Either way, 1 is added to the stored value, so a stored 1 is returned
        // as 2.
        return if (apiVersionNum >= 300 && apiVersionNum <= 323) {
            tvmanager.edidVersion + 1
        } else {
            MstPictureManager.getEdidVersion() + 1
        }
    }

    /**
     * 设置EDID版本
     * @param version 版本
     */
    override fun setEDIDVersion(version: Int) {
        var v = version
        // The stored value is shifted down by one only when SDK_INT is above O. On such a device,
        // setting 2 stores 1, which getEDIDVersion then reports as 2. On O or older, setting 2
        // stores 2, which is then read back as 3.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            v--
        }
        val apiVersionNum = ApiCheck.getApiVersionNum()
        // Uses the same 300..323 range as the getter so that the value is written to the backend
        // it is later read from.
        if (apiVersionNum >= 300 && apiVersionNum <= 323) {
            tvmanager.setEdidVersion(v)
        } else {
            MstPictureManager.setEdidVersion(v)
        }

    }

    /**
     * 获取刷新率
     */
    override fun getFrameRate(): Int {
        // The !! throws NullPointerException when hdmiInfo is null, and there is no simpleCatch
        // here to absorb it.
        return tvmanager.hdmiInfo!!.frameRate

    }

    /**
     * 设置HDR开关
     */
    override fun setHdrEnable(enable: Boolean) {
        tvmanager.setHdrEnable(enable)

    }

    /**
     * 获取HDR开关状态
     */
    override fun getHdrEnable(): Boolean {
        return tvmanager.hdrEnable
    }


    /**
     * 获取当前信号通道信息
     */

    override   fun getCurrentInputSource(): String {
        // A nonzero source number n yields "E_INPUT_SOURCE_HDMI" plus n, so 2 gives
        // E_INPUT_SOURCE_HDMI2. Zero yields the storage name.
        return if (tvmanager.currentInputSource !=0) {
            "E_INPUT_SOURCE_HDMI" + tvmanager.currentInputSource
        } else{
             "E_INPUT_SOURCE_STORAGE"
        }
    }

    /**
     * 设置HDMI颜色范围
     * @param mode 颜色范围
     * @return true 成功
     * @return false 失败
     */

    override   fun setHdmiColorRange(mode: Byte): Boolean {
        return tvmanager.setHdmiRange(mode)
    }

    /**
     * 获取HDMI颜色范围
     */
    override   fun getHdmiColorRange(): Byte {
        return tvmanager.hdmiRange
    }

    /**
     * 判断是不是高刷
     */
    override fun isHDMI120Hz(): Boolean {
        // The check is strictly greater than, so a frameRate of exactly 9500 reports false. A null
        // hdmiInfo throws here just as in getFrameRate.
        return tvmanager.hdmiInfo!!.frameRate > 9500
    }


    fun setVideoMute() {
        simpleCatch({
            tvmanager.setVideoMute()
        })

    }

    fun setVideoUnmute() {
        simpleCatch({
            tvmanager.setVideoUnmute()
        })

    }

    fun setUcdLevel(value: Int, level: Int) {
        simpleCatch({
            tvmanager.setUcdLevel(value, level)
        })

    }

    /**
     * A null result from simpleCatch becomes 0, so callers cannot tell a failed read from a real
     * level of 0.
     */
    fun getUcdLevel(value: Int): Int {
        val res =  simpleCatch({
            tvmanager.getUcdLevel(value)
        })as Int?
        return res?:0

    }


    /**
     * 开启Earc
     */
    fun setEarcEnable(enable: Boolean):Boolean {
      // As in the other eARC and UCD helpers, the call is wrapped in simpleCatch, and a null
      // result is reported as false.
      val res =  simpleCatch({
            tvmanager.setEARCEnable(enable)
        }) as Boolean?
        return res?:false
    }

    /**
     * 获取是否开启earc
     */
    fun getEarcEnableState():Boolean  {
        val res =  simpleCatch({
            tvmanager.earcEnableState
        })as Boolean?
        return res?:false

    }
















}
