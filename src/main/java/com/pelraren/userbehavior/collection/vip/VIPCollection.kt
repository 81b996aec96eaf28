package com.pelraren.userbehavior.collection.vip

import android.content.Context
import com.pelraren.userbehavior.collection.inui.INUICollection

/**
 * INUICollection already reports the mango card binding under ICategory.VIP; this hands it on.
 */
class VIPCollection(context: Context) : IVIPCollection {
    private val inui = INUICollection(context)

    override fun mangoBinding(from: String?) = inui.mangoBinding(from)
}
