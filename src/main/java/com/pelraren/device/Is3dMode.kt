package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager

/**
 * Returns whether the device is currently in 3D mode.
 *
 * Uses DisplayManager for API >= 300, or checks the 3dTo2d system prop
 * for older APIs. Returns false when the 3D format is 1, true otherwise.
 */
internal object Is3dMode : () -> Boolean {

    override fun invoke(): Boolean {
        val threedFormat: Int
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            // A null format is treated as 1, so an unknown format reports not 3D.
            threedFormat = DisplayManager.getCurrent3DFormat()?.toInt() ?: 1
            if (threedFormat == 1) {
                return false
            }
        } else {
            val mode3dTo2d = GmSystemManager.getProp("pelraren.3dTo2d") ?: "0"
            val format2dTo3d = GmDisplayManager.get2dTo3dFormat()
            val format3dTo2d = GmDisplayManager.get3dTo2dFormat()
            // When the prop is absent or "0", the 2D-to-3D format decides. Any other value uses
            // the 3D-to-2D format.
            threedFormat = if (mode3dTo2d == "0") format2dTo3d else format3dTo2d
            if (threedFormat == 1) {
                return false
            }
        }
        return true
    }
}
