/*
 * Wraps a PelrarenLogListener and relays each onLogCreate call to it, passing type, path and param
 * unchanged.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.listener.PelrarenLogListener

internal class RegisterLogListener(private val listener: PelrarenLogListener) : PelrarenLogListener() {
    override fun onLogCreate(type: Int, path: String, param: String) {
        listener.onLogCreate(type, path, param)
    }
}
