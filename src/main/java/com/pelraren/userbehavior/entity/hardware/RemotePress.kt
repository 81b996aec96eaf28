/*
 * Holds a remote's version and name with a button's id, name and press type, all nullable.
 */
package com.pelraren.userbehavior.entity.hardware

class RemotePress {
    var remote_ver: String? = null
    var remote_name: String? = null
    var button_id: String? = null
    var button_name: String? = null
    var press_type: String? = null
}
