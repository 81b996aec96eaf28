/*
 * Holds an action string and a port string, both null until set.
 */
package com.pelraren.userbehavior.entity.hardware

class AudioDevice {
    var action: String? = null
    var port: String? = null
}
