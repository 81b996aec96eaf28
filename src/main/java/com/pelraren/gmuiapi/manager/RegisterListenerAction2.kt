/*
 * A zero-argument function object that registers every listener in its array with PelrarenManager,
 * in array order, each time it is invoked.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.listener.PelrarenListener

internal class RegisterListenerAction2(private val listeners: Array<PelrarenListener>) : () -> Unit {
    override fun invoke() {
        registerAll()
    }

    private fun registerAll() {
        for (listener in listeners) {
            PelrarenManager.getPelrarenManager().registerListener(listener)
        }
    }
}
