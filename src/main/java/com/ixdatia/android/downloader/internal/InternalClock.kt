package com.ixdatia.android.downloader.internal

/**
 * Wall-clock time for the player's seek timing.
 */
object InternalClock {

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /**
     * Gate value read by the player's seek listener; positive lets its call through.
     */
    @JvmStatic
    fun flag(): Int = 1
}
