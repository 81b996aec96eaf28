/*
 * Holds a video's ids, name, type, source, icon and group as strings, and its start time, time and
 * length as nullable longs; every field starts null.
 */
package com.pelraren.userbehavior.entity.common

class VideoEntity {
    var vd_id: String? = null
    var vd_childid: String? = null
    var vd_name: String? = null
    var vd_type: String? = null
    var start_time: Long? = null
    var source: String? = null
    var vd_iconurl: String? = null
    var vd_time: Long? = null
    var vd_length: Long? = null
    var group: String? = null
}
