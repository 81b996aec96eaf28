/*
 * A GridView that marks the focused item by scaling it and painting a selector drawable around
 * that item's background image after the children are drawn. The selector, its padding and the one
 * scaled item are shared state. setMySelector loads the drawable, and dispatchDraw calls
 * drawSelector while it is set. drawSelector scales the selected child through updateSelectedItem,
 * which first undoes the previous one with clearScaledItem. Clipping is turned off so the scaled
 * item and the selector can spill past their bounds.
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

/**
 * 自定义GridView
 */
public class ZoneGridView extends GridView {
    static int counter = 0;
    /*item的缩放大小,x轴*/
    float scaleX = 1.0f;
    /*item的缩放大小,y轴*/
    float scaleY = 1.0f;
    /*选择器与控件的偏移量*/
    protected Rect selectorPadding = new Rect();
    /*选择器的资源id*/
    private int selectorRes = 0;
    /*选择器*/
    protected Drawable selector = null;
    /*当前处于被选中状态的那一项*/
    protected View scaledItem = null;
    /**
     * Reused on every draw so no rect is allocated per frame. drawRect holds the selector bounds,
     * and globalRect holds the grid's on-screen area.
     */
    protected Rect drawRect = new Rect();
    protected Rect globalRect = new Rect();
    /*item的间距*/
    protected int verticalSpacing = 0;
    private boolean selectorEnabled = false;
    private int pendingIndex = 0;
    private boolean selectorVisible = true;

    public ZoneGridView(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public ZoneGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public ZoneGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * 清除Item scale
     */
    void clearScaledItem() {
        if(scaledItem != null) {
            // RelativeLayout items must hold an inner RelativeLayout whose second child is the
            // name TextView, or the casts here throw.
            if (scaledItem instanceof RelativeLayout) {
                TextView textV = (TextView) ((RelativeLayout)(((RelativeLayout) scaledItem).getChildAt(0))).getChildAt(1);//分类名称
                textV.setTextColor(Color.WHITE);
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
     * drawSelector
     * @param canvas
     */
    protected void drawSelector(Canvas canvas) {
        View selectedView = getSelectedView();
        // The bringChildToFront override only posts an invalidate, so while a selector is set each
        // draw requests another frame.
        bringChildToFront(selectedView);
        if(isFocused() && selectedView != null) {
            updateSelectedItem(true);
            if (selectedView instanceof RelativeLayout) {
                RelativeLayout selectedItem  = (RelativeLayout) selectedView;
                ImageView bg = (ImageView) ((RelativeLayout)(selectedItem.getChildAt(0))).getChildAt(0); // 背景图
                TextView textV = (TextView) ((RelativeLayout)(selectedItem.getChildAt(0))).getChildAt(1);//分类名称

                textV.setTextColor(Color.WHITE);
                    // Offsetting by the grid's top-left moves the background's screen rect into
                    // grid coordinates. For example, (300,200)-(500,350) in a grid starting at
                    // (100,50) becomes (200,150)-(400,300). With 10 px of padding on each side it
                    // then becomes (190,140)-(410,310), before the name height is added to the
                    // bottom.
                    Rect drawRect = this.drawRect;
                    bg.getGlobalVisibleRect(drawRect);
                    Rect globalRect = this.globalRect;
                    getGlobalVisibleRect(globalRect);
                    drawRect.offset(-globalRect.left, -globalRect.top);
                    /*处理padding*/
                    drawRect.top -= selectorPadding.top;
                    drawRect.left -= selectorPadding.left;
                    drawRect.right += selectorPadding.right;
                    /*底部加上名称文字区域的高度*/
                    drawRect.bottom += selectorPadding.bottom + getContext().getResources().getDimensionPixelSize(R.dimen.dp_item_name_h);

                    // The selector is painted over the children that super.dispatchDraw has
                    // already drawn.
                    selector.setBounds(drawRect);
                    selector.draw(canvas);
            }
        }
    }

    /**
     * 更新被选中Item scale
     * @param checkFocus
     */
    void updateSelectedItem(boolean checkFocus) {
        if(selector != null) {
            // With checkFocus false, the first visible child is scaled rather than the selection.
            // Nothing at all happens while selector is null.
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
        // An exception from drawSelector, such as a cast failing on an item with another layout,
        // is printed and swallowed, so the grid itself still finishes drawing.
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

        // Dropping the selector keeps dispatchDraw from painting it until the delayed reload.
        selector = null;
        /*如果失去了焦点将scale清除*/
        if(gainFocus == false) {
            clearScaledItem();
            requestLayout();


        }else{ /** 获取焦点需要重新加载选择器*/
            updateSelectedItem(false);
            requestLayout();

            // After 50 ms the runnable reloads the selector from the last id passed to
            // setMySelector and moves the selection to the first item. setMySelector therefore has
            // to have been called once beforehand.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMySelector(selectorRes);
                    setSelection(0);
                    setSelected(true);
                }
            }, 50);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * 设置选择器
     * @param selectorResId
     */
    public void setMySelector(int selectorResId) {
        // The id is kept so focus changes can reload the drawable. The drawable's own padding
        // becomes selectorPadding and widens the drawn frame.
        selectorRes = selectorResId;
        selector = getResources().getDrawable(selectorResId);
        selectorPadding = new Rect();
        selector.getPadding(selectorPadding);
    }

    /**
     * 设置行间距
     * @param verticalSpacing
     */
    public void setMyVerticalSpacing(int verticalSpacing) {
        // Stored only for getMyVerticalSpacing; the grid's real spacing is left unchanged.
        this.verticalSpacing =  verticalSpacing;
    }

}
