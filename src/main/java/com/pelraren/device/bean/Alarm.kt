/*
 * Holds one alarm's settings in mutable fields that default to zero or disabled.
 */
package com.pelraren.device.bean

data class Alarm(
    var id: Byte = 0,
    var time: Long = 0,
    var repetition: Short = 0,
    var sleepTime: Byte = 0,
    var enable: Boolean = false
)
