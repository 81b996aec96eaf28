/*
 * Holds zero-filled three-element accData and angData arrays plus an msensorType byte.
 */
package com.pelraren.device.bean

data class MotionData(
    var accData: ShortArray = ShortArray(3),
    var angData: ShortArray = ShortArray(3),
    var msensorType: Byte = 0
)
