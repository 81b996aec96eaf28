/*
 * Mutable record whose fields all start as null except focus_duration, a Long defaulting to 0;
 * mode, item_type and resource_agg_id_type are nullable here, so unlike UiClickEntity an unset
 * number stays null.
 */
package com.pelraren.userbehavior.entity.launcher

class FocusEntity {
    var topic_name: String? = null
    var mode: Int? = null
    var page_name: String? = null
    var page_id: String? = null
    var last_focus: String? = null
    var group: String? = null
    var item_type: Int? = null
    var topic_id: String? = null
    var resource_id: String? = null
    var resource_category: String? = null
    var resource_name: String? = null
    var resource_agg_id: String? = null
    var resource_agg_id_type: Int? = null
    var parent_id: String? = null
    var parent_type: String? = null
    var focus_duration: Long = 0
    var source: String? = null
}
