/*
 * Holds an action, a session id and a from value, all nullable strings.
 */
package com.pelraren.userbehavior.entity.launcher

class SettingMenuEntity {
    var action: String? = null
    var session_id: String? = null
    var from: String? = null
}
