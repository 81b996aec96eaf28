package com.pelraren.device.bean

/**
 * 视频比例
 */
data class VideoRatioBean(
    val name: String,
    val value: Int,
    val weight: Int
)
