/*
 * Tracks one service connection made through PelrarenAidlServiceManager.AIDLConnect, using mStatus
 * and isConnect, which are shared across threads. register stores the context and starts the
 * connect from P on. connectedAndDo must follow register: it waits briefly while a connect is in
 * progress, then calls the listener at once or queues it and starts another connect whose
 * callbacks drain the queue. unregister only drops the weak application-context reference.
 */
package com.pelraren.gmuiapi

import android.content.Context
import android.os.Build
import android.util.Log

import com.pelraren.gmuiapi.manager.PelrarenAidlServiceManager

import java.lang.ref.WeakReference

object AIDLConnectHelper {
    /**
     * Values of mStatus; while it is INITING, connectedAndDo waits for a callback before reading
     * isConnect.
     */
    private const val CONNECT_STATUS_NOT_INITED = 1
    private const val CONNECT_STATUS_INITING = 2
    private const val CONNECT_STATUS_INITED = 3

    const val TAG: String = "AIDLConnectHelper"


    private val listenerList:MutableList<IConnectListener> = mutableListOf()

    lateinit var mContext: Context

    @Volatile
    var isConnect: Boolean = false

    @Volatile
    private var mStatus = CONNECT_STATUS_NOT_INITED

    /**
     * Returns null instead of throwing while the lateinit mContext is unset; SoundAIDLHelper reads
     * its context here.
     */
    val context: Context?
        get() = if (::mContext.isInitialized) mContext else null

    private var weakReference: WeakReference<Context>? = null

    @JvmStatic
    fun register(context: Context) {
        mContext = context
        mStatus = CONNECT_STATUS_INITING
        weakReference = WeakReference(context.applicationContext)
        // Below P no bind is made and the helper counts as connected at once.
        if (checkVersionP()) {
            PelrarenAidlServiceManager.AIDLConnect(context, object : IConnectListener {
                override fun onServiceConnected() {
                    isConnect = true
                    mStatus = CONNECT_STATUS_INITED
                }
                override fun onServiceDisconnected() {
                    Log.e("gmuiapi", "PelrarenApi Init failed!")
                    isConnect = false
                    mStatus = CONNECT_STATUS_NOT_INITED
                }
            })
        } else {
            Log.d(TAG, "checkVersion < P")
            mStatus = CONNECT_STATUS_INITED
            isConnect = true
        }

    }

    @JvmStatic
    fun unregister() {
        weakReference?.clear()
        weakReference = null
    }

    @Synchronized
    @JvmStatic
    @JvmOverloads
    fun connectedAndDo(listener: IConnectListener,waitTime:Long=200) {
        // Without register, or after unregister, it returns here and the listener is never called.
        val ctx = weakReference?.get() ?: return
        if (CONNECT_STATUS_INITING == mStatus) {
            Log.e("gmuiapi", "xgimiapi is registering...")
            var time = 0L
            // Polls every 10 ms; with the default 200, time reaches 210 after 21 sleeps and the
            // loop ends, unless the status changed or the sleep threw first.
            while (true) {
                try {
                    Thread.sleep(10)
                    if (CONNECT_STATUS_INITING != mStatus) {
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
                time += 10
                if (time > waitTime) {
                    break
                }
            }
        }

        // The listener is queued once even if passed again, and a new connect starts; a throw from
        // AIDLConnect is only logged by simpleCatch.
        if(!isConnect) {
            mStatus = CONNECT_STATUS_INITING
            synchronized(listenerList) {
                if(!listenerList.contains(listener)) {
                    listenerList.add(listener)
                }
            }

            simpleCatch {
                PelrarenAidlServiceManager.AIDLConnect(ctx, object : IConnectListener {
                    override fun onServiceConnected() {
                        mStatus = CONNECT_STATUS_INITED
                        isConnect = true
                        for (cl in takePendingListeners()){
                            cl.onServiceConnected()
                        }
                    }
                    override fun onServiceDisconnected() {
                        mStatus = CONNECT_STATUS_NOT_INITED
                        for (cl in takePendingListeners()){
                            cl.onServiceDisconnected()
                        }
                        isConnect = false
                        Log.e(TAG, "onServiceDisconnected")
                    }
                })
            }

        } else {
            //注册成功下直接返回成功
            listener.onServiceConnected()
        }

    }

    /**
     * Copies and clears the queue under its lock so callbacks run outside it; a listener queued
     * during dispatch waits for the next callback.
     */
    private fun takePendingListeners(): List<IConnectListener> {
        synchronized(listenerList) {
            val pending = listenerList.toList()
            listenerList.clear()
            return pending
        }
    }

    fun checkVersionP(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun checkVersionO(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
