package com.pelraren.userbehavior.custom

import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy

/**
 * Events that no other collector defines: a category and a map, a string, or bare codes.
 */
interface ICustomBehaviorCollection {
    fun report(category: ICategory?, map: Map<String, Any>, strategy: IStrategy?)
    fun report(category: ICategory?, value: String?, strategy: IStrategy?)
    fun report(category: Int, type: Int, value: String?, strategy: IStrategy?)
}
