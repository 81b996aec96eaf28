/*
 * Immutable record of a focused button for the data reporter; apart from itemType and
 * isInBundledCashier, every field may be null.
 */
package com.pelraren.pay.sdk.v2.datareporter

data class ElementFocusInfo(
    val itemType: PayDataReporter.FocusButtonItemType,
    val channel: String?,
    val isInBundledCashier: Boolean,
    val uid: String?,
    val username: String?,
    val virtualProductId: String?,
    val virtualProductName: String?,
    val virtualProductDesc: String?,
    val virtualProductOriginalPrice: Long?,
    val virtualProductPrice: Long?,
    val buttonUri: String?,
    val button: String?
)
