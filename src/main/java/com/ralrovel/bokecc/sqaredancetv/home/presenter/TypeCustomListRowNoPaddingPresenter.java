/*
 * Sets up a horizontal list row whose grid has no padding, 40 local px between items, and children
 * allowed to draw outside their bounds. The click and select listeners given to the constructor
 * are attached to the presenter each time a row holder is initialized. Focus scrolling moves only
 * as far as needed to bring the focused item into view.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import com.ralrovel.bokecc.sqaredancetv.base.BaseListRowPresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;

public class TypeCustomListRowNoPaddingPresenter extends BaseListRowPresenter {

    private BaseOnItemViewClickedListener onItemViewClickedListener;
    private BaseOnItemViewSelectedListener onItemViewSelectedListener;

    public TypeCustomListRowNoPaddingPresenter(BaseOnItemViewClickedListener mListener, BaseOnItemViewSelectedListener mItemViewSelectedListener) {
        super(0);
        this.onItemViewClickedListener = mListener;
        this.onItemViewSelectedListener = mItemViewSelectedListener;
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        // The super call must come first so that the grid view exists before it is set up here.
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        vh.getGridView().setPadding(0, 0, 0, 0);
        // Turning clipping off lets a focused item that grows draw past the grid's edges.
        vh.getGridView().setClipChildren(false);
        vh.getGridView().setHorizontalSpacing(DisplayAdaptive.toLocalPx(40));
        // 滚动策略
        vh.getGridView().setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM);
        // These calls set listeners on the presenter itself, so every row it serves reports to the
        // same listeners, and the calls repeat once per row holder.
        setOnItemViewClickedListener(onItemViewClickedListener);
        setOnItemViewSelectedListener(onItemViewSelectedListener);
    }
}
