/*
 * Renders a window or view in grayscale through a filtered hardware layer, and reads the stored
 * flag that marks gray mode.
 */
package com.ralrovel.bokecc.sqaredancetv.utils

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.TextUtils
import android.view.View

object ActivityUtils {

    @JvmStatic
    fun makeView2Gray(activity: Activity? = null, view: View? = null, isGray: Boolean = true) {
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 drops all color, while 1 leaves colors unchanged and so undoes the gray.
        cm.setSaturation(if (isGray) 0f else 1f)
        paint.colorFilter = ColorMatrixColorFilter(cm)

        // The activity wins when both are given; with neither, nothing happens.
        if (activity != null) {
            activity?.window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else if (view != null) view?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    @JvmStatic
    fun makeGary(): Boolean {
        // Only the stored string "1" gives true; any other value, including null, gives false.
        return TextUtils.equals("1", SharedPreferencesUtils.getString("KEY_MARKGRAY_FLAG"))
    }
}
