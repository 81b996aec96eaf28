/*
 * Holds a title and content string pair as one immutable data-class value.
 */
package com.pelraren.pay.sdk.v2.entity.protocol

data class ProtocolEntity(
    val content: String,
    val title: String
)
