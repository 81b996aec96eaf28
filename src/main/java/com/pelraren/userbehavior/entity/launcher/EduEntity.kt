/*
 * Holds the current and previous grade as strings, both null until set.
 */
package com.pelraren.userbehavior.entity.launcher

class EduEntity {
    var curr_grade: String? = null
    var pre_grade: String? = null
}
