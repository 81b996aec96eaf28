package com.pelraren.device.bean

/**
 * 陀螺仪校准数据
 */
data class MsensorAdjustData(var x: Int=0, var y: Int=0, var z: Int=0)
