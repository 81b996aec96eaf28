package com.pelraren.device

import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * Returns the low-configure keystone value from DisplayManager.
 */
internal object LowConfigureKeystoneValue : () -> Int {

    /**
     * Any exception from DisplayManager.getLowConfigureKeystoneValue reaches the caller uncaught.
     */
    override fun invoke(): Int = DisplayManager.getLowConfigureKeystoneValue()
}
