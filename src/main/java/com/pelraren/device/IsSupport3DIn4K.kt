package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.system.GmSystemInfo

/**
 * Evaluates whether 3D is supported in 4K resolution.
 *
 * For API >= 300: queries [DisplayManager.is3DFormatSupported].
 * For older APIs: queries PelrarenManager with "isNotSuport3D" key.
 */
internal object IsSupport3DIn4K : () -> Boolean {

    override fun invoke(): Boolean {
        // On older APIs, any answer other than the exact string "true", including null, counts as
        // 3D supported.
        return if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            // A null result from is3DFormatSupported(0) is read as unsupported.
            DisplayManager.is3DFormatSupported(0) ?: false
        } else {
            "true" != PelrarenManager.pelrarenCommon("isNotSuport3D", "", "", "")
        }
    }
}
