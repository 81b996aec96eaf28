/*
 * Reports an advertising boot event by serialising the entity to JSON and passing it to
 * DataAllocation under ADVEnum.Boot with the Batch strategy.
 */
package com.pelraren.userbehavior.collection.advertising

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.userbehavior.entity.ad.AdEntity

class AdCollection(val context: Context) : IAdCollection {

    companion object {
        private const val TAG = "AdCollection"

    }

    override fun bootAd(entity: AdEntity?) {
        // A null entity is dropped without reporting anything.
        if (entity == null) {
            return
        }
        DataAllocation.report(context, ICategory.ADVEnum.Boot, GsonUtil.toJson(entity), IStrategy.Strategy.Batch)
    }

}
