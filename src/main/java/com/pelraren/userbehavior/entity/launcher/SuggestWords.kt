/*
 * Holds a query key, suggested and viewed word lists, a suggest type and goto_result_from, all
 * null until set.
 */
package com.pelraren.userbehavior.entity.launcher

class SuggestWords {
    var query_key: String? = null
    var suggest_words_list: List<String>? = null
    var suggest_type: String? = null
    var viewed_words: List<String>? = null
    var goto_result_from: String? = null
}
