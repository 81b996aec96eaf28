/*
 * Holds output timing indices, display size, current resolution and vertical frequency, all
 * defaulting to zero.
 */
package com.pelraren.device.bean

data class OutputTimingInfo(
    var capabilityIdx: Int = 0,
    var displayWidth: Int = 0,
    var displayHeight: Int = 0,
    var currentTimingIdx: Int = 0,
    var currentHorizontalRes: Int = 0,
    var currentVerticalRes: Int = 0,
    var verticalFreq: Int = 0
)
