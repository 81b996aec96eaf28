/*
 * Holds a user's uid and username, both null until set.
 */
package com.pelraren.userbehavior.entity.user

class UserEntity {
    var uid: String? = null
    var username: String? = null
}
