/*
 * Holds the previous and current orders as string lists, both null until set.
 */
package com.pelraren.userbehavior.entity.appop

class AppReorder {
    var prev_order: List<String>? = null
    var curr_order: List<String>? = null
}
