/*
 * Holds page and topic ids and names, a group and a number, all null; only mode starts at 0.
 */
package com.pelraren.userbehavior.entity.common

class ShowDataEntity {
    var page_id: String? = null
    var page_name: String? = null
    var topic_id: String? = null
    var topic_name: String? = null
    var mode = 0
    var group: String? = null
    var number: Int? = null
}
