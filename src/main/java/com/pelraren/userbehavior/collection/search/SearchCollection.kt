/*
 * Reports search and filter-page events. Each of the four overrides passes its nullable entity and
 * a Consumer to RxUtils.io. The Consumer turns the entity into JSON with GsonUtil and sends it to
 * DataAllocation.report with the held context, under that method's own SearchEnum category. The
 * methods share no state besides the context and need no call order.
 */
package com.pelraren.userbehavior.collection.search

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.commondr.util.RxUtils
import com.pelraren.userbehavior.entity.common.SearchEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageEntity
import com.pelraren.userbehavior.entity.launcher.FilterPageVideoEntity
import com.pelraren.userbehavior.entity.search.FilterEntity

import io.reactivex.functions.Consumer

/**
 * 搜索相关数据埋点实现类
 */
class SearchCollection(private val context: Context) : ISearchCollection {

    override fun pinyinSearch(entity: SearchEntity?) {
        // The JSON is built inside the Consumer from its argument, so serializing and reporting
        // happen whenever RxUtils.io invokes the Consumer, not directly in this call.
        RxUtils.io(entity, Consumer {
            DataAllocation.report(
                context,
                ICategory.SearchEnum.PinYinSearch,
                GsonUtil.toJson(it)
            )
        })
    }

    override fun filterPageNewUI(entity: FilterPageEntity?) {
        RxUtils.io(entity, Consumer {
            DataAllocation.report(
                context,
                ICategory.SearchEnum.FilterPageNewUI,
                GsonUtil.toJson(it)
            )
        })
    }

    override fun filterPage(entity: FilterEntity?) {
        RxUtils.io(entity,Consumer{
            DataAllocation.report(
                context,
                ICategory.SearchEnum.FilterPage,
                GsonUtil.toJson(it)
            )
        })
    }

    override fun filterPageVideo(entity: FilterPageVideoEntity?) {
        RxUtils.io(entity,Consumer{
            DataAllocation.report(
                context,
                ICategory.SearchEnum.FilterPageVideo,
                GsonUtil.toJson(it)
            )
        })
    }

}
