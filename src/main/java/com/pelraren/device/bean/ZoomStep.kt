package com.pelraren.device.bean

/**
 * 缩放次数
 */
data class ZoomStep(val zoomOpticalstep: Int, val zoomDigtalstep: Int)
