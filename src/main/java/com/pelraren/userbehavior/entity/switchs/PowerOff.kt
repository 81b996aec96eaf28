/*
 * Holds a type string with countdown and timer as nullable ints.
 */
package com.pelraren.userbehavior.entity.switchs

class PowerOff {
    var type: String? = null
    var countdown: Int? = null
    var timer: Int? = null
}
