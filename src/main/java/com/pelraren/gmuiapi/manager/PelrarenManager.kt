/*
 * Wraps the platform PelrarenManager singleton so that every call runs inside simpleCatch or
 * catchWithListener, which receive the work as an action or a lambda. Registration copies the
 * vararg listeners into an array for the action. The command methods share one shape, a command
 * plus three string parameters, and return whatever catchWithListener gives back for that call.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenListener

/**
 * Facade over the platform's PelrarenManager: listener registration and its string commands. A
 * failure goes to errorListener where one is given; a command that fails answers null.
 */
object PelrarenManager {
    /**
     * Calls getInstance on every use instead of keeping a reference.
     */
    @JvmStatic
    fun getPelrarenManager(): com.pelraren.api.PelrarenManager = com.pelraren.api.PelrarenManager.getInstance()

    /**
     * Without an error listener, the work goes through simpleCatch with RegisterListenerAction;
     * the overload with a listener uses RegisterListenerAction2 with catchWithListener instead.
     */
    fun registerListener(vararg listeners: PelrarenListener) {
        simpleCatch(RegisterListenerAction(arrayOf(*listeners)))
    }

    fun registerListener(errorListener: IErrorCallBack?, vararg listeners: PelrarenListener) {
        catchWithListener(RegisterListenerAction2(arrayOf(*listeners)), errorListener)
    }

    fun removeListener(type: Int, errorListener: IErrorCallBack?) {
        catchWithListener({ getPelrarenManager().removeListener(type) }, errorListener)
    }

    fun pelrarenCommon(cmd: String?, p1: String?, p2: String?, p3: String?, errorListener: IErrorCallBack? = null) =
        catchWithListener({ getPelrarenManager().pelrarenCommon(cmd, p1, p2, p3) }, errorListener)

    fun pelrarenDlp(cmd: String?, p1: String?, p2: String?, p3: String?, errorListener: IErrorCallBack? = null) =
        catchWithListener({ getPelrarenManager().pelrarenDlp(cmd, p1, p2, p3) }, errorListener)

    fun pelrarenKeystone(cmd: String?, p1: String?, p2: String?, p3: String?, errorListener: IErrorCallBack? = null) =
        catchWithListener({ getPelrarenManager().pelrarenKeystone(cmd, p1, p2, p3) }, errorListener)

    fun pelrarenIchip(cmd: String?, p1: String?, p2: String?, p3: String?, errorListener: IErrorCallBack? = null) =
        catchWithListener({ getPelrarenManager().pelrarenIchip(cmd, p1, p2, p3) }, errorListener)

    fun pelrarenMcu(cmd: String?, p1: String?, p2: String?, p3: String?, errorListener: IErrorCallBack? = null) =
        catchWithListener({ getPelrarenManager().pelrarenMcu(cmd, p1, p2, p3) }, errorListener)

    /** The audio commands answer nothing that callers read. */
    fun pelrarenAudio(cmd: String?, p1: String?, p2: String?, p3: String?, errorListener: IErrorCallBack? = null) {
        catchWithListener({ getPelrarenManager().pelrarenAudio(cmd, p1, p2, p3) }, errorListener)
    }
}
