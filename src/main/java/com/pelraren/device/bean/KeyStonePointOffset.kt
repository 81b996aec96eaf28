/*
 * Per-axis maximum and minimum keystone offsets as Shorts, defaulting to zero.
 */
package com.pelraren.device.bean

data class KeyStonePointOffset(
    var xMax: Short = 0,
    var xMin: Short = 0,
    var yMax: Short = 0,
    var yMin: Short = 0
)
