/*
 * Holds one package name string as an immutable data-class value.
 */
package com.pelraren.pay.sdk.v2.entity.attach

data class MovieEntity(
    val packageName: String
)
