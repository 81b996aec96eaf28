/*
 * A GridView that scales the focused item and paints a selector drawable around its background
 * image once the children are drawn. setMySelector loads the drawable and its padding.
 * dispatchDraw calls drawSelector while a selector exists, and that call scales the selected child
 * through updateSelectedItem after clearScaledItem resets the previous one. Focus changes clear
 * the selector and scaling, and on gain restore both 50 ms later with position 0 selected.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovel.bokecc.sqaredancetv.R;

public class ZoneGridViewT extends GridView {
    static int counter = 0;
    float scaleX = 1.0f;
    float scaleY = 1.0f;

    protected Rect selectorPadding = new Rect();
    private int selectorRes = 0;
    protected Drawable selector = null;
    protected View scaledItem = null;
    /**
     * Kept as fields and reused each frame for the selector bounds and the grid's on-screen area.
     */
    protected Rect drawRect = new Rect();
    protected Rect globalRect = new Rect();

    protected int verticalSpacing = 0;
    private boolean selectorEnabled = false;
    private int pendingIndex = 0;
    private boolean selectorVisible = true;

    public ZoneGridViewT(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public ZoneGridViewT(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public ZoneGridViewT(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    void clearScaledItem() {
        // Items that are RelativeLayouts need an inner RelativeLayout whose second child is a
        // TextView, or these casts throw.
        if(scaledItem != null) {
            if (scaledItem instanceof RelativeLayout) {
                TextView textV = (TextView) ((RelativeLayout)(((RelativeLayout) scaledItem).getChildAt(0))).getChildAt(1);//分类名称
                textV.setTextColor(Color.WHITE);
            }

            scaledItem.setScaleX(1.0f);
            scaledItem.setScaleY(1.0f);
            scaledItem = null;
        }
    }

    /**
     * These factors take effect on the next updateSelectedItem; the 1.0 defaults leave items
     * unscaled.
     */
    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void setMySelector(int selectorResId) {
        selectorRes = selectorResId;
        selector = getResources().getDrawable(selectorResId);
        selectorPadding = new Rect();
        // getPadding fills the rect with the drawable's own padding, which later pushes the
        // selector outward from the item's background on each side.
        selector.getPadding(selectorPadding);
    }

    protected void drawSelector(Canvas canvas) {
        View selectedView = getSelectedView();
        // The override only posts an invalidate, so each draw with a selector schedules another
        // frame.
        bringChildToFront(selectedView);
        if(isFocused() && selectedView != null) {
            updateSelectedItem(true);
            if (selectedView instanceof RelativeLayout) {
                RelativeLayout selectedItem  = (RelativeLayout) selectedView;
                ImageView bg = (ImageView) ((RelativeLayout)(selectedItem.getChildAt(0))).getChildAt(0); // 背景图
                TextView textV = (TextView) ((RelativeLayout)(selectedItem.getChildAt(0))).getChildAt(1);//分类名称

                textV.setTextColor(Color.WHITE);
                    Rect drawRect = this.drawRect;
                    bg.getGlobalVisibleRect(drawRect);
                    Rect globalRect = this.globalRect;
                    getGlobalVisibleRect(globalRect);
                    // Both rects start in screen coordinates, and the offset makes the selector
                    // rect relative to the grid. For example, (300,200)-(500,350) inside a grid
                    // starting at (100,50) becomes (200,150)-(400,300).
                    drawRect.offset(-globalRect.left, -globalRect.top);
                    /*处理padding*/
                    drawRect.top -= selectorPadding.top;
                    drawRect.left -= selectorPadding.left;
                    drawRect.right += selectorPadding.right;
                    // The bottom grows by the padding plus the height of the name row under the
                    // image, so the frame also encloses the text.
                    drawRect.bottom += selectorPadding.bottom + getContext().getResources().getDimensionPixelSize(R.dimen.dp_item_name_h);

                    selector.setBounds(drawRect);
                    selector.draw(canvas);
            }
        }

    }

    void updateSelectedItem(boolean checkFocus) {
        if(selector != null) {
            // false picks the first visible child and true the selected one. With no selector, no
            // item is scaled.
            View item = checkFocus == false ? getChildAt(0) : getSelectedView();
            clearScaledItem();
            if(item != null) {
                scaledItem = item;
                scaledItem.setScaleX(scaleX);
                scaledItem.setScaleY(scaleY);
            }
        }
    }

    @Override
    public void bringChildToFront(View child) {
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Exceptions from drawSelector, such as a bad cast on an unexpected item layout, are
        // printed and ignored so the grid still draws.
        try {
            if(selector != null) {
                drawSelector(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getMyVerticalSpacing() {
        return verticalSpacing;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        Log.d("ZoneGridView", "onFocusChanged " +
                " gainFocus : " + gainFocus +
                " direction : " + direction);



        // Without a selector, dispatchDraw paints no frame until the delayed task reloads it.
        selector = null;
        if(gainFocus == false) {
            clearScaledItem();
            requestLayout();


        }else{
            updateSelectedItem(false);
            requestLayout();

            // The delayed task reloads the selector from the id last given to setMySelector and
            // selects position 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZoneGridViewT.this.setMySelector(selectorRes);
                    ZoneGridViewT.this.setSelection(0);
                    ZoneGridViewT.this.setSelected(true);
                }
            }, 50);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * Only read back by getMyVerticalSpacing.
     */
    public void setMyVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing =  verticalSpacing;
    }
}
