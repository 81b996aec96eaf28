package com.pelraren.gmuiapi.base

import com.pelraren.gmpf.api.GmTvManager

/**
 * Only the TV module handle lives here. It is public and fetched on first access.
 */
@Suppress("UNUSED", "MemberVisibilityCanBePrivate")
abstract class BaseGmTvManager {
    /**
     * 接口说明：GmTvManager manager
     * 功能描述：GmTvManager
     */
    val tvmanager by lazy { getModuleImpl<GmTvManager>(ManagerName.MANAGER_TV) }

    /* HDR switch */
    /**
     * Values: (true/false)
     * Feature Description: Gets HDR switch values
     */
    abstract fun getHdrEnable(): Boolean

    /**
     * Values: (true/false)
     * 功能描述：sets the HDR switch values
     */
    abstract fun setHdrEnable(enable: Boolean)


    abstract fun getFrameRate(): Int

    /* Get the current signal source */
    /**
     * Value: X1/Tv/HDMI/ANDROID/ANDROID_SETTING/null
     * Description: The OSD shows the current displayed input sources
     */
    abstract fun getCurrentInputSource():String?

    /* 获取gm3与电视的EDID VERSION */
    /**
     * 1.4/2.0
     * Gets the video signal type
     */
    abstract fun getEDIDVersion(): Int

    /* 设置gm3与电视的EDID VERSION */
    /**
     *
     * Sets the video signal type,scene: this method is 1.4 / 2.0 switch.
     */
    abstract fun setEDIDVersion(version: Int)

    /* gameMode开关 */
    /**
     * Feature Description: Gets the gaming mode option
     */
    abstract fun getGameModeOption(): Int

    /* 设置gameMode开关 */
    /**
     * Feature Description: Sets the gaming mode option
     */
    abstract fun setGameModeOption(option: Int): Boolean

    abstract fun getCecWakeUpState(): Boolean

    /**
     * Returns whether the change was accepted. getCecWakeUpState reads the current state.
     */
    abstract fun setCecWakeUp(isWeakUp: Boolean): Boolean


    /**
     * Returns a byte code in the same form that setHdmiColorRange takes, so the value can be
     * written back as read.
     */
    abstract fun getHdmiColorRange(): Byte

    /* Set the HDMI color range */
    /**
     * Value: 0xff
     * 功能描述：From source（Hdmi）color range，3 to support YIQ（Default） / RGB / AUTO
     */
    abstract fun setHdmiColorRange(mode: Byte): Boolean

    abstract fun isHDMI120Hz():Boolean
}
