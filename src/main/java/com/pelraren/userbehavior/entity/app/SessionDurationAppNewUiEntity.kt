/*
 * Holds an app's package, name, version and start/end times; each field starts null.
 */
package com.pelraren.userbehavior.entity.app

class SessionDurationAppNewUiEntity {
    var pkg_name: String? = null
    var app_name: String? = null
    var ver_name: String? = null
    var ver_code: Int? = null
    var startTime: Long? = null
    var endTime: Long? = null
}
