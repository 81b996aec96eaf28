/*
 * Holds a setting name with its previous and current values, each nullable.
 */
package com.pelraren.userbehavior.entity.app

class ChangePlayerSetting {
    var setting_name: String? = null
    var prev_setting: String? = null
    var curr_setting: String? = null
}
