/*
 * Groups four integer zoom step bounds into one value-compared data object.
 */
package com.pelraren.device.bean

data class ZoomStepRange(
    val zoomInOpticalMinNum: Int,
    val zoomOutOpticalMaxNum: Int,
    val zoomInDigtalMinNum: Int,
    val zoomOutDigtalMaxNum: Int
)
