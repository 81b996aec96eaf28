/*
 * A LinearLayoutManager that adds a mapping from drawing slot to child index, so the focused child
 * is drawn last and appears above overlapping siblings.
 */
package com.pelraren.pay.sdk.v2.module.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DrawingOrderLayoutManager extends LinearLayoutManager {

    public DrawingOrderLayoutManager(final Context context) {
        super(context);
    }

    public DrawingOrderLayoutManager(final Context context, final int orientation,
                                     final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DrawingOrderLayoutManager(final Context context, final AttributeSet attrs,
                                     final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getChildDrawingOrder(RecyclerView recyclerView, int childCount, int drawingIndex) {
        if (recyclerView == null) {
            return drawingIndex;
        }

        View focusedChild = getFocusedChild();
        if (focusedChild == null) {
            return drawingIndex;
        }

        int focusedChildIndex = recyclerView.indexOfChild(focusedChild);
        // Children before the focus keep their order, and those after it are drawn in reverse,
        // ending with the focus. For 5 children with focus at 1, the slots 0 to 4 map to 0, 4, 3,
        // 2, 1.
        if (drawingIndex < focusedChildIndex) {
            return drawingIndex;
        } else if (drawingIndex < childCount - 1) {
            return focusedChildIndex + childCount - 1 - drawingIndex;
        }

        return focusedChildIndex;
    }
}
