/*
 * Holds a keystone mode, two resolution shorts and a 9×9 grid of separate point-offset objects.
 */
package com.pelraren.device.bean

data class KeyStoneFullCoordinatesOffset(
    var kstMode: Byte = 0,
    var hsRes: Short = 0,
    var vsRes: Short = 0,
    var pointOffset: Array<Array<KeyStonePointOffset>> = Array(9) {
        Array(9) {
            KeyStonePointOffset()
        }
    }

)
