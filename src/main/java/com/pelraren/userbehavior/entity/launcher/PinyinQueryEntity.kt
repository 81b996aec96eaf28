/*
 * Holds a query key, its suggested words and a suggest type, all null until set.
 */
package com.pelraren.userbehavior.entity.launcher

class PinyinQueryEntity {
    var query_key: String? = null
    var suggest_words_list: List<String>? = null
    var suggest_type: String? = null
}
