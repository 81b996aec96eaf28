/*
 * A single callback that receives each report's strategy, category, type, source package and
 * payload.
 */
package com.pelraren.commondr.allocation

interface ICollectionListener {
    /**
     * 策略分配
     */
    fun assignStrategy(strategy: Int, category: Int, type: Int, from: String, values: String?)
}
