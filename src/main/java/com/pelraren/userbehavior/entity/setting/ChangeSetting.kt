/*
 * Mutable record of six nullable fields, all starting null; trigger_time is an Int and the rest
 * are Strings.
 */
package com.pelraren.userbehavior.entity.setting

class ChangeSetting {
    var setting_name: String? = null
    var trigger_type: String? = null
    var prev_setting: String? = null
    var curr_setting: String? = null
    var trigger_time: Int? = null
    var ext: String? = null
}
