/*
 * Keeps left and right D-pad focus inside a leanback horizontal grid and shakes the focused child
 * when a move would go past the row's edge. In focusSearch a left or right move that finds no
 * target inside the grid is swallowed, unless the target has id ll_title. Key events the grid does
 * not consume fall to executeKeyEvent and arrowScroll. There a left edge hands focus to the view
 * set through setLeftFocusView, and any other edge shakes.
 */
package com.ralrovel.bokecc.sqaredancetv.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.leanback.widget.HorizontalGridView;

import com.ralrovel.bokecc.sqaredancetv.R;

public class SearchTabGridView extends HorizontalGridView {

    /**
     * Both are loaded on first use: shakeX serves focusSearch, and mShakeX serves arrowScroll
     * through the shakeX method.
     */
    private Animation mShakeX, shakeX;
    private View leftFocusView; //向左移动到边界时接收焦点的View

    public SearchTabGridView(Context context) {
        this(context, null);
    }

    public SearchTabGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTabGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused != null) {
            // Passing this grid as the root limits the search to its own descendants, so null
            // means the move would leave the row.
            View finder = FocusFinder.getInstance().findNextFocus(this, focused, direction);
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                // The shake only runs while the grid is idle; during a scroll the call falls
                // through to the normal search. Returning null cancels the focus change.
                if ((finder == null || finder.getId() != R.id.ll_title) && getScrollState() == SCROLL_STATE_IDLE) {
                    if (null == shakeX) {
                        shakeX = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
                    }
                    // Clearing first restarts the shake when the key is pressed again before the
                    // previous one has finished.
                    focused.clearAnimation();
                    focused.startAnimation(shakeX);
                    return null;
                }
            }
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
        }
        // executeKeyEvent only runs when the grid's own handling returns false, so it acts as a
        // fallback at the edges.
        return super.dispatchKeyEvent(event) || executeKeyEvent(event);
    }

    public boolean executeKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch ((event.getKeyCode())) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    handled = arrowScroll(FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    handled = arrowScroll(FOCUS_RIGHT);
                    break;
            }
        }
        return handled;
    }

    public boolean arrowScroll(int direction) {
        View currentFocused = this.findFocus();
        // A focused grid itself, or no focus, makes FocusFinder search from null, which starts
        // from the grid's edge.
        if (currentFocused == this) currentFocused = null;
        else if (currentFocused != null) {
            boolean isChild = false;
            // Walks up the parent chain to confirm the focused view is a descendant of this grid.
            for (ViewParent parent = currentFocused.getParent(); parent instanceof ViewGroup;
                 parent = parent.getParent()) {
                if (parent == this) {
                    isChild = true;
                    break;
                }
            }
            if (!isChild) {
                // This would cause the focus search down below to fail in fun ways.
                final StringBuilder sb = new StringBuilder();
                sb.append(currentFocused.getClass().getSimpleName());
                for (ViewParent parent = currentFocused.getParent(); parent instanceof ViewGroup;
                     parent = parent.getParent()) {
                    sb.append(" => ").append(parent.getClass().getSimpleName());
                }

                currentFocused = null;
            }
        }

        boolean handled = false;
        View nextFocused = FocusFinder.getInstance().findNextFocus(this,
                currentFocused, direction);

        // Returning the same view also counts as an edge. Left or right at an edge is reported as
        // handled even when shakeX skips the animation; other directions return false.
        if (nextFocused == null || nextFocused == currentFocused) {
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                if (direction == View.FOCUS_LEFT && leftFocusView != null) {
                    leftFocusView.requestFocus();
                } else {
                    shakeX(currentFocused);
                }
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Does nothing for a null view or while the grid scrolls.
     */
    private void shakeX(View currentFocused) {
        if (null != currentFocused && getScrollState() == SCROLL_STATE_IDLE) {
            if (null == mShakeX) {
                mShakeX = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
            }
            currentFocused.clearAnimation();
            currentFocused.startAnimation(mShakeX);
        }
    }

    /**
     * Null makes the left edge shake like the right edge.
     */
    public void setLeftFocusView(View leftFocusView) {
        this.leftFocusView = leftFocusView;
    }
}
