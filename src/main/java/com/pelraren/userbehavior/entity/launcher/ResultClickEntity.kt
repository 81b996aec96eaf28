/*
 * Holds the query key or suggested word a result was reached from, and the clicked resource's ids,
 * name, category, position, source, group and package; resource_agg_id_type and mode start at 0,
 * the rest at null.
 */
package com.pelraren.userbehavior.entity.launcher

class ResultClickEntity {
    var from_query_key: String? = null
    var from_suggest_word: String? = null
    var resource_agg_id_type = 0
    var resource_agg_id: String? = null
    var resource_id: String? = null
    var resource_name: String? = null
    var resource_category: String? = null
    var position: Int? = null
    var mode = 0
    var source: String? = null
    var group: String? = null
    var pkgName: String? = null
}
