/*
 * Mutable record where mode, item_type and resource_agg_id_type are non-null Ints defaulting to 0,
 * so unset numbers read as 0; every other field is a nullable String starting null.
 */
package com.pelraren.userbehavior.entity.common

class UiClickEntity {
    var mode = 0
    var source: String? = null
    var page_name: String? = null
    var page_id: String? = null
    var topic_name: String? = null
    var group: String? = null
    var item_type = 0
    var topic_id: String? = null
    var resource_id: String? = null
    var resource_category: String? = null
    var resource_name: String? = null
    var resource_agg_id: String? = null
    var resource_agg_id_type = 0
    var pkgName: String? = null
}
