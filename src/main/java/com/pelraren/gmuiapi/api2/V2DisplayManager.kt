/*
 * Turns display requests into string commands sent through pelrarenManager's pelrarenDlp,
 * pelrarenKeystone and pelrarenIchip calls, and reads state back from commonManager environment
 * values, a system property and dimenManager. The requests cover 3D format, LED brightness,
 * projection mode, zoom, XPR, the proximity sensor and keystone correction. Keystone work goes
 * down one of two paths, picked by a feature flag that is cached on first use. One path sends
 * corners to pelrarenKeystone as distances from the screen edges. The other sends them to
 * pelrarenIchip as offsets measured from the screen size, so right and bottom values come out
 * negative. The display listener is registered once and kept in a volatile field so the callback
 * sees the latest target.
 */
package com.pelraren.gmuiapi.api2

import android.util.Log
import android.view.KeyEvent
import com.pelraren.api.PelrarenCommonManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.base.BaseDisplayManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.GmConfigUtils
import com.pelraren.utils.GmFeatureSupportUtils

/**
 * Keystone coordinates use coordinates[row][col]: [0][0] is top-left, [0][1] top-right, [1][0]
 * bottom-left and [1][1] bottom-right. Packed arrays follow the order tl x,y, tr x,y, bl x,y, br
 * x,y.
 */
class V2DisplayManager: BaseDisplayManager() {
    /**
     * These focus indices 0 to 3 are the values checkKeyStoneVal compares its focusPoint argument
     * against.
     */
    val KST_VIEW_TOP_LEFT_POINT = 0           // 梯形校正菜单左上角点
    val KST_VIEW_TOP_RIGHT_POINT = 1          //梯形校正菜单右上角点
    val KST_VIEW_BOTTOM_RIGHT_POINT = 2       //梯形校正菜单右下角点
    val KST_VIEW_BOTTOM_LEFT_POINT = 3        //梯形校正菜单左下角点
    /**
     * wmax and hmax are limits that checkKeyStoneVal applies to the sum of two corners' absolute
     * offsets, not to a single corner.
     */
    private val  wmax: Int = 212             //梯形校正菜单x方向校正范围
    private val  hmax: Int = 119               //梯形校正菜单y方向校正范围
    /**
     * Null means the feature has not been queried yet. isSupportTrapezoid fills this on first use.
     * Setting it back to null from outside forces the next call to query again.
     */
    var isSupportTrapezoidFlag: Boolean? = null

    override fun is3DTo2DEnabled(): Boolean? {
        return dimenManager.is3Dto2D()
    }

    /**
     * The incoming format code is translated through mNewToOld3DMap. When the map has no entry,
     * the raw code is passed to dimenManager unchanged.
     */
    override fun enable3D(en3DFormat: Int): Boolean? {
        val value2D1D = GmConfigUtils.mNewToOld3DMap[en3DFormat.toByte()]

        return dimenManager.set3dDisplayFormat(value2D1D?.toInt() ?: en3DFormat)
    }

    override fun enable3DTo2D(en3DFormat: Byte): Boolean? {
        val value2D1D = GmConfigUtils.mNewToOld3DMap[en3DFormat]
        return dimenManager.set3DTo2D(value2D1D?.toInt() ?: en3DFormat.toInt())
    }

    /**
     * Reverse translation of the current type through mOldToNew3DMap. It yields null when the
     * current type has no mapped entry.
     */
    override fun getCurrent3DFormat(): Byte? {
        return GmConfigUtils.mOldToNew3DMap[dimenManager.current3dType]
    }

    override fun getCurrent3DTo2DFormat(): Byte? {
        return GmConfigUtils.mOldToNew3DMap[dimenManager.get3DTo2DDisplayMode()]
    }

    override fun isVideoPlaying(): Boolean? {
        return playManager.isVideoPlaying
    }

    override fun isPlayingHDRVideo(): Boolean? {
        // True only when the HdrNot3D query answers exactly "true". Any other reply, including an
        // empty one, gives false.
        return "true"== pelrarenManager.pelrarenCommon("HdrNot3D","","","")
    }

    /**
     * Volatile so that the notify callback, which may run on another thread, reads the most
     * recently set listener.
     */
    @Volatile
    private var displayListener: GmDisplayManager.GmDisplayListener? = null
    private var displayListenerRegistered = false

    override fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?) {
        // Only the first call registers a listener; later calls replace the target. While the
        // target is null, events are dropped.
        displayListener = listener
        if (displayListenerRegistered) {
            return
        }
        pelrarenManager.registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_DLP) {
            override fun onCommonNotify(key: Int, value: String?) {
                displayListener?.onDisplayEvent(key, value)
            }
        })
        displayListenerRegistered = true
    }

    override fun getScreenOnOff(): Boolean? {
        return projectorManager.isLedOn
    }

    override fun setScreenOnOff(bOnOff: Boolean) {
        projectorManager.setLedOn(bOnOff)
    }
    /**
     * Example: with the property at 1 and a 3D-to-2D mode of 0, the method returns false even if
     * current3dType is non-zero.
     */
    override fun is3DMode(): Boolean? {
        // A non-zero pelraren.3dTo2d property selects the 3D-to-2D mode value. Either way, 3D means
        // the selected value is non-zero.
        val is3dTo2d = commonManager.getSystemPropertiesInt(
                "pelraren.3dTo2d",
                0
            )
        val current3dType = dimenManager.current3dType
        val displayMode3DTo2D = dimenManager.get3DTo2DDisplayMode()
        return (if (is3dTo2d != 0) displayMode3DTo2D else current3dType) != 0
    }

    /**
     * Only the ichip path needs a command here: it sends offset_md_0 = "0". On trapezoid-capable
     * devices the call does nothing.
     */
    override fun setKstMode2FourPoint() {
        val isSupportTrapezoid = isSupportTrapezoid()
        if (!isSupportTrapezoid) {
            pelrarenManager.pelrarenIchip("offset_md_0","0","","")
        }
    }

    private val dlpLumensMode: ArrayList<String> by lazy { ArrayList<String>() }
    /**
     * The mode byte is used directly as an index into dlpLumensMode, and the string at that index
     * is sent as the LED mode. A negative or out-of-range byte throws IndexOutOfBoundsException.
     */
    override fun setDlpLumensMode(mode: Byte) {
        pelrarenManager.pelrarenDlp("PelrarenLedMode",dlpLumensMode[mode.toInt()],"","")
    }

    override fun getDlpLumensLevel(): Byte? {
        // The led_mod_diy value is parsed with String.toByte. A non-numeric value, or one outside
        // -128..127, throws NumberFormatException.
        val environment = commonManager.getEnvironment("led_mod_diy")
        return environment.toByte()
    }

    private val projectorPutMode: ArrayList<String> by lazy { ArrayList<String>() }
    private val softKeyStone: ArrayList<String> by lazy { ArrayList<String>() }
    override fun setProjectorPutMode(enMode: Byte) {
        pelrarenManager.pelrarenDlp("PelrarenProjectMode",projectorPutMode[enMode.toInt()],"","")
    }

    /**
     * Reads shape_type as an Int, uses it as an index into projectorPutMode, and converts the
     * string at that index to a Byte. The element itself must therefore be numeric.
     */
    override fun getProjectorPutMode(): Byte {
        return projectorPutMode[PelrarenCommonManager.getInstance().getEnvironment("shape_type").toInt()].toByte()
    }

    /**
     * Always returns 1. On stepless-zoom devices a null argument throws at zoomValue!!. Otherwise
     * a null argument sends "1", because null never equals 0.
     */
    override fun setScreenResolution(zoomValue: ScreenResolution?): Int {
        if (GmFeatureSupportUtils.isFeatureSupport("stepless_zooming",false)) {// 无级变焦支持
            pelrarenManager.pelrarenDlp("PelrarenZoomCenter",zoomValue!!.center.toString(),"","")
            pelrarenManager.pelrarenDlp("PelrarenZoomVer",zoomValue.verticality.toString(),"","")
            pelrarenManager.pelrarenDlp("PelrarenZoomHor",zoomValue.horizontal.toString(),"","")
        }else {
            pelrarenManager.pelrarenKeystone("zoom",if(zoomValue?.center?.toInt() == 0) "0" else "1","","")
        }
        return 1
    }

    override fun setDlpLumensComponent_RGB_Level(stRG: DlpLumens?) {
        // The three channels go out as separate commands in R, G, B order. A null argument throws
        // before any command is sent.
        pelrarenManager.pelrarenDlp("PelrarenCustomR",stRG!!.R.toString(),"","")
        pelrarenManager.pelrarenDlp("PelrarenCustomG",stRG.G.toString(),"","")
        pelrarenManager.pelrarenDlp("PelrarenCustomB",stRG.B.toString(),"","")
    }

    override fun setDlpLumensLevel(level: Byte) {
        // The LED mode is switched to entry 6 of dlpLumensMode before the level is sent, so the
        // level is applied under that mode.
        pelrarenManager.pelrarenDlp("PelrarenLedMode",dlpLumensMode[6],"","")
        pelrarenManager.pelrarenDlp("PelrarenLedLevel",level.toString(),"","")
    }
    /**
     * Asks GmFeatureSupportUtils at most once while the flag stays non-null. The feature default
     * of false makes the ichip path the fallback.
     */
    private fun isSupportTrapezoid():Boolean {
        if (isSupportTrapezoidFlag == null) {
            isSupportTrapezoidFlag = GmFeatureSupportUtils.isFeatureSupport("isSupportTrapezoid", false)
        }

        return isSupportTrapezoidFlag ?: false
    }
    /**
     * Corner values are sent exactly as given, with no conversion against the screen size. This
     * differs from the KeyStoneFullCoordinates overload below, which converts first.
     */
    override fun correctKeystone(stCoordinates: KeyStoneCoordinates?) {
        val isSupportTrapezoid = isSupportTrapezoid()
        if (isSupportTrapezoid) {
            pelrarenManager.pelrarenKeystone(softKeyStone[0], stCoordinates!!.leftTopX.toString(), stCoordinates.leftTopY.toString(),"")
            pelrarenManager.pelrarenKeystone(softKeyStone[1], stCoordinates.rightTopX.toString(), stCoordinates.rightTopY.toString(),"")
            pelrarenManager.pelrarenKeystone(softKeyStone[2], stCoordinates.leftBottomX.toString(), stCoordinates.leftBottomY.toString(),"")
            pelrarenManager.pelrarenKeystone(softKeyStone[3], stCoordinates.rightBottomX.toString(), stCoordinates.rightBottomY.toString(),"")
        } else {
            pelrarenManager.pelrarenIchip("offset_tl_x", stCoordinates!!.leftTopX.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tl_y", stCoordinates.leftTopY.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tr_x", stCoordinates.rightTopX.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tr_y", stCoordinates.rightTopY.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_bl_x", stCoordinates.leftBottomX.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_bl_y", stCoordinates.leftBottomY.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_br_x", stCoordinates.rightBottomX.toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_br_y", stCoordinates.rightBottomY.toString(), "", "")
        }
    }

    /**
     * Screen-space corners are converted before sending. On the trapezoid path, right and bottom
     * values become distances from the far edge. On the ichip path they become offsets relative to
     * the width and height.
     */
    override fun correctKeystone(coordinates: KeyStoneFullCoordinates) {
        val isSupportTrapezoid = isSupportTrapezoid()
        if (isSupportTrapezoid) {
            val shortArray = keyStoneFullCoordinates2ShortArray(coordinates)
            pelrarenManager.pelrarenKeystone(softKeyStone[0], shortArray[0].toString(), shortArray[1].toString(),"")
            pelrarenManager.pelrarenKeystone(softKeyStone[1], shortArray[2].toString(), shortArray[3].toString(),"")
            pelrarenManager.pelrarenKeystone(softKeyStone[2], shortArray[4].toString(), shortArray[5].toString(),"")
            pelrarenManager.pelrarenKeystone(softKeyStone[3], shortArray[6].toString(), shortArray[7].toString(),"")
        } else {
            val shortArray = keyStoneFullCoordinates2ShortArrayForHw(coordinates)
            pelrarenManager.pelrarenIchip("offset_tl_x", shortArray[0].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tl_y", shortArray[1].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tr_x", shortArray[2].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tr_y", shortArray[3].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_bl_x", shortArray[4].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_bl_y", shortArray[5].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_br_x", shortArray[6].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_br_y", shortArray[7].toString(), "", "")
        }
    }



    override fun setIChipReset() {
        val isSupportTrapezoid = isSupportTrapezoid()
        if (isSupportTrapezoid) {
            pelrarenManager.pelrarenKeystone("TrapezoidReset", "", "", "")
        } else {
            pelrarenManager.pelrarenIchip("kst_reset", "" + 0, "", "")
        }
    }

    /**
     * The type argument is not read; the reset is the same as the no-argument version.
     */
    override fun setIChipReset(type: Byte) {
        val isSupportTrapezoid = isSupportTrapezoid()
        if (isSupportTrapezoid) {
            pelrarenManager.pelrarenKeystone("TrapezoidReset", "", "", "")
        } else {
            pelrarenManager.pelrarenIchip("kst_reset", "" + 0, "", "")
        }
    }

    /**
     * Because the loop overwrites index on every match, a match at position 0 and no match at all
     * both return 0.
     */
    override fun getDlpLumensMode(): Byte? {
        val environment = commonManager.getEnvironment("led_mod_int")
        // 取最后一个匹配项的下标，无匹配时为0
        var index = 0
        for (i in 0 until dlpLumensMode.size) {
            if (dlpLumensMode[i] == environment) {
                index = i
            }
        }
        return index.toByte()
    }

    override fun setScreenZoomfactor(mode: Byte) {
        pelrarenManager.pelrarenDlp("PelrarenZoomRatio",mode.toString(),"","")
        // The value is also stored in zoom_factor so that getScreenZoomfactor can return it; that
        // getter falls back to "0" when nothing is stored.
        commonManager.setEnvironment("zoom_factor",mode.toString())
    }

    override fun getDlpXPRMode(): Boolean? {
        // A missing (empty) XprMode value counts as enabled. Any stored value other than "0" also
        // counts as enabled.
        return when (val dlpXPRMode = commonManager.getEnvironment("XprMode")) {
            "" -> {
                true
            }
            else -> {
                dlpXPRMode != "0"
            }
        }
    }

    /**
     * The human-detect, eye-protect, AL, overlap, output timing, game mode, high frame rate, auth
     * and adjust-type members below return fixed values or do nothing. No command is sent for
     * them.
     */
    override fun getHumanDetectOnOff() = false
    override fun setHumanDetectOnOff(onOff: Boolean) {
    }

    override fun getHumanDetectScreenOnOff() = false
    override fun setHumanDetectScreenOnOff(onOff: Boolean) {

    }

    override fun setDlpXPRMode(mode: String) {
        pelrarenManager.pelrarenDlp("XgimiXPR4KMode",mode,"","")
    }

    override fun setSensitivity(isOnOff: Boolean) {
        // Written through the DLP command but read back from the ProximitySensor environment
        // value, and only "1" reads as on.
        pelrarenManager.pelrarenDlp("ProximitySensor",if(isOnOff) "1" else "0","","")
    }

    override fun getSensitivity(): Boolean {
        return "1" == commonManager.getEnvironment("ProximitySensor")
    }

    override fun getScreenZoomfactor(): String{
        return commonManager.getEnvironment("zoom_factor", "0")
    }

    override fun getLowConfigureKeystoneValue(): Int {
        // A non-numeric u8TRecitfy value throws NumberFormatException.
        return commonManager.getEnvironment("u8TRecitfy").toInt()
    }

    override fun setLowConfigureKeyStoneValue(value: Int) {
        pelrarenManager.pelrarenDlp("PelrarenKeystone",value.toString(),"","")
    }

    /**
     * Fills the caller's object in place; nothing is returned. This is the inverse of the
     * conversions used when sending corners.
     */
    override fun getCorrectKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        val resource = AIDLConnectHelper.mContext.resources
        val screenWidth = resource.displayMetrics.widthPixels.toShort()
        val screenHeight = resource.displayMetrics.heightPixels.toShort()

        val isSupportTrapezoid = isSupportTrapezoid()

        if (isSupportTrapezoid) {
            // Each get*offset reply is read as "x,y". A reply without a comma throws
            // IndexOutOfBoundsException when index 1 is read.
            var offset = pelrarenManager.pelrarenKeystone("getLToffset", "", "", "")
            var offset_array = offset.split(",")
            keyStoneFullCoordinates.coordinates[0][0].x = offset_array[0].toShort()
            keyStoneFullCoordinates.coordinates[0][0].y = offset_array[1].toShort()

            offset = pelrarenManager.pelrarenKeystone("getRToffset", "", "", "")
            offset_array = offset.split(",")
            // Turns distance-from-edge back into a screen x. Example with width 1920: an offset of
            // 19 gives 1919 - 19 = 1900.
            keyStoneFullCoordinates.coordinates[0][1].x = (screenWidth - 1 - (offset_array[0].toShort())).toShort()
            keyStoneFullCoordinates.coordinates[0][1].y = offset_array[1].toShort()

            offset = pelrarenManager.pelrarenKeystone("getLBoffset", "", "", "")
            offset_array = offset.split(",")
            keyStoneFullCoordinates.coordinates[1][0].x = offset_array[0].toShort()
            keyStoneFullCoordinates.coordinates[1][0].y = (screenHeight - 1 - (offset_array[1].toShort())).toShort()
            offset = pelrarenManager.pelrarenKeystone("getRBoffset", "", "", "")
            offset_array = offset.split(",")
            keyStoneFullCoordinates.coordinates[1][1].x = (screenWidth - 1 - (offset_array[0].toShort())).toShort()
            keyStoneFullCoordinates.coordinates[1][1].y = (screenHeight - 1 - (offset_array[1].toShort())).toShort()
        } else {
            // If kst_ofs yields null, a second lookup is tried under the key name loadOfsFromEnv.
            // Only the first eight of the ten parsed values are used.
            var ofs = loadOfsFromEnv("kst_ofs")
            if (ofs == null) {
                ofs = loadOfsFromEnv("loadOfsFromEnv")
            }

            keyStoneFullCoordinates.coordinates[0][0].x = ofs!![0 ].toShort()
            keyStoneFullCoordinates.coordinates[0][0].y = ofs[1].toShort()
            // Ichip offsets for right and bottom are relative to the screen size. Example with
            // width 1920: ofs[2] = -20 gives x = 1900.
            keyStoneFullCoordinates.coordinates[0][1].x = (screenWidth + ofs[2]).toShort()
            keyStoneFullCoordinates.coordinates[0][1].y = ofs[3].toShort()
            keyStoneFullCoordinates.coordinates[1][0].x = ofs[4].toShort()
            keyStoneFullCoordinates.coordinates[1][0].y = (screenHeight + ofs[5]).toShort()
            keyStoneFullCoordinates.coordinates[1][1].x = (screenWidth + ofs[6]).toShort()
            keyStoneFullCoordinates.coordinates[1][1].y = (screenHeight + ofs[7]).toShort()
        }
    }

    /**
     * The argument i is not used. The reply is parsed as an Int, so a non-numeric reply throws
     * NumberFormatException.
     */
    override fun getCurrentZoomStep(i: Int): Int {
        return pelrarenManager.pelrarenKeystone("getCurZoomStep", "", "", "").toInt()
    }

    override fun getAllZoomStep(): ZoomMaxStep {
        // The reply is expected as "x:y". For example, "10:8" gives ZoomMaxStep(10, 8). A reply
        // without a colon throws IndexOutOfBoundsException.
        val allZoomStep = pelrarenManager.pelrarenKeystone("getAllZoomStep", "", "", "")
        val transferXStep = allZoomStep.split(":")[0].toInt()
        val transferYStep = allZoomStep.split(":")[1].toInt()
        return ZoomMaxStep(transferXStep, transferYStep)
    }

    /**
     * Sends the eight converted values as one comma-joined string to whichever path is active.
     * Only an exact reply of "1" counts as valid.
     */
    override fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates): Boolean {
        val isSupportTrapezoid = isSupportTrapezoid()
        var result: String
        if (isSupportTrapezoid) {
            val arr = keyStoneFullCoordinates2ShortArray(keyStoneFullCoordinates)
            result = pelrarenManager.pelrarenKeystone(
                "checkTrapezoidCoordinate",
                arr[0].toString() + "," + arr[1].toString() + "," + arr[2].toString() + "," + arr[3].toString() + "," + arr[4].toString() + "," + arr[5].toString() + "," + arr[6].toString() + "," + arr[7].toString(), "", ""
            )
        } else {
            val arr = keyStoneFullCoordinates2ShortArrayForHw(keyStoneFullCoordinates)
            result = pelrarenManager.pelrarenIchip(
                "checkTrapezoidCoordinate",
                arr[0].toString() + "," + arr[1].toString() + "," + arr[2].toString() + "," + arr[3].toString() + "," + arr[4].toString() + "," + arr[5].toString() + "," + arr[6].toString() + "," + arr[7].toString(), "", ""
            )
        }

        return result == "1"
    }

    override fun fastTrapezoidCorrect(mode: Int): Boolean {
        return false
    }

    /**
     * A panel_size reply of "1920x1080" sets hsRes = 1920 and vsRes = 1080. Any reply that does
     * not split into exactly two parts leaves the fields at their defaults.
     */
    override fun getCorrectKeystonePointOffset(): KeyStoneFullCoordinatesOffset {
        val offset = KeyStoneFullCoordinatesOffset()
        val panelSize = pelrarenManager.pelrarenIchip("panel_size", "", "", "")
        val panelSizes = panelSize.split("x")
        if (panelSizes.size == 2) {
            offset.hsRes = panelSizes[0].toShort()
            offset.vsRes = panelSizes[1].toShort()
        }
        return offset
    }

    override fun setKstAdjustType(mode: Int, effect: Boolean): Boolean {
        return false
    }

    override fun getKstAdjustType(): Int{
        return 0
    }

    override fun setProtectEye(isProtect: Boolean) {
    }

    override fun getProtectEye() =false

    override fun setALOnOff(isOnOff: Boolean) {

    }

    override fun getALOnOff() = false
    override fun setOverLapOnOff(bOnOff: Boolean) {

    }

    override fun getOutputTiming(): Int {
        return 0
    }

    override fun setOutputTiming(mode: Int): Boolean {
        return false
    }


    override fun setGameModeOption(option: Int): Boolean {
        return false
    }

    override fun getGameModeOption(): Int? {
        return null
    }

    override fun isHighFrameRateOn(): Boolean {
        return false
    }

    // 是否是授权模式
    override fun isAuthMode(): Boolean {
        return false
    }

    /**
     * Screen-space to edge-distance conversion for the trapezoid path. Example with width 1920:
     * top-right x = 1900 becomes 1919 - 1900 = 19, and getCorrectKeystone's reverse formula gives
     * 1900 again. toShort truncates silently for results outside the Short range.
     */
    private fun keyStoneFullCoordinates2ShortArray(keyStoneFullCoordinates: KeyStoneFullCoordinates): ShortArray {
        val resource = AIDLConnectHelper.mContext.resources
        val screenWidth = resource.displayMetrics.widthPixels.toShort()
        val screenHeight = resource.displayMetrics.heightPixels.toShort()

        // 梯形矫正坐标转换公式如下
        return shortArrayOf(keyStoneFullCoordinates.coordinates[0][0].x,
            keyStoneFullCoordinates.coordinates[0][0].y,
            (screenWidth - 1 - (keyStoneFullCoordinates.coordinates[0][1].x)).toShort(),
            keyStoneFullCoordinates.coordinates[0][1].y,
            keyStoneFullCoordinates.coordinates[1][0].x,
            (screenHeight - 1 - (keyStoneFullCoordinates.coordinates[1][0].y)).toShort(),
            (screenWidth - 1 - (keyStoneFullCoordinates.coordinates[1][1].x)).toShort(),
            (screenHeight - 1 - (keyStoneFullCoordinates.coordinates[1][1].y)).toShort())
    }

    /**
     * Ichip conversion: right and bottom coordinates are measured from the full width and height,
     * not width - 1. Example: top-right x = 1900 on width 1920 becomes -20, and getCorrectKeystone
     * adds 1920 back to get 1900.
     */
    private fun keyStoneFullCoordinates2ShortArrayForHw(keyStoneFullCoordinates: KeyStoneFullCoordinates): ShortArray {
        val resource = AIDLConnectHelper.mContext.resources
        val screenWidth = resource.displayMetrics.widthPixels.toShort()
        val screenHeight = resource.displayMetrics.heightPixels.toShort()

        // 梯形矫正坐标转换公式如下
        return shortArrayOf(keyStoneFullCoordinates.coordinates[0][0].x,
            keyStoneFullCoordinates.coordinates[0][0].y,
            (keyStoneFullCoordinates.coordinates[0][1].x - (screenWidth)).toShort(),
            keyStoneFullCoordinates.coordinates[0][1].y,
            keyStoneFullCoordinates.coordinates[1][0].x,
            (keyStoneFullCoordinates.coordinates[1][0].y - (screenHeight)).toShort(),
            (keyStoneFullCoordinates.coordinates[1][1].x - (screenWidth)).toShort(),
            (keyStoneFullCoordinates.coordinates[1][1].y - (screenHeight)).toShort())
    }

    /**
     * Returns ten zeros when the value is empty or "0", and null when it does not split into
     * exactly 11 comma parts. A non-numeric part throws NumberFormatException.
     */
    private fun loadOfsFromEnv(env_name: String): IntArray? {
        val value = IntArray(10)
        val kst_origin_offset = commonManager.getEnvironment(env_name)
        Log.e("kstData",kst_origin_offset)
        if ("" == kst_origin_offset || "0" == kst_origin_offset) {                                                  // env is empty
            for (i in 0..9) {
                value[i] = 0
            }
            return value
        }
        val items_origin_kst = kst_origin_offset.split(",")
        if (11 != items_origin_kst.size) {
            // obtain data from env error
            for (i in 0..9) {
                value[i] = 0
            }
            return null
        } else {
            // Part 0 is skipped because ++j is evaluated before indexing. Example:
            // "a,1,2,3,4,5,6,7,8,9,10" gives [1, 2, …, 10].
            var j = 0
            var i = 0
            while (i < 10) {
                value[i] = items_origin_kst[++j].toInt()
                ++i
            }
        }
        return value
    }

    /**
     * Returns the ichip offset key that the given D-pad key should adjust for the focused corner,
     * or "" when that move would go past a limit. Unknown key codes or focus points fall through
     * and return the initial "offset_tl_y".
     */
    fun checkKeyStoneVal(keyCode:Int,focusPoint:Int,tl_x:Int,tl_y:Int,tr_x:Int,tr_y:Int,br_x:Int,br_y:Int,bl_x:Int,bl_y:Int): String {
        var value = "offset_tl_y"
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (tl_y < 0){
                            return ""
                        }
                        value = "offset_tl_y"
                    }
                    KST_VIEW_TOP_RIGHT_POINT -> {
                        if (tr_y < 0){
                            return ""
                        }
                        value = "offset_tr_y"
                    }
                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        // Moving bottom-right up is blocked once the right edge's combined
                        // vertical offsets exceed hmax. Example: tr_y = -60 and br_y = -70 give
                        // 130 > 119, so "" is returned.
                        if (Math.abs(tr_y) + Math.abs(br_y) > hmax){
                            return ""
                        }
                        value = "offset_br_y"
                    }
                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (Math.abs(tl_y) + Math.abs(bl_y) > hmax){
                            return ""
                        }
                        value = "offset_bl_y"
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        // Unlike the other checks, tl_y is used here without Math.abs, so a
                        // negative tl_y reduces the sum.
                        if (Math.abs(bl_y) + tl_y > hmax){
                            return ""
                        }
                        value = "offset_tl_y"
                    }
                    KST_VIEW_TOP_RIGHT_POINT -> {
                        if (Math.abs(tr_y) + Math.abs(br_y) > hmax){
                            return ""
                        }
                        value = "offset_tr_y"
                    }
                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        // Bottom corners cannot move down once their y offset is positive. The top
                        // corners have the mirror rule for up when their y is negative.
                        if (br_y > 0){
                            return ""
                        }
                        value = "offset_br_y"
                    }
                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (bl_y > 0){
                            return ""
                        }
                        value = "offset_bl_y"
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (tl_x < 0){
                            return ""
                        }
                        value = "offset_tl_x"
                    }
                    KST_VIEW_TOP_RIGHT_POINT -> {
                        // Horizontal moves of the right corners are limited by the sum of absolute
                        // x offsets on the same row, compared against wmax.
                        if (Math.abs(tl_x) + Math.abs(tr_x) > wmax){
                            return ""
                        }
                        value = "offset_tr_x"
                    }
                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        if (Math.abs(bl_x) + Math.abs(br_x) > wmax){
                            return ""
                        }
                        value = "offset_br_x"
                    }
                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (bl_x < 0){
                            return ""
                        }
                        value = "offset_bl_x"
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (Math.abs(tl_x) + Math.abs(tr_x) > wmax){
                            return ""
                        }
                        value = "offset_tl_x"
                    }
                    KST_VIEW_TOP_RIGHT_POINT -> {
                        // Right corners stop moving right once their x offset is positive. Left
                        // corners stop moving left once their x is negative.
                        if (tr_x > 0){
                            return ""
                        }
                        value = "offset_tr_x"
                    }
                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        if (br_x > 0){
                            return ""
                        }
                        value = "offset_br_x"
                    }
                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (Math.abs(bl_x) + Math.abs(br_x) > wmax){
                            return ""
                        }
                        value = "offset_bl_x"
                    }
                }
            }
        }
        return value
    }

}
