/*
 * Reporting calls for the older player: vod, buffer and cevent, with numeric values as Long.
 */
package com.pelraren.userbehavior.collection.player4k

interface IPlayer4kCollection {
    fun vod(sourceId: String?, sourceName: String?, vdTime: Long, vdLength: Long)
    fun buffer(sourceId: String?, bufferTime: Long, vdTime: Long)
    fun cevent(eventType: String?, sourceType: Long)
}
