/*
 * Holds a single device ID string as an immutable data-class value.
 */
package com.pelraren.pay.sdk.v2.entity.attach

data class KugouEntity(
    val deviceId: String
)
