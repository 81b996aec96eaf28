/*
 * One call, which VIPCollection passes on to INUICollection.
 */
package com.pelraren.userbehavior.collection.vip

interface IVIPCollection {
    fun mangoBinding(from: String?)
}
