package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/**
 * Returns whether HDR is enabled via GmTvManager.
 */
internal object HdrEnable : () -> Boolean {

    /**
     * Any exception thrown by GmTvManager.getHdrEnable reaches the caller uncaught.
     */
    override fun invoke(): Boolean = GmTvManager.getHdrEnable()
}
