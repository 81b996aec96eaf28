package com.pelraren.device.bean

/**
 * 最大缩放次数
 */
data class ZoomMaxStep(val zoomInMaxStep: Int, val zoomOutMaxStep: Int)
