/*
 * A ListView that highlights one row by scaling it, tinting its background and showing its third
 * child, which RelativeLayout rows must have. scaledItem tracks that row: updateSelectedItem,
 * selectChild and highlightChild move the highlight, and clearScaledItem removes it. Scaling only
 * happens while a selector drawable is set, and dispatchDraw then reapplies the highlight to the
 * selected row on each draw. On every focus change the selected position is saved. Fifty
 * milliseconds later the selector is reloaded, the position reselected and the
 * SelectionItemListener told.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralrovel.bokecc.sqaredancetv.R;

public class ZoneListView extends ListView {
    float scaleX = 1.0f;
    float scaleY = 1.0f;

    protected Rect selectorPadding = new Rect();
    private int selectedIndex = 0;
    protected Drawable selector = null;
    protected View scaledItem = null;
    protected Rect drawRect = new Rect();
    protected Rect globalRect = new Rect();
    int selectedPosition = 0;//选中的位置
    /**
     * The first focus change keeps any selector set before focus arrived; each later change clears
     * it until the delayed reload.
     */
    private boolean firstFocus = true;

    protected int verticalSpacing = 0;
    private SelectionItemListener selectionListener;

    public interface SelectionItemListener {
        void onItemSelected(int position);
    }

    public void setOnSelectionItem(SelectionItemListener listener) {
        this.selectionListener = listener;
    }

    public ZoneListView(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public ZoneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public ZoneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * If reading the child throws, the exception is printed and null is returned instead.
     */
    private View getChildSafe(int index) {
        View ret = null;
        try {
            ret = getChildAt(index);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    void clearScaledItem() {
        if(scaledItem != null) {
            if (scaledItem instanceof RelativeLayout) {
                RelativeLayout item = (RelativeLayout)scaledItem;
                // On RelativeLayout rows, index 2 must exist. getChildAt returns null past the
                // last child, and setVisibility would then throw.
                item.setBackgroundColor(0x00000000);
                item.getChildAt(2).setVisibility(View.GONE);
            }

            scaledItem.setScaleX(1.0f);
            scaledItem.setScaleY(1.0f);
            scaledItem = null;
        }
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    /**
     * The index counts visible children, not adapter positions. selectChild scales only when a
     * selector is set, but the tint and the third child below are applied either way.
     */
    public void highlightChild(int index) {
        View child = getChildSafe(index);
        if (child != null) {
            bringChildToFront(child);
            selectChild(index);

            if (child instanceof RelativeLayout) {
                RelativeLayout item = (RelativeLayout)child;
                item.setBackgroundColor(0xcc7fc7ff);
                item.getChildAt(2).setVisibility(View.VISIBLE);
            }
        }
    }

    protected void drawSelector(Canvas canvas) {
        View selectedView = getSelectedView();
        // This bringChildToFront stores the row's child index in selectedIndex and invalidates, so
        // each draw with a selector schedules the next.
        bringChildToFront(selectedView);
        if(isFocused() && selectedView != null) {
            // false picks the selected row here. No selector drawable is painted in this class;
            // the row's own background and third child carry the highlight.
            updateSelectedItem(false);
            if (selectedView instanceof RelativeLayout) {
                RelativeLayout selectedI = (RelativeLayout) selectedView;
                selectedI.setBackgroundColor(0xcc7fc7ff);
                selectedI.getChildAt(2).setVisibility(View.VISIBLE);
            }
        }
    }

    void updateSelectedItem(boolean checkFocus) {
        if(selector != null) {
            // The meaning is the opposite of the grid classes: true takes the first visible child
            // and false the selected view.
            View item = checkFocus ? getChildAt(0) : getSelectedView();
            clearScaledItem();
            if(item != null) {
                scaledItem = item;

                if (scaledItem instanceof RelativeLayout) {
                    RelativeLayout selectedItem  = (RelativeLayout) scaledItem;
                    selectedItem.setBackgroundColor(0xcc7fc7ff);
                    selectedItem.getChildAt(2).setVisibility(View.VISIBLE);
                }

                scaledItem.setScaleX(scaleX);
                scaledItem.setScaleY(scaleY);
            }
        }
    }

    void selectChild(int position) {
        if(selector != null) {
            // getChildSafe lets an out-of-range index leave nothing highlighted instead of
            // throwing.
            View item = getChildSafe(position);
            clearScaledItem();
            if(item != null) {
                scaledItem = item;

                if (scaledItem instanceof RelativeLayout) {
                    RelativeLayout selectedItem  = (RelativeLayout) scaledItem;
                    selectedItem.setBackgroundColor(0xcc7fc7ff);
                    selectedItem.getChildAt(2).setVisibility(View.VISIBLE);
                }

                scaledItem.setScaleX(scaleX);
                scaledItem.setScaleY(scaleY);
            }
        }
    }

    @Override
    public void bringChildToFront(View child) {
        selectedIndex = indexOfChild(child);
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // There is no try block here, so an exception from drawSelector leaves dispatchDraw.
        if(selector != null)
            drawSelector(canvas);
    }

    public int getMyVerticalSpacing() {
        return verticalSpacing;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        Log.d("ZoneListView", "onFocusChanged " +
                " gainFocus : " + gainFocus +
                " direction : " + direction);
        if (!firstFocus) {
            selector = null;
        }
        firstFocus = false;
        // Saved before the selector is dropped, so the delayed task reselects the same row. For
        // example, position 3 is selected again and reported after focus returns.
        selectedPosition = getSelectedItemPosition();

        if(gainFocus == false) {
            // On loss the row keeps a fainter tint of the same colour (alpha 0x26 instead of 0xcc)
            // and keeps its scale. Its third child is hidden and the reference is dropped, so
            // clearScaledItem no longer touches it.
            if(scaledItem != null) {
                if (scaledItem instanceof RelativeLayout) {
                    RelativeLayout item = (RelativeLayout)scaledItem;
                    item.setBackgroundColor(0x267fc7ff);
                    item.getChildAt(2).setVisibility(View.GONE);
                }
                scaledItem = null;
            }
            requestLayout();
        }else{
            updateSelectedItem(false);
            requestLayout();
        }

        // Posted on gain and on loss alike. It always loads ic_teacher_selector, which replaces
        // any drawable given to setMySelectedDrawable, then reselects and reports
        // selectedPosition.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMySelector(R.drawable.ic_teacher_selector);
                setSelection(selectedPosition);
                if (selectionListener != null) {
                    selectionListener.onItemSelected(selectedPosition);
                }
                setSelected(true);
            }
        }, 50);

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setMySelector(int selectorResId) {
        selector = getResources().getDrawable(selectorResId);
        selectorPadding = new Rect();
        selector.getPadding(selectorPadding);
    }

    /**
     * selectorPadding is left as it was, which does not matter here because this class never reads
     * the padding.
     */
    public void setMySelectedDrawable(Drawable drawable) {
        selector = drawable;
    }

    /**
     * Read back only by getMyVerticalSpacing; the list's own layout ignores it.
     */
    public void setMyVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing =  verticalSpacing;
    }
}
