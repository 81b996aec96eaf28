package com.ralrovel.bokecc.sqaredancetv.base;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * Row presenter of the app's lists, with the zoom factor given (0: no zoom on focus). The click
 * and selection listeners set here go to every row it binds.
 */
public class BaseListRowPresenter extends ListRowPresenter {

    private BaseOnItemViewClickedListener onItemViewClickedListener;
    private BaseOnItemViewSelectedListener onItemViewSelectedListener;

    public BaseListRowPresenter(int focusZoomFactor) {
        super(focusZoomFactor);
    }

    public void setOnItemViewClickedListener(BaseOnItemViewClickedListener listener) {
        onItemViewClickedListener = listener;
    }

    public void setOnItemViewSelectedListener(BaseOnItemViewSelectedListener listener) {
        onItemViewSelectedListener = listener;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        holder.setOnItemViewClickedListener(onItemViewClickedListener);
        holder.setOnItemViewSelectedListener(onItemViewSelectedListener);
        super.onBindRowViewHolder(holder, item);
    }
}
