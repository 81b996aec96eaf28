/*
 * Holds one action string, null until a caller sets it.
 */
package com.pelraren.userbehavior.entity.common

class ActionEntity {
    var action: String? = null
}
