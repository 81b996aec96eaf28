/*
 * Holds four byte-sized R, G, B and C values, each defaulting to zero.
 */
package com.pelraren.device.bean

class DlpLumens(
    var R: Byte = 0,
    var G: Byte = 0,
    var B: Byte = 0,
    var C: Byte = 0
)
