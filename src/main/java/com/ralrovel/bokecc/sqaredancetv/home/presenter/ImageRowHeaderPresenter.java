/*
 * Binds a row header made of a text label and an optional image, where the image URL is taken from
 * the `HeaderItem`'s content description. A view holder is inflated from the given layout. Each
 * bind then sets the label, loads the image or clears it, and shows the header only when it has a
 * name. A null row or a missing header clears the label and hides the view. The image view's
 * visibility is never changed here: when there is no URL, Glide is given a null source instead.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;

public class ImageRowHeaderPresenter extends RowHeaderPresenter {

    /**
     * When this is true, each newly created holder has its select level set to 0.
     */
    private final boolean mAnimateSelect;
    private final int mLayoutResourceId;

    public static class HeadViewHolder extends ViewHolder {
        public HeadViewHolder(View view) {
            super(view);
        }
    }

    /**
     * By default this uses `item_recyclerview_title` with select animation on.
     */
    public ImageRowHeaderPresenter() { this(R.layout.item_recyclerview_title); }

    public ImageRowHeaderPresenter(int layoutResourceId) {
        this(layoutResourceId, true);
    }

    public ImageRowHeaderPresenter(int layoutResourceId, boolean animateSelect) {
        mLayoutResourceId = layoutResourceId;
        mAnimateSelect = animateSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(mLayoutResourceId, parent, false);

        // The select level is reset only when animating; otherwise the holder keeps the base
        // default.
        ViewHolder vh = new HeadViewHolder(v);
        if (mAnimateSelect) {
            setSelectLevel(vh, 0f);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A non-null item is cast to `Row`, so any other item type throws here.
        HeaderItem headerItem = item == null ? null : ((Row) item).getHeaderItem();
        if (headerItem != null) {
            // set label
            if (viewHolder.view.findViewById(R.id.tv_item) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.tv_item)).setText(headerItem.getName());
            }
            // The header's content description carries the image URL, which is passed through
            // `StringUtils.addHttpUrl` before Glide loads it into the image view.
            if (viewHolder.view.findViewById(R.id.iv_item) != null
                    && headerItem.getContentDescription() != null) {
                Glide.with(SqareApplication.getAppContext())
                        .load(StringUtils.addHttpUrl(headerItem.getContentDescription().toString()))
                        .into((ImageView) viewHolder.view.findViewById(R.id.iv_item));
            } else if (viewHolder.view.findViewById(R.id.iv_item) != null) {
                // Loading a null string makes Glide clear the target, so a recycled view does not
                // keep the image of the row it showed before.
                Glide.with(SqareApplication.getAppContext())
                        .load((String) null)
                        .into((ImageView) viewHolder.view.findViewById(R.id.iv_item));
            }
            // hide the header when it has no name
            if (!TextUtils.isEmpty(headerItem.getName())) {
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setVisibility(View.GONE);
            }
        } else {
            // With no header, the label and content description are cleared and the view is
            // collapsed to GONE.
            if (viewHolder.view.findViewById(R.id.tv_item) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.tv_item)).setText(null);
            }
            viewHolder.view.setContentDescription(null);
            viewHolder.view.setVisibility(View.GONE);
        }
    }

    /**
     * This override is empty, so select-level changes do not alter how the header looks.
     */
    @Override
    protected void onSelectLevelChanged(ViewHolder holder) {

    }
}
