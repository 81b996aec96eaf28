/*
 * Caches each child view found by id inside a RecyclerView item, so getView runs findViewById once
 * per id and casts the result to the caller's type unchecked.
 */
package com.pelraren.pay.sdk.v2.module.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PelrarenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views: SparseArray<View> = SparseArray()

    fun <T : View> getView(viewId: Int): T {
        var view: View? = views[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }
}
