/*
 * A keystone point as two Short coordinates, each defaulting to zero.
 */
package com.pelraren.device.bean

data class KeyStonePoint(var x: Short = 0, var y: Short = 0)
