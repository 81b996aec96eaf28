/*
 * Mutable record of a nullable PosterEntity list, nullable topic and page strings, and
 * view_duration, a Long defaulting to 0.
 */
package com.pelraren.userbehavior.entity.launcher

class ViewEntity {
    var item_list: List<PosterEntity>? = null
    var topic_name: String? = null
    var topic_id: String? = null
    var page_name: String? = null
    var page_id: String? = null
    var view_duration: Long = 0
}
