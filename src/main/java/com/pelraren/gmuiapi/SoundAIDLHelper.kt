package com.pelraren.gmuiapi

import android.util.Log

import com.pelraren.clients.PelrarenAidlServiceManager

object SoundAIDLHelper {
    const val TAG: String = "SoundAIDLHelper"

    /**
     * Below P this starts true, so no sound-mode bind is attempted.
     */
    var isConnect: Boolean = !AIDLConnectHelper.checkVersionP()

    private val listenerList:MutableList<IConnectListener> = mutableListOf()

    @JvmStatic
    fun register() {
        if (!isConnect) {
            // Does nothing until AIDLConnectHelper.register has set a context.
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
            if(!listenerList.contains(listener)){
                listenerList.add(listener)
            }
            simpleCatch{
                // Without a context, the listener stays queued and is not called until a later
                // bind reports back.
                AIDLConnectHelper.context?.let {
                    PelrarenAidlServiceManager.initSoundMode(it.applicationContext, object : PelrarenAidlServiceManager.IAidlConnectListener {
                        override fun onServiceConnected() {
                            isConnect = true
                            for (cl in listenerList){
                                cl.onServiceConnected()
                            }
                            listenerList.clear()
                        }

                        override fun onServiceDisconnected() {
                            for (cl in listenerList){
                                cl.onServiceDisconnected()
                            }
                            listenerList.clear()
                            isConnect = false
                            Log.e(TAG, "onServiceDisconnected")
                        }
                    })
                }
            }
        }else{
            listener.onServiceConnected()
        }

    }

    @Synchronized
    @JvmStatic
    fun unregister() {
        // Cleared even below P, so later calls will try to bind. Queued listeners are kept.
        isConnect = false
        PelrarenAidlServiceManager.releaseSoundMode()
    }


}
