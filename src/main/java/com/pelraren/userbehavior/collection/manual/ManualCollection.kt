/*
 * Each IManualCollection call passes its arguments unchanged to the matching Manual method of an
 * INUI12Collection built from the constructor's context. Nothing here calls DataAllocation
 * directly.
 */
package com.pelraren.userbehavior.collection.manual

import android.content.Context
import com.pelraren.userbehavior.collection.inui.INUI12Collection

/**
 * INUI12Collection already reports the manual events under ICategory.Manual; this hands each on.
 */
class ManualCollection(context: Context) : IManualCollection {
    /**
     * Created once at construction and shared by all three calls, so the calls can come in any
     * order.
     */
    private val inui12 = INUI12Collection(context)

    override fun duration(sessionId: String?, time: Int) = inui12.ManualDuration(sessionId, time)

    override fun detailPageOp(pageName: String?, detailPageType: String?, action: String?, jumpToUri: String?) =
        inui12.ManualDetailPageOp(pageName, detailPageType, action, jumpToUri)

    override fun detailPageStay(pageName: String?, detailPageType: String?, action: String?) =
        inui12.ManualDetailPageStay(pageName, detailPageType, action)
}
