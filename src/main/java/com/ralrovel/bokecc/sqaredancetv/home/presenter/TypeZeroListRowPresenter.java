/*
 * Configures the horizontal rows of a leanback list: spacing between items, focus scrolling, and
 * the click and selection listeners passed to the constructor. The listeners are stored first and
 * then applied through the base class setters whenever a row view holder is initialised. The
 * constructor passes 0 to BaseListRowPresenter.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import com.ralrovel.bokecc.sqaredancetv.base.BaseListRowPresenter;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;

public class TypeZeroListRowPresenter extends BaseListRowPresenter {

    private BaseOnItemViewSelectedListener onItemViewSelectedListener;

    private BaseOnItemViewClickedListener onItemViewClickedListener;

    public TypeZeroListRowPresenter(BaseOnItemViewClickedListener onItemViewClickedListener,
                                    BaseOnItemViewSelectedListener onItemViewSelectedListener) {
        super(0);
        this.onItemViewClickedListener = onItemViewClickedListener;
        this.onItemViewSelectedListener = onItemViewSelectedListener;
    }
    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        HorizontalGridView horizontalGridView = ((ListRowPresenter.ViewHolder) holder).getGridView();
        // Items in the row are separated by the adapted value of 40.
        horizontalGridView.setHorizontalSpacing(DisplayAdaptive.toLocalPx(40));
        // FOCUS_SCROLL_ITEM makes the grid scroll only as far as needed to keep the newly focused
        // item in view.
        horizontalGridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        // The same two listeners are set again for each new row, so repeated calls leave the
        // presenter in the same state.
        setOnItemViewClickedListener(onItemViewClickedListener);
        setOnItemViewSelectedListener(onItemViewSelectedListener);
    }
}
