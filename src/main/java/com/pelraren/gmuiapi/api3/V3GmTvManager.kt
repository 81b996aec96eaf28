/*
 * Wraps tvmanager for TV and HDMI settings, mostly forwarding calls and returning results
 * unchanged. It derives two answers itself, the input-source name string and the 120 Hz check,
 * both from tvmanager values read at call time.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.gmuiapi.base.BaseGmTvManager

/**
 * @ClassName: V3GmTvManager
 */
class V3GmTvManager: BaseGmTvManager() {
    override fun setGameModeOption(option: Int): Boolean {
        return tvmanager.setGameModeOption(option)
    }

    override fun getGameModeOption(): Int {
        return tvmanager.gameModeOption
    }

    override fun setCecWakeUp(isWeakUp: Boolean): Boolean {
        return tvmanager.setCecWakeUp(isWeakUp)
    }

    override fun getCecWakeUpState(): Boolean {
        return tvmanager.cecWakeUpState
    }

    override fun getEDIDVersion(): Int {
        return tvmanager.edidVersion
    }

    override fun setEDIDVersion(version: Int) {
        tvmanager.edidVersion = version
    }

    override fun getFrameRate(): Int {
        return tvmanager.hdmiInfo.frameRate
    }

    override fun setHdrEnable(enable: Boolean) {
        tvmanager.setHdrEnable(enable);
    }

    override fun getHdrEnable(): Boolean {
        return tvmanager.hdrEnable
    }

    override fun getCurrentInputSource(): String {
        // A source of 0 maps to the storage name. Any other number is appended to the HDMI prefix,
        // so for example 2 gives E_INPUT_SOURCE_HDMI2.
        return if(tvmanager.currentInputSource!=0) "E_INPUT_SOURCE_HDMI"+tvmanager.currentInputSource else "E_INPUT_SOURCE_STORAGE"
    }

    override fun setHdmiColorRange(mode: Byte): Boolean {
        // setHdmiColorRange maps onto tvmanager's setHdmiRange and returns its result.
        return tvmanager.setHdmiRange(mode)
    }

    override fun getHdmiColorRange(): Byte {
       return tvmanager.hdmiRange
    }

    override fun isHDMI120Hz(): Boolean {
        // Uses the same hdmiInfo.frameRate as getFrameRate. The comparison is strict, so a frame
        // rate of exactly 9500 returns false.
        return tvmanager.hdmiInfo.frameRate>9500 //120帧大于95帧 // 60帧小于95帧
    }
}
