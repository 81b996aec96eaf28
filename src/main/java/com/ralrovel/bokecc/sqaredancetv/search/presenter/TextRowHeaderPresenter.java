/*
 * Row header presenter that shows a row's HeaderItem name in a text view inside a configurable
 * layout. By default it uses row_text with select animation on. Binding hides the whole header
 * view when the row or its header item is null, and shows it otherwise. onSelectLevelChanged is
 * overridden with an empty body, so changes in selection level do not change how the header looks.
 */
package com.ralrovel.bokecc.sqaredancetv.search.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.home.presenter.ImageRowHeaderPresenter;

class TextRowHeaderPresenter extends RowHeaderPresenter {
    /**
     * The inflated layout should contain tv_item for the name to appear; binding checks for that
     * view and skips the text when it is absent.
     */
    private final int mLayoutResourceId;
    private final boolean mAnimateSelect;
    /**
     * Constructor for TextRowHeaderPresenter
     * @param layoutResourceId the resourceId to be used for this layout
     */
    public TextRowHeaderPresenter(int layoutResourceId) {
        // Defaults animateSelect to true.
        this(layoutResourceId, true);
    }
    /**
     * Constructor for TextRowHeaderPresenter
     * @param layoutResourceId the resourceId to be used for this layout
     */
    public TextRowHeaderPresenter(int layoutResourceId, boolean animateSelect) {
        super();
        mLayoutResourceId = layoutResourceId;
        mAnimateSelect = animateSelect;
    }
    /**
     * Constructor for TextRowHeaderPresenter
     */
    public TextRowHeaderPresenter() {
        // The no-argument constructor chains through the one-argument one, so it uses row_text
        // with select animation on.
        this(R.layout.row_text);
    }
    static public class HeadViewHolder extends ViewHolder {
        public HeadViewHolder(View view) {
            super(view);
        }
    }
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(mLayoutResourceId, parent, false);
        ImageRowHeaderPresenter.HeadViewHolder holder = new ImageRowHeaderPresenter.HeadViewHolder(view);
        // With animation on, every new holder starts at select level 0, the unselected state.
        if (mAnimateSelect) {
            setSelectLevel(holder, 0f);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The item is cast to Row, so an item of another type throws ClassCastException. A null
        // item takes the hide branch.
        HeaderItem headerItem = item == null ? null : ((Row) item).getHeaderItem();
        if (headerItem == null) {
            // Hide the header
            if (viewHolder.view.findViewById(R.id.tv_item) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.tv_item)).setText(null);
            }
            // The name and content description are cleared before GONE so that a recycled holder
            // does not keep the previous row's text.
            viewHolder.view.setContentDescription(null);
            viewHolder.view.setVisibility(View.GONE);
        } else {
            if (viewHolder.view.findViewById(R.id.tv_item) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.tv_item)).setText(headerItem.getName());
            }
            // Must set VISIBLE explicitly, because a recycled holder may have been hidden by an
            // earlier bind with no header.
            viewHolder.view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Left empty, so the select level that the base class tracks has no visible effect on this
     * header.
     */
    @Override
    protected void onSelectLevelChanged(ViewHolder viewHolder) {

    }
}
