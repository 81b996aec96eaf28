package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/**
 * Returns the current HDMI color range via GmTvManager.
 */
internal object HdmiColorRange : () -> Byte {

    /**
     * Any exception thrown by GmTvManager.getHdmiColorRange reaches the caller uncaught.
     */
    override fun invoke(): Byte = GmTvManager.getHdmiColorRange()
}
