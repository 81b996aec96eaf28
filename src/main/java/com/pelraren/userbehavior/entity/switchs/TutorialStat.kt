/*
 * Holds five nullable flags about tutorial steps and the tutorial session length as a nullable
 * long; null leaves a value unset.
 */
package com.pelraren.userbehavior.entity.switchs

class TutorialStat {
    var tried_focus: Boolean? = null
    var tried_keystone_correction: Boolean? = null
    var network_config_skipped: Boolean? = null
    var device_activated: Boolean? = null
    var pelraren_account_signed_in: Boolean? = null
    var tutorial_session_length: Long? = null
}
