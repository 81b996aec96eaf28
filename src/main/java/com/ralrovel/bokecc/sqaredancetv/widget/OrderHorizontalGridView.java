package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

/**
 * Key grid: Right from its last column goes to the view set by setRightFocusView (none: focus
 * stays in the grid).
 */
public class OrderHorizontalGridView extends HorizontalGridView {

    private View mRightFocusView;

    public OrderHorizontalGridView(Context context) {
        super(context);
    }

    public OrderHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightFocusView(View view) {
        mRightFocusView = view;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Right moves here: the scrolling parent would otherwise move it by position alone.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && findFocus() != null) {
            focusSearch(findFocus(), View.FOCUS_RIGHT).requestFocus(View.FOCUS_RIGHT);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (direction == View.FOCUS_RIGHT && (next == null || !isInside(next))) {
            return mRightFocusView != null && mRightFocusView.getVisibility() == View.VISIBLE ? mRightFocusView : focused;
        }
        return next;
    }

    private boolean isInside(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == this) return true;
        }
        return false;
    }
}
