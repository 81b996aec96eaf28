/*
 * Mutable record whose nine fields are all nullable and start as null, so any value a caller never
 * assigns stays null.
 */
package com.pelraren.userbehavior.entity.app

class PlayerLaunch {
    var session_id: String? = null
    var file_name: String? = null
    var file_type: String? = null
    var file_extension: String? = null
    var file_source: String? = null
    var length: Int? = null
    var error_msg: String? = null
    var audio_codec: String? = null
    var video_codec: String? = null
}
