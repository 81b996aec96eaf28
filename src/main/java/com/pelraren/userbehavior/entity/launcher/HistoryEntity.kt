/*
 * Holds a video's ids, name, type and source with a delete type, all null until set.
 */
package com.pelraren.userbehavior.entity.launcher

class HistoryEntity {
    var vd_id: String? = null
    var vd_childid: String? = null
    var vd_name: String? = null
    var vd_type: String? = null
    var source: String? = null
    var delete_type: String? = null
}
