/*
 * Payment reporting calls. Order, pay and jump take a nullable PayEntity, and the cashier calls
 * take plain strings.
 */
package com.pelraren.userbehavior.collection.pay

import com.pelraren.userbehavior.entity.pay.PayEntity

interface IPayCollection {
    fun order(entity: PayEntity?)

    fun pay(entity: PayEntity?)

    fun jump(entity: PayEntity?)

    fun cashierEnter(channel: String?)

    fun cashierCommodityFocus(commodity_id: String?, commodity_name: String?)
}
