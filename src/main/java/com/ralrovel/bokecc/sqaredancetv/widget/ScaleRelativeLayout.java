package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrovel.bokecc.sqaredancetv.home.focus.FocusHighlightHandler;

/**
 * Focusable RelativeLayout, the TV button of the app's screens and dialogs: it grows a little
 * while it has focus. Listeners set from outside are left to their owners.
 */
public class ScaleRelativeLayout extends RelativeLayout {

    private static final float FOCUS_SCALE = 1.1f;
    private static final long SCALE_MS = 150;

    /**
     * The grow-on-focus effect; an outside focus listener calls it to keep the effect.
     */
    private final FocusHighlightHandler mBrowseItemFocusHighlight = new FocusHighlightHandler() {
        @Override
        public void onInitializeView(View view) {
        }

        @Override
        public void onItemFocused(View view, boolean hasFocus) {
            float scale = hasFocus ? FOCUS_SCALE : 1f;
            view.animate().scaleX(scale).scaleY(scale).setDuration(SCALE_MS).start();
        }
    };

    public ScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        mBrowseItemFocusHighlight.onItemFocused(this, gainFocus);
    }

    public FocusHighlightHandler getmBrowseItemFocusHighlight() {
        return mBrowseItemFocusHighlight;
    }
}
