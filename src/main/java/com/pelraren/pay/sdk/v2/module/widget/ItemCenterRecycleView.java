/*
 * A RecyclerView in which mScroller and mLastY drive a scroll that moves one item toward the
 * vertical middle: smoothToCenter starts it and computeScroll applies it frame by frame.
 * dispatchKeyEvent drops held-key repeats that come too fast and offers every accepted event to
 * the stored key listener before normal dispatch. requestChildFocus raises the whole list above
 * its siblings when focus first enters it.
 */
package com.pelraren.pay.sdk.v2.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that can smoothly scroll an item to the vertical center and throttles repeated key events.
 */
public class ItemCenterRecycleView extends RecyclerView {



    /**
     * Minimum gap in milliseconds between accepted held-key repeats.
     */
    protected static final int KEY_TIME_INTERVAL = 150;

    /**
     * Repeats up to this count pass without throttling.
     */
    protected static final int KEY_REPEAT_COUNT = 1;

    /**
     * Time of the last event that was not dropped; throttling measures from here.
     */
    protected long mOldTime = 0;

    private Scroller mScroller;
    /**
     * Scroller position at the previous frame; the difference from the current position is the
     * per-frame scroll step.
     */
    private int mLastY = 0;


    private OnKeyListener mOnKeyListener;

    public ItemCenterRecycleView(Context context) {
        super(context);
        init(context);
    }

    public ItemCenterRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCenterRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        //修改view显示顺序，滚动界面的时候失去焦点的item会在其他item下显示完整
        setChildrenDrawingOrderEnabled(true);
    }


    @Override
    public void computeScroll() {
        super.computeScroll();

        if (mScroller != null) {
            if (mScroller.computeScrollOffset()) {
                // Content scrolled by previous minus current moves the item by the Scroller's
                // step. For example, at 800 then 700 it scrolls by 100, moving the item from 800
                // to 700. postInvalidate keeps frames coming until the Scroller finishes.
                scrollBy(0, mLastY - mScroller.getCurrY());
                mLastY = mScroller.getCurrY();
                postInvalidate();
            }
        }
    }

    public void smoothToCenter(int index) {
        int screenHeight = getHeight();
        // Requires a LinearLayoutManager; the adapter position is turned into a child index by
        // subtracting the first visible position and clamping to 0.
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        int firstVisibleItem = index - llm.findFirstVisibleItemPosition();
        View view = getChildAt(firstVisibleItem < 0 ? 0 : firstVisibleItem);
        if (view == null) {
            return;
        }
        int top = view.getTop();
        int bottom = view.getBottom();
        int height = view.getHeight();
        int centerTop = screenHeight / 2 - height / 2;
        int centerBottom = screenHeight / 2 + height / 2;
        // For height 1080 and an item 200 tall, centerTop is 440; an item whose top is at 700 is
        // scrolled up over 600 ms. An item above the middle is moved down by its bottom edge
        // instead, and one already centred is not moved.
        if (top > centerTop) {
            mLastY = top;
            mScroller.startScroll(0, top, 0, centerTop - top, 600);
            postInvalidate();
        } else if (bottom < centerBottom) {
            mLastY = bottom;
            mScroller.startScroll(0, bottom, 0, centerBottom - bottom, 600);
            postInvalidate();
        }
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        super.setOnKeyListener(l);
        mOnKeyListener = l;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        long newTime = System.currentTimeMillis();

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only key-downs repeated more than once are throttled. A dropped event is consumed
            // without updating mOldTime, so with 50 ms repeats the events at 50 and 100 are
            // dropped and the one at 150 passes.
            if (event.getRepeatCount() > KEY_REPEAT_COUNT) {
                long diffTime = newTime - mOldTime;

                if (diffTime < KEY_TIME_INTERVAL) {
                    return true;
                }
            }
        }
        mOldTime = newTime;
        // A listener returning true consumes the event before RecyclerView handles it.
        if (null != mOnKeyListener && mOnKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // hasFocus is checked before super records the new focus, so bringToFront runs only when
        // focus enters from outside the list.
        if (!hasFocus()) {
            bringToFront();
        }
        super.requestChildFocus(child, focused);
    }
}
