/*
 * Leanback vertical grid that switches its focus scroll strategy between touch and remote use and
 * reports focus searches that find nothing. The constructor picks the starting strategy from
 * ScreenUtils.getTouchscreen. After that, each key-down in dispatchKeyEvent selects aligned
 * scrolling, and a touch press in onInterceptTouchEvent selects item scrolling. Back goes to the
 * tab view through backToTop. Keys the base grid leaves unconsumed reach executeKeyEvent and
 * arrowScroll. When no next view exists in the pressed direction, arrowScroll calls the matching
 * listener, shakes the focused item, or returns focus to the tab view.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.leanback.widget.VerticalGridView;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.ScreenUtils;

/**
 * <p>
 * 1. 触屏和遥控切换时切换焦点滚动策略
 * 2. 传递特定方向上找不到焦点时的监听
 * 3. 监听返回键重置.
 */
public class TabVerticalGridView extends VerticalGridView {
    private static final String TAG = "TabVerticalGridView";
    /**
     * Tab view that takes focus on Back and on Up from position 0; when it is null, Back is not
     * consumed.
     */
    private View mTabView;
    private FocusNextListener focusNextListener;
    private FocusNextRightListener focusNextRightListener;
    private FocusNextUpListener focusNextUpListener;
    /**
     * Vertical shake animation for Down at the bottom edge, loaded on first use.
     */
    private Animation mShakeY;
    OnDownSearchNoViewListener onDownSearchNoViewListener;
    /**
     * Both flags are reset on every key-down and set only for the Up or Down key, so they describe
     * the latest press.
     */
    private boolean isPressUp = false;
    private boolean isPressDown = false;


    public TabVerticalGridView(Context context) {
        this(context, null);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Touch devices start with item scrolling and others with aligned scrolling; later input
        // switches the strategy again.
        setFocusScrollStrategy(ScreenUtils.getTouchscreen()?FOCUS_SCROLL_ITEM:FOCUS_SCROLL_ALIGNED);
    }

    public void setFocusNextListener(FocusNextListener focusNextListener) {
        this.focusNextListener = focusNextListener;
    }

    public void setFocusNextRightListener(FocusNextRightListener focusNextRightListener) {
        this.focusNextRightListener = focusNextRightListener;
    }

    public void setFocusNextUpListener(FocusNextUpListener focusNextUpListener) {
        this.focusNextUpListener = focusNextUpListener;
    }

    public void setTabView(View tabView) {
        mTabView = tabView;
    }

    public boolean isPressUp() {
        return isPressUp;
    }

    public boolean isPressDown() {
        return isPressDown;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if(action==KeyEvent.ACTION_DOWN){
            // A remote key press restores aligned scrolling, undoing the item strategy set by a
            // touch.
            if(getFocusScrollStrategy()!=FOCUS_SCROLL_ALIGNED){
                setFocusScrollStrategy(FOCUS_SCROLL_ALIGNED);
                LogUtil.e("setFocusScrollStrategy FOCUS_SCROLL_ALIGNED");
            }
            // The flags are updated before the base dispatch runs, so code called during that
            // dispatch sees the key just pressed.
            isPressDown =false;
            isPressUp =false;
            int keyCode = event.getKeyCode();
            if(keyCode == KeyEvent.KEYCODE_BACK){
                // Without a tab view, Back returns false at once and skips the base dispatch, so
                // the host can handle it.
                if(mTabView==null){
                    return false;
                }
                backToTop();
                return true;
            }else if(keyCode == KeyEvent.KEYCODE_DPAD_UP){
                isPressUp =true;
            }else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                isPressDown =true;
            }
        }
        // executeKeyEvent runs only for keys the base grid did not consume.
        return super.dispatchKeyEvent(event) || executeKeyEvent(event);
    }

    public boolean executeKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    Log.i(TAG, "executeKeyEvent: KEYCODE_DPAD_UP ");
                    return arrowScroll(FOCUS_UP);
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    Log.i(TAG, "executeKeyEvent: KEYCODE_DPAD_DOWN ");
                    return arrowScroll(FOCUS_DOWN);
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    Log.i(TAG, "executeKeyEvent: KEYCODE_DPAD_LEFT ");
                    return arrowScroll(FOCUS_LEFT);
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    Log.i(TAG, "executeKeyEvent: KEYCODE_DPAD_RIGHT ");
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

        // This runs only when the search found no other view in that direction; when a view is
        // found, the key is left unhandled here.
        if (nextFocused == null || nextFocused == focused) {
            // Down at the edge is always consumed. The listener takes priority; otherwise the
            // focused item shakes, but only if one exists and the grid is idle.
            if (direction == FOCUS_DOWN) {
                if (onDownSearchNoViewListener != null) {
                    onDownSearchNoViewListener.onDownSearchNoView();
                } else if (focused != null && getScrollState() == SCROLL_STATE_IDLE) {
                    if (mShakeY == null) {
                        mShakeY = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake_y);
                    }
                    focused.clearAnimation();
                    focused.startAnimation(mShakeY);
                }
                isRequestKeyEventHandled = true;

            } else if (direction == FOCUS_LEFT) {
                // Left and Right at the edge are consumed only when their listener is set;
                // otherwise false lets the key propagate.
                if (focusNextListener == null) {
                    return isRequestKeyEventHandled;
                }
                focusNextListener.nextLeft();
                isRequestKeyEventHandled = true;
            } else if (direction == FOCUS_RIGHT) {
                if (focusNextRightListener == null) {
                    return isRequestKeyEventHandled;
                }
                focusNextRightListener.nextRight();
                isRequestKeyEventHandled = true;
            } else if (direction == FOCUS_UP) {
                // Up can trigger both the listener and the jump to the tab view. At position 0
                // with a tab view, the key is consumed even without a listener.
                if (focusNextUpListener != null) {
                    isRequestKeyEventHandled = true;
                    focusNextUpListener.nextUp();
                }
                if (getSelectedPosition() == 0 && mTabView != null) {
                    // 返回标题
                    mTabView.requestFocus();
                    isRequestKeyEventHandled = true;
                }
            }
        }
        return isRequestKeyEventHandled;

    }

    public void backToTop() {
        // The tab view is focused when one is set, and the scroll to position 0 happens either
        // way.
        if (mTabView != null) {
            mTabView.requestFocus();
        }
        scrollToPosition(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // KeyEvent.ACTION_DOWN and MotionEvent.ACTION_DOWN share the value 0, so this matches the
        // start of a touch and switches to item scrolling.
        if(e.getAction()== KeyEvent.ACTION_DOWN){
            if(getFocusScrollStrategy()!=FOCUS_SCROLL_ITEM){
                setFocusScrollStrategy(FOCUS_SCROLL_ITEM);
                LogUtil.e("setFocusScrollStrategy FOCUS_SCROLL_ITEM");
            }

        }
        return super.onInterceptTouchEvent(e);

    }

    /**
     * Called by arrowScroll when Up finds no next view.
     */
    public interface FocusNextUpListener {
        void nextUp();
    }

    /**
     * Called by arrowScroll when Left finds no next view.
     */
    public interface FocusNextListener {
        void nextLeft();
    }

    /**
     * Called by arrowScroll when Right finds no next view.
     */
    public interface FocusNextRightListener {
        void nextRight();
    }

    public void setOnDownSearchNoViewListener(OnDownSearchNoViewListener onDownSearchNoViewListener) {
        this.onDownSearchNoViewListener = onDownSearchNoViewListener;
    }

    /**
     * Once the listener is cleared, Down at the bottom edge shakes the focused item instead.
     */
    public void removeOnDownSearchNoViewListener(){
        if(onDownSearchNoViewListener!=null){
            onDownSearchNoViewListener = null;
        }
    }

    /**
     * Called by arrowScroll when Down finds no next view; while one is set, it replaces the shake.
     */
    public interface OnDownSearchNoViewListener {
        void onDownSearchNoView();
    }

}
