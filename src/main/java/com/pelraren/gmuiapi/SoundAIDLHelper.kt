/*
 * Keeps a sound-mode connection through
 * com.pelraren.clients.PelrarenAidlServiceManager.initSoundMode, using the context stored by
 * AIDLConnectHelper.register. Below P, isConnect starts true, so connectedAndDo calls listeners at
 * once without binding. connectedAndDo queues the listener and starts a connection whose callbacks
 * drain the queue. register connects without listeners, and unregister clears the flag and
 * releases sound mode.
 */
package com.pelraren.gmuiapi

import android.util.Log

import com.pelraren.clients.PelrarenAidlServiceManager

object SoundAIDLHelper {
    const val TAG: String = "SoundAIDLHelper"

    /**
     * Set from the platform version when SoundAIDLHelper is first used, not from any connection
     * result.
     */
    @Volatile
    var isConnect: Boolean = !AIDLConnectHelper.checkVersionP()

    private val listenerList:MutableList<IConnectListener> = mutableListOf()

    @JvmStatic
    fun register() {
        if (!isConnect) {
            // Before AIDLConnectHelper.register has run, context is null and nothing is started.
            AIDLConnectHelper.context?.let {
                PelrarenAidlServiceManager.initSoundMode(it.applicationContext, object : PelrarenAidlServiceManager.IAidlConnectListener {
                    override fun onServiceConnected() {
                        isConnect=true
                    }

                    override fun onServiceDisconnected() {
                        isConnect=false
                    }
                })}
        }
    }

    @Synchronized
    @JvmStatic
    fun connectedAndDo(listener: IConnectListener) {
        if (!isConnect) {
            synchronized(listenerList) {
                if(!listenerList.contains(listener)){
                    listenerList.add(listener)
                }
            }
            try {
                AIDLConnectHelper.context?.let {
                    PelrarenAidlServiceManager.initSoundMode(it.applicationContext, object : PelrarenAidlServiceManager.IAidlConnectListener {
                        override fun onServiceConnected() {
                            isConnect = true
                            for (cl in takePendingListeners()){
                                cl.onServiceConnected()
                            }
                        }

                        override fun onServiceDisconnected() {
                            for (cl in takePendingListeners()){
                                cl.onServiceDisconnected()
                            }
                            isConnect = false
                            Log.e(TAG, "onServiceDisconnected")
                        }
                    })
                }
            } catch (throwable: Throwable) {
                // If starting the connection throws, every queued listener, not only this one, is
                // told it is disconnected, and the queue is emptied.
                throwable.printStackTrace()
                for (cl in takePendingListeners()){
                    cl.onServiceDisconnected()
                }
            }
        }else{
            listener.onServiceConnected()
        }

    }

    /**
     * Same drain as in AIDLConnectHelper: it copies and clears under the lock, then the callbacks
     * run outside it.
     */
    private fun takePendingListeners(): List<IConnectListener> {
        synchronized(listenerList) {
            val pending = listenerList.toList()
            listenerList.clear()
            return pending
        }
    }

    @Synchronized
    @JvmStatic
    fun unregister() {
        isConnect = false
        PelrarenAidlServiceManager.releaseSoundMode()
    }


}
