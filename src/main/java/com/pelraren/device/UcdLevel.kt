package com.pelraren.device

import com.pelraren.gmuiapi.manager.GmTvManager

/**
 * Returns the UCD level from GmTvManager.
 */
internal object UcdLevel : () -> Int {

    /**
     * The argument passed to getUcdLevel is always 0.
     */
    override fun invoke(): Int = GmTvManager.getUcdLevel(0)
}
