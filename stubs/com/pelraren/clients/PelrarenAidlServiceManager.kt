package com.pelraren.clients

import android.content.Context

/**
 * Stand-in for the TV maker's platform client (com.pelraren.clients), which no registry serves.
 * The platform service is part of the device, and there is none here: init and initSoundMode answer
 * at once that the service is not connected.
 */
object PelrarenAidlServiceManager {
    interface IAidlConnectListener {
        fun onServiceConnected()

        fun onServiceDisconnected()
    }

    fun init(context: Context, listener: IAidlConnectListener) {
        listener.onServiceDisconnected()
    }

    fun initSoundMode(context: Context, listener: IAidlConnectListener) {
        listener.onServiceDisconnected()
    }

    fun releaseSoundMode() {
    }
}
