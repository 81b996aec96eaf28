/*
 * Adds a gap before every item except the first: a left inset in a horizontal LinearLayoutManager
 * and a top inset otherwise.
 */
package com.pelraren.pay.sdk.v2.module.pay.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the product cards of the cashier's list apart.
 */
class ProductItemDecoration(private val space: Int = 20) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap, and neither does NO_POSITION (-1), such as a view being removed.
        if (parent.getChildAdapterPosition(view) <= 0) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = space else outRect.top = space
    }
}
