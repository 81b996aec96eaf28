/*
 * Adapts the device-facing display API to the platform DisplayManager held by the base class,
 * mostly by plain delegation. Where the bean types differ, fields are copied into gmpf.rp objects
 * or converted through GmpfTrans. For out-parameter calls, a fresh rp object is allocated, filled
 * by displayManager, then read or copied back to the caller. A few methods turn raw codes into
 * booleans or keep state in system properties through commonManager.
 */
package com.pelraren.gmuiapi.api3

import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.api.DisplayManager
import com.pelraren.gmpf.listener.DisplayListener
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates
import com.pelraren.gmpf.rp.OutputTimingInfo
import com.pelraren.gmuiapi.base.BaseDisplayManager
import com.pelraren.utils.GmpfTrans

class V3DisplayManager : BaseDisplayManager() {

    override fun setKstMode2FourPoint() {
        val coordinates = KeyStoneFullCoordinates()
        // The current keystone is read first, so only kstMode changes and the stored corner
        // coordinates are written back as they were.
        displayManager.getCorrectKeystone(coordinates)
        coordinates.kstMode = 0
        displayManager.correctKeystone(coordinates)
    }

    override fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?) {
        // Each call installs a new wrapper and replaces any earlier one; even a null listener
        // installs a wrapper.
        displayManager.setDisplayListener(object : DisplayListener{
            override fun onDisplayEvent(
                event: Int,
                value: String?
            ): Boolean {
                // With no listener, events are reported as handled (true).
                return listener?.onDisplayEvent(event,value) ?: true
            }
        })
    }

    override fun setDlpLumensMode(mode: Byte) {
        displayManager.setDlpLumensMode(mode)
    }

    override fun getDlpLumensLevel(): Byte? {
        return displayManager.getDlpLumensLevel()
    }

    override fun setProjectorPutMode(enMode: Byte) {
        displayManager.setProjectorPutMode(enMode)
    }

    override fun getProjectorPutMode(): Byte {
        return displayManager.getProjectorPutMode()
    }

    override fun setScreenResolution(zoomValue: ScreenResolution?): Int {
        // A null argument throws NullPointerException here; setDlpLumensComponent_RGB_Level does
        // the same.
        val center = zoomValue!!.center
        val horizontal = zoomValue.horizontal
        val verticality = zoomValue.verticality
        val value = com.pelraren.gmpf.rp.ScreenResolution(center, horizontal, verticality)
        return displayManager.setScreenResolutionEx(value)
    }

    override fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?) {
        val r = stRG!!.R
        val g = stRG.G
        val b = stRG.B
        val c = stRG.C
        val value = com.pelraren.gmpf.rp.DlpLumens(r, g, b, c)
        displayManager.setDlpLumensComponent_RGB_Level(value)
    }

    override fun setDlpLumensLevel(level: Byte) {
        displayManager.setDlpLumensLevel(level)
    }

    override fun correctKeystone(stCoordinates: KeyStoneCoordinates?) {
        displayManager.correctKeystone(GmpfTrans.trans(stCoordinates!!))
    }

    override fun correctKeystone(coordinates: com.pelraren.device.bean.KeyStoneFullCoordinates) {
        displayManager.correctKeystone(GmpfTrans.trans(coordinates))
    }

    override fun is3DTo2DEnabled(): Boolean? {
        return displayManager.is3DTo2DEnabled()
    }

    override fun enable3D(en3DFormat: Int): Boolean? {
        // The Int is narrowed to Byte, so 257 is passed as 1.
        return displayManager.enable3D(en3DFormat.toByte())
    }

    override fun enable3DTo2D(en3DFormat: Byte): Boolean? {
        return displayManager.enable3DTo2D(en3DFormat)
    }

    override fun getCurrent3DFormat(): Byte? {
        return displayManager.getCurrent3DFormat()
    }

    override fun getCurrent3DTo2DFormat(): Byte? {
        return displayManager.getCurrent3DFormat()
    }

    override fun isVideoPlaying(): Boolean? {
        return displayManager.isVideoPlaying()
    }

    override fun isPlayingHDRVideo(): Boolean? {
        return displayManager.isPlayingHDRVideo()
    }

    override fun getScreenOnOff(): Boolean? {
        return displayManager.getScreenOnOff()
    }

    override fun setScreenOnOff(bOnOff: Boolean) {
        displayManager.setScreenOnOff(bOnOff)
    }

    override fun is3DMode(): Boolean? {
        // Format code 1 is the only value treated as not-3D; every other value reports true.
        return displayManager.getCurrent3DFormat() != 1.toByte()
    }

    override fun setIChipReset() {
        // The no-argument reset uses reset type 0.
        displayManager.correctKeystoneReset(0.toByte())
    }

    override fun setIChipReset(type: Byte) {
        displayManager.correctKeystoneReset(type)
    }

    override fun getDlpLumensMode(): Byte? {
        return displayManager.getDlpLumensMode()
    }

    override fun setScreenZoomfactor(mode: Byte) {
        displayManager.setScreenZoomfactor(mode)
    }

    override fun getDlpXPRMode(): Boolean? {
        return displayManager.getDlpXPRMode()
    }

    override fun setDlpXPRMode(mode: String) {
        // Only the string "0" disables XPR; any other string, such as "1" or "2", enables it.
        displayManager.setDlpXPRMode("0" != mode)
    }

    override fun setHumanDetectOnOff(enable: Boolean) {
        displayManager.setHumanDetectOnOff(enable)
    }

    override fun getHumanDetectOnOff(): Boolean? {
        return displayManager.getHumanDetectOnOff()
    }

    override fun setHumanDetectScreenOnOff(enable: Boolean) {
        displayManager.setHumanDetectScreenOnOff(enable)
    }

    override fun getHumanDetectScreenOnOff(): Boolean? {
        return displayManager.getHumanDetectScreenOnOff()
    }

    override fun isHighFrameRateOn(): Boolean {
        var outputInfo = OutputTimingInfo()
        // The platform fills outputInfo in place; high frame rate is reported only when the user
        // timing equals 4.
        displayManager.getOutputTimingInfo(outputInfo)
        return outputInfo.getUserTiming() == 4
    }

    override fun setOutputTiming(mode: Int): Boolean {
        return displayManager.setOutputTiming(mode)
    }

    override fun getOutputTiming(): Int {
        val outputTimingInfo = OutputTimingInfo()
        // The timing is read from the DisplayManager singleton, not the inherited field, and the
        // result is the current timing index.
        DisplayManager.getInstance().getOutputTimingInfo(outputTimingInfo)
        return outputTimingInfo.currentTimingIdx
    }

    override fun setOverLapOnOff(bOnOff: Boolean) {
        displayManager.setOverLapOnOff(bOnOff)
    }

    override fun setGameModeOption(option: Int): Boolean {
        return displayManager.setGameModeOption(option)
    }

    override fun getGameModeOption(): Int? {
        return displayManager.getGameModeOption()
    }

    override fun setALOnOff(isOnOff: Boolean) {
        displayManager.setALOnOff(isOnOff)
    }

    override fun getALOnOff(): Boolean {
        return displayManager.getALOnOff()
    }

    override fun setProtectEye(isProtect: Boolean) {
        // The property is written as "true" or "false" before detection is toggled; getProtectEye
        // reads only this property, not the detection state.
        commonManager.setSystemProperties("persist.sys.humandetect.enable", isProtect.toString())
        displayManager.setHumanDetectOnOff(isProtect)
    }

    override fun getProtectEye(): Boolean {
        // An unset property reads as false.
        return commonManager
            .getSystemPropertiesBoolean(
                "persist.sys.humandetect.enable",
                false
            )
    }

    override fun setSensitivity(isOnOff: Boolean) {
        // On maps to sensitivity 2 and off to 0.
        val sensitivity = if (isOnOff) 2.toByte() else 0.toByte()
        displayManager.setSensitivity(sensitivity)
    }

    override fun getSensitivity(): Boolean {
        // Only a stored 2 reads as on, so any other value, such as 1, reports false.
        return displayManager.getSensitivity().toInt() == 2
    }

    override fun getScreenZoomfactor(): String? {
        return displayManager.getScreenZoomfactor().toString()
    }


    override fun getLowConfigureKeystoneValue(): Int {
        // The single-value keystone travels as a Byte, so setLowConfigureKeyStoneValue(200) sends
        // -56 and this getter would return -56.
        return displayManager.getCorrectKeystone().toInt()
    }

    override fun setLowConfigureKeyStoneValue(value: Int) {
        displayManager.correctKeystone(value.toByte())
    }

    override fun getCorrectKeystone(keyStoneFullCoordinates: com.pelraren.device.bean.KeyStoneFullCoordinates) {
        // The caller's bean is converted, filled by the platform, and then kstMode and each
        // point's x and y are copied back into the caller's own object.
        val fullCoordinates = GmpfTrans.trans(keyStoneFullCoordinates)
        displayManager.getCorrectKeystone(fullCoordinates)
        keyStoneFullCoordinates.kstMode = fullCoordinates.kstMode
        // Both loops are bounded by the rp arrays' sizes, so the caller's coordinate arrays must
        // be at least as large in each dimension.
        for(i in 0 until fullCoordinates.coordinates.size){
            for(j in 0 until fullCoordinates.coordinates[i].size){
                keyStoneFullCoordinates.coordinates[i][j].x = fullCoordinates.coordinates[i][j].x
                keyStoneFullCoordinates.coordinates[i][j].y = fullCoordinates.coordinates[i][j].y
            }
        }
    }

    override fun getCurrentZoomStep(i: Int): Int {
        return displayManager.getCurrentZoomStep(i)
    }

    override fun getAllZoomStep(): ZoomMaxStep? {
        val result = displayManager.getAllZoomStep()
        // A new bean is built from only the zoom-in and zoom-out maximum steps.
        return ZoomMaxStep(result.zoomInMaxStep, result.zoomOutMaxStep)
    }

    override fun checkTrapezoidCoordinate(keyStoneFullCoordinates: com.pelraren.device.bean.KeyStoneFullCoordinates): Boolean {
        return displayManager.checkTrapezoidCoordinate(GmpfTrans.trans(keyStoneFullCoordinates))
    }

    override fun fastTrapezoidCorrect(mode: Int): Boolean {
        return displayManager.fastTrapezoidCorrect(mode)
    }

    override fun setKstAdjustType(mode: Int, effect: Boolean): Boolean {
        return displayManager.setKstAdjustType(mode, effect)
    }

    override fun getKstAdjustType(): Int {
        return displayManager.getKstAdjustType()
    }

    override fun getCorrectKeystonePointOffset(): KeyStoneFullCoordinatesOffset? {
        // An empty rp offset is filled by the platform and then converted to the device bean.
        val keyStoneFullCoordinatesOffset = com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset()
        displayManager.getCorrectKeystonePointOffset(keyStoneFullCoordinatesOffset)
        return GmpfTrans.trans(keyStoneFullCoordinatesOffset)
    }

    override fun isAuthMode(): Boolean {
        // Only an exact "1" from externDisplay counts as auth mode; null or any other string gives
        // false.
        return displayManager.externDisplay("GetHighlightMode", null, null, null) == "1"
    }
}
