package com.pelraren.gmuiapi

/**
 * Told when the bind to the vendor platform service is made or lost.
 */
interface IConnectListener {
    fun onServiceConnected()

    fun onServiceDisconnected()
}
