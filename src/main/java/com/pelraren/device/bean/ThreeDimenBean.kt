package com.pelraren.device.bean

/**
 * 3D
 */
data class ThreeDimenBean(
    val name: String,
    val value: Int,
    val weight: Int,
    val is3dTo2d: Boolean = false  //3d转2d
)
