package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * Returns the keystone adjustment type from DisplayManager.
 */
internal object KstAdjustType : () -> Int {

    /**
     * Any exception thrown by DisplayManager.getKstAdjustType reaches the caller uncaught.
     */
    override fun invoke(): Int = DisplayManager.getKstAdjustType()
}
