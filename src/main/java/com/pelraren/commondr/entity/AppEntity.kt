package com.pelraren.commondr.entity

/**
 * An app as the collectors report it: package, label and version, with what the caller adds.
 */
class AppEntity(
    var pkg_name: String?,
    var app_name: String?,
    var ver_name: String?,
    var ver_code: Int
) {
    var status: String? = null
    var source: String? = null
    var control: String? = null
    var from: String? = null
}
