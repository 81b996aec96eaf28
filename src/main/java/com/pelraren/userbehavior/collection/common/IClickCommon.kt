package com.pelraren.userbehavior.collection.common

import com.pelraren.userbehavior.entity.common.ExpoEntity
import com.pelraren.userbehavior.entity.common.UiClickEntity

/**
 * The UI click and exposure events that the launcher and the child mode share.
 */
interface IClickCommon {
    fun uiClick(value: UiClickEntity)
    fun expo(value: ExpoEntity)
}
