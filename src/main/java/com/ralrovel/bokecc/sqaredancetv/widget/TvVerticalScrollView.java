package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view for DPAD focus: it scrolls to show the focused child, and back to the top when the
 * focusable view set here (the first row of the page) takes focus.
 */
public class TvVerticalScrollView extends ScrollView {

    private View mFocusableView;

    public TvVerticalScrollView(Context context) {
        super(context);
    }

    public TvVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusableView(View view) {
        mFocusableView = view;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (mFocusableView != null && focused == mFocusableView) {
            smoothScrollTo(0, 0);
        }
    }
}
