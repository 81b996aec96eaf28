package com.pelraren.userbehavior.collection.common

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.userbehavior.entity.common.ExpoEntity
import com.pelraren.userbehavior.entity.common.UiClickEntity

/**
 * UI clicks and exposures of one collector. category is any entry of that collector's enum
 * (LauncherEnum.Default, ChildModeEnum.Default); each event goes out as the same enum's UiClick or
 * Expo entry, the entity whole as JSON.
 */
class ClickCommonCollection(private val context: Context, private val category: ICategory) : IClickCommon {

    override fun uiClick(value: UiClickEntity) {
        DataAllocation.report(context, event("UiClick"), GsonUtil.toJson(value))
    }

    override fun expo(value: ExpoEntity) {
        DataAllocation.report(context, event("Expo"), GsonUtil.toJson(value))
    }

    private fun event(name: String): ICategory =
        category.javaClass.enumConstants?.firstOrNull { (it as Enum<*>).name == name } ?: category
}
