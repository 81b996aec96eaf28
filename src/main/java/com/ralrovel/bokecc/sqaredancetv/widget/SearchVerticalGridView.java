/*
 * Sends DPAD Left that would leave the result grid to the ScaleRelativeLayout set by
 * setScaleRelativeLayout; other directions, and Left with no button set, keep the normal search.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/**
 * Search result grid: Left out of the grid goes to the keyboard's button set here.
 */
public class SearchVerticalGridView extends VerticalGridView {

    private ScaleRelativeLayout mScaleRelativeLayout;

    public SearchVerticalGridView(Context context) {
        super(context);
    }

    public SearchVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleRelativeLayout(ScaleRelativeLayout scaleRelativeLayout) {
        mScaleRelativeLayout = scaleRelativeLayout;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        // A next view that is null or outside this grid means Left leaves the grid from its first
        // column; a next view inside it keeps Left moving between items.
        if (direction == View.FOCUS_LEFT && mScaleRelativeLayout != null && (next == null || !isInside(next))) {
            return mScaleRelativeLayout;
        }
        return next;
    }

    /**
     * Walks up the parent chain until it meets this grid or a parent that is not a View, such as
     * the view root.
     */
    private boolean isInside(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == this) return true;
        }
        return false;
    }
}
