/*
 * Pairs keystone mode, arrow, focus and key fields with a 9 by 9 KeyStonePoint grid that is built
 * fresh for each instance.
 */
package com.pelraren.device.bean

data class KeyStoneFullCoordinates(
    var kstMode: Byte = 0,
    var arrowDirection: Byte = 0,
    var focusPoint: Int = 0,
    var keyCode: Int = 0,
    var coordinates: Array<Array<KeyStonePoint>> = Array(9) { Array(9) { KeyStonePoint() } }
)
