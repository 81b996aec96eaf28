package com.pelraren.gmuiapi.api2

import com.pelraren.device.GmDisplayManager
import com.pelraren.listener.PelrarenListener

/**
 * Hands the platform's focus notifications of [type] to a GMProjectorFocusListener.
 */
class PelrarenProjectorFocusListener(
    private val listener: GmDisplayManager.GMProjectorFocusListener,
    type: Int
) : PelrarenListener(type) {
    override fun onCommonNotify(code: Int, name: String?) {
        listener.onProjectorFocusEvent(code, name)
    }
}
