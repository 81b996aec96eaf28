/*
 * Sets up a horizontal list row whose grid has 100 local px of left and right padding, 40 local px
 * between items, and children that are not clipped. The listeners given to the constructor are
 * attached to the presenter whenever a row holder is initialized. It differs from the no-padding
 * variant only in its side padding.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import com.ralrovel.bokecc.sqaredancetv.base.BaseListRowPresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;

public class TypeCustomListRowPresenter extends BaseListRowPresenter {

    private BaseOnItemViewClickedListener onItemViewClickedListener;
    private BaseOnItemViewSelectedListener onItemViewSelectedListener;

    public TypeCustomListRowPresenter(BaseOnItemViewClickedListener mListener, BaseOnItemViewSelectedListener mItemViewSelectedListener) {
        super(0);
        this.onItemViewClickedListener = mListener;
        this.onItemViewSelectedListener = mItemViewSelectedListener;
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        // The base initialization has to run first, because it creates the grid view configured
        // below.
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        // `DisplayAdaptive.toLocalPx` scales the 100 and 40 design values to the screen. Top and
        // bottom padding stay at 0.
        vh.getGridView().setPadding(DisplayAdaptive.toLocalPx(100), 0, DisplayAdaptive.toLocalPx(100), 0);
        vh.getGridView().setClipChildren(false);
        vh.getGridView().setHorizontalSpacing(DisplayAdaptive.toLocalPx(40));
        // 滚动策略
        vh.getGridView().setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM);
        // These set listeners on the shared presenter, so they apply to every row it serves.
        setOnItemViewClickedListener(onItemViewClickedListener);
        setOnItemViewSelectedListener(onItemViewSelectedListener);
    }
}
