/*
 * Connects to the platform AIDL service by passing the library's init a wrapper listener that
 * forwards each connect and disconnect callback to the caller's IConnectListener.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import com.pelraren.gmuiapi.IConnectListener

object PelrarenAidlServiceManager {
    /**
     * Default listener that ignores both callbacks, for callers with no interest in them.
     */
    private val emptyListener = object : IConnectListener {
        override fun onServiceConnected() {

        }

        override fun onServiceDisconnected() {

        }

    }

    /**
     * Lets Java call AIDLConnect(context) statically, without a listener.
     */
    @JvmStatic
    @JvmOverloads
    fun AIDLConnect(context: Context,listener:IConnectListener = emptyListener) {
        // If init throws, the exception is printed and the listener is told the service is disconnected.
        try {
            com.pelraren.clients.PelrarenAidlServiceManager.init(context,
                object : com.pelraren.clients.PelrarenAidlServiceManager.IAidlConnectListener {
                    override fun onServiceDisconnected() {
                        listener.onServiceDisconnected()
                    }

                    override fun onServiceConnected() {
                        listener.onServiceConnected()
                    }
                })
        }catch (throwable: Throwable){
            throwable.printStackTrace()
            listener.onServiceDisconnected()
        }
    }
}
