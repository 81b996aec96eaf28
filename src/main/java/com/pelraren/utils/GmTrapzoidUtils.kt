/*
 * Decides whether the projected picture currently carries a keystone correction. From API version
 * 300 it gets four corner coordinates and reports a correction unless every corner sits on the
 * matching edge of the full frame; the frame size comes from display metrics for soft keystone or
 * from output timing otherwise, and on tl1 with soft keystone a system property decides instead.
 * Below 300, listed product names and the "mainz" platform compare four corner offsets with "0,0".
 * Any other device returns false.
 */
package com.pelraren.utils

import android.content.Context
import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.gmpf.api.DisplayManager as GmpfDisplayManager
import com.pelraren.gmpf.rp.OutputTimingInfo
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager

object GmTrapzoidUtils {


    /**
     * 是否进行过梯形校正
     * */
    fun isTrapzoid(context: Context): Boolean {
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            val keystone: KeyStoneFullCoordinates = GmpfTrans.trans(com.pelraren.gmpf.rp.KeyStoneFullCoordinates())
            // The coordinates below are read only after this call has been given the keystone
            // object.
            DisplayManager.getCorrectKeystone(keystone)
            // LUP/RUP/LDN/RDN 四个点的坐标
            val coordinates = GmpfTrans.trans(keystone).coordinates

            val mLUP = coordinates[0][0] // 左上（UP）
            val mRUP = coordinates[0][1] // 右上（UP）
            val mLDN = coordinates[1][0] // 左下（DN）
            val mRDN = coordinates[1][1] // 右下（DN）
            if (GmDisplayManager.isSoftKeyStone()) {
                if (GmDeviceInfo.getPlatform() == "tl1") {
                    // On tl1 the corner check is skipped: an empty or "0" property means
                    // uncorrected, any other value, such as "1", means corrected.
                    val keystoneProp = GmSystemManager.getProp("persist.vendor.hwc.keystone", "")
                    return !keystoneProp.isNullOrEmpty() && "0" != keystoneProp
                }
                val screenPix = context.resources.displayMetrics
                // Worked example at 1920x1080: corners (0,0), (1919,0), (0,1079) and (1919,1079)
                // satisfy every test, so the result is false; moving the top-left corner to (10,0)
                // gives true. Left and top edges use toInt, so 0.7 truncates to 0 and still counts
                // as the edge.
                return !(mLUP.x.toInt() == 0 && mLUP.y.toInt() == 0 &&        //左上(UP)-左上(Image)
                        mRUP.x >= screenPix.widthPixels - 1 && mRUP.y.toInt() == 0 &&    //右上(UP)-右上(Image)
                        mLDN.x.toInt() == 0 && mLDN.y >= screenPix.heightPixels - 1 &&   //左下(DN)-左下(Image)
                        mRDN.x >= screenPix.widthPixels - 1 && mRDN.y >= screenPix.heightPixels - 1)
            } else {
                // Without soft keystone, the frame size comes from the output timing rather than
                // the app's display metrics.
                val info = OutputTimingInfo()
                GmpfDisplayManager.getInstance().getOutputTimingInfo(info)
                val displayWidth =
                    info.displayWidth
                val displayHeight =
                    info.displayHeight
                return !(mLUP.x.toInt() == 0 && mLUP.y.toInt() == 0 &&        //左上(UP)-左上(Image)
                        mRUP.x >= displayWidth - 1 && mRUP.y.toInt() == 0 &&    //右上(UP)-右上(Image)
                        mLDN.x.toInt() == 0 && mLDN.y >= displayHeight - 1 &&   //左下(DN)-左下(Image)
                        mRDN.x >= displayWidth - 1 && mRDN.y >= displayHeight - 1)
            }
        } else if ((GmSystemInfo.mProductName == "synsepalum_R" || GmSystemInfo.mProductName == "synsepalum_z6_tx" ||
                        GmSystemInfo.mProductName == "synsepalum_Z4X" || GmSystemInfo.mProductName == "synsepalum_Z4P"
                        || GmDeviceInfo.mPlatform == "mainz")) {
            val ltOffset = PelrarenManager.pelrarenKeystone("getLToffset", "", "", "")
            val rtOffset = PelrarenManager.pelrarenKeystone("getRToffset", "", "", "")
            val lbOffset = PelrarenManager.pelrarenKeystone("getLBoffset", "", "", "")
            val rbOffset = PelrarenManager.pelrarenKeystone("getRBoffset", "", "", "")
            // A single offset other than "0,0" is enough to report a correction; a null result
            // also compares unequal and counts as corrected.
            return "0,0" != lbOffset ||
                    "0,0" != ltOffset ||
                    "0,0" != rtOffset ||
                    "0,0" != rbOffset
        }
        // Devices below API 300 that are neither a listed product nor the "mainz" platform are
        // always reported as uncorrected.
        return false
    }

}
