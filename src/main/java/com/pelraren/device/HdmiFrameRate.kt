package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/**
 * Returns the current HDMI frame rate via GmTvManager.
 */
internal object HdmiFrameRate : () -> Int {

    /**
     * Any exception thrown by GmTvManager.getFrameRate reaches the caller uncaught.
     */
    override fun invoke(): Int = GmTvManager.getFrameRate()
}
