/*
 * Leanback horizontal grid that keeps left/right focus moves inside itself. focusSearch refuses
 * any horizontal move whose target is not an ll_title view, and shakes the focused view instead
 * while the grid is idle. dispatchKeyEvent turns a Back press into a smooth jump to position 1
 * when NetWorkHelper.isNetworkConnected reports true. Keys the base grid does not consume fall
 * back to executeKeyEvent and arrowScroll. At the left or right edge, arrowScroll hands focus to
 * the view given by setLeftFocusView or shakes the focused view.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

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
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;

public class TabHorizontalGridView extends HorizontalGridView {

    /**
     * Shake animation used by shakeX at arrowScroll edges; it is loaded on first use and then
     * reused.
     */
    private Animation mShakeX;
    /**
     * Optional view that takes focus when Left finds nothing further left; while it is null, Left
     * at the edge shakes instead.
     */
    private View leftFocusView;
    /**
     * Separately loaded copy of the same shake animation, used only by focusSearch.
     */
    private Animation shakeX;


    public TabHorizontalGridView(Context context) {
        this(context, null);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused != null) {
            View nextFocused = FocusFinder.getInstance().findNextFocus(this, focused,
                    direction);
            // A horizontal move is allowed only onto a view with id ll_title. A null target or any
            // other id is refused, but only while the grid is not scrolling, so moves made during
            // a scroll still reach the base search.
            if ((direction == FOCUS_LEFT || direction == FOCUS_RIGHT)
                    && (nextFocused == null || (nextFocused.getId() != R.id.ll_title))
                    && getScrollState() == SCROLL_STATE_IDLE) {
                if (shakeX == null) {
                    shakeX = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
                }
                focused.clearAnimation();
                focused.startAnimation(shakeX);
                // Returning null tells the framework there is no next focus, so focus stays on the
                // current view.
                return null;
            }
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if(action==KeyEvent.ACTION_DOWN&&event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            // Back is consumed only when position 1 is not already selected and the network check
            // passes; otherwise it goes on through normal dispatch.
            if(getSelectedPosition()!=1&& NetWorkHelper.isNetworkConnected(getContext())){
                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }
                setSelectedPositionSmooth(1);
                return true;
            }
        }
        // executeKeyEvent runs only when the base grid did not consume the key, so it acts as a
        // fallback for presses at the edges.
        return super.dispatchKeyEvent(event) || executeKeyEvent(event);
    }

    public boolean executeKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return arrowScroll(FOCUS_LEFT);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return arrowScroll(FOCUS_RIGHT);
            }
        }

        return false;
    }
    public boolean arrowScroll(int direction) {

        final View currentFocused = findFocus();
        // only a focused descendant of this grid is used as the search origin
        View focused = null;
        if (currentFocused != this && currentFocused != null) {
            boolean isChild = false;

            ViewParent parent = currentFocused.getParent();
            while (true) {
                if (parent instanceof ViewGroup) {
                    if (parent == this) {
                        isChild = true;
                        break;
                    } else {
                        parent = parent.getParent();
                    }
                } else {
                    break;
                }
            }

            if (!isChild) {
                final StringBuilder msg = new StringBuilder();
                msg.append(currentFocused.getClass().getSimpleName());
                for (ViewParent p = currentFocused.getParent(); p instanceof ViewGroup;
                     p = p.getParent()) {
                    msg.append(" => ").append(p.getClass().getSimpleName());
                }

            } else {
                focused = currentFocused;
            }

        }
        View nextFocused = FocusFinder.getInstance().findNextFocus(this, focused, direction);
        boolean isRequestKeyEventHandled = false;

        // Only the case of no other view is handled here. When a next view exists, this returns
        // false without moving focus.
        if (nextFocused == null || nextFocused == focused) {
            if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                isRequestKeyEventHandled = true;
                // Left with leftFocusView set hands focus out of the grid, while Right, or Left
                // without one, shakes the focused view. Either way the key counts as handled.
                if(direction == FOCUS_LEFT&&leftFocusView!=null){
                    leftFocusView.requestFocus();
                }else{
                    shakeX(focused);
                }
            }
        }
        return isRequestKeyEventHandled;
    }

    private void shakeX(View view) {
        // Skipped when no child has focus or while the list is scrolling, so a shake never runs
        // over a moving list.
        if (view == null || getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        if (mShakeX == null) {
            mShakeX = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
        }
        view.clearAnimation();
        view.startAnimation(mShakeX);
    }

    public void setLeftFocusView(View leftFocusView) {
        this.leftFocusView = leftFocusView;
    }
}
