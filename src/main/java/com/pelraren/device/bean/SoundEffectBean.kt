/*
 * Read-only entry of a name, an integer value and a weight; equality compares all three.
 */
package com.pelraren.device.bean

data class SoundEffectBean(val name: String, val value: Int, val weight: Int)
