/*
 * Forwards behavior reports to DataAllocation.report, passing a context that
 * customBehaviorContext() supplies on first use and is then reused. Each of the three report
 * overloads catches any Throwable, so a failure, even one from that first context lookup, is only
 * printed and never reaches the caller.
 */
package com.pelraren.userbehavior.custom

import android.content.Context

import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

class CustomBehaviorManager: ICustomBehaviorCollection{

    private val context by lazy { customBehaviorContext() }

    override fun report(category: ICategory?, map: Map<String, Any>, strategy: IStrategy?){
        try {
            DataAllocation.report(context, category, map, strategy);
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun report(category: ICategory?, value: String?, strategy: IStrategy?){
        try {
            DataAllocation.report(context, category, value, strategy)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun report(category: Int, type: Int, value: String?, strategy: IStrategy?){
        try {
            DataAllocation.report(context, category, type, value, strategy)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
