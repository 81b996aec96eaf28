package com.pelraren.device.bean

/**
 * 获取屏幕的分辨率
 */
data class ScreenResolution(
    val center: Byte,//0-4M  1-8M
    val horizontal: Byte,
    val verticality: Byte
)
