/*
 * Renders leanback row headers from a layout that may hold a text view and an image view. The
 * header name goes into the text view; the HeaderItem's content description is used as an image
 * address, passed through StringUtils.addHttpUrl and loaded with Glide. Headers without a
 * HeaderItem or with an empty name are set to GONE. The empty onSelectLevelChanged means select
 * levels never change how the header looks.
 */
package com.ralrovel.bokecc.sqaredancetv.music.presenter;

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
    private final int mLayoutResourceId;
    private final boolean mAnimateSelect;


    public ImageRowHeaderPresenter() {
        // Defaults to the item_recyclerview_title layout with select animation on.
        this(R.layout.item_recyclerview_title);
    }

    public ImageRowHeaderPresenter(int layoutResourceId) {
        this(layoutResourceId, true);
    }

    public ImageRowHeaderPresenter(int layoutResourceId, boolean animateSelect) {
        mLayoutResourceId = layoutResourceId;
        mAnimateSelect = animateSelect;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(mLayoutResourceId, parent, false);
        HeadViewHolder vh = new HeadViewHolder(root);
        if (mAnimateSelect) {
            // With animation on, the holder starts at level 0, but onSelectLevelChanged is empty,
            // so later levels show no change.
            setSelectLevel(vh, 0.0f);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null item and a row without a HeaderItem both give a blank, hidden header.
        HeaderItem headerItem = item == null ? null : ((Row) item).getHeaderItem();
        if (headerItem == null) {
            // Blank header
            if (viewHolder.view.findViewById(R.id.tv_item) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.tv_item)).setText(null);
            }
            viewHolder.view.setContentDescription(null);
            viewHolder.view.setVisibility(View.GONE);
        } else {
            if (viewHolder.view.findViewById(R.id.tv_item) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.tv_item)).setText(headerItem.getName());
            }
            // Layouts without iv_item skip the image step entirely.
            if (viewHolder.view.findViewById(R.id.iv_item) != null) {
                if (headerItem.getContentDescription() != null) {
                    Glide.with(SqareApplication.getAppContext())
                            .load(StringUtils.addHttpUrl(headerItem.getContentDescription().toString()))
                            .into(((ImageView) viewHolder.view.findViewById(R.id.iv_item)));
                } else {
                    // Clearing the Glide request before nulling the drawable keeps a pending load
                    // for a recycled holder from showing an old image.
                    ImageView imageView = (ImageView) viewHolder.view.findViewById(R.id.iv_item);
                    Glide.with(SqareApplication.getAppContext()).clear(imageView);
                    imageView.setImageDrawable(null);
                }
            }
            // Visibility depends on the name alone, so a header with an image but an empty name is
            // still hidden.
            if (TextUtils.isEmpty(headerItem.getName())) {
                viewHolder.view.setVisibility(View.GONE);
            } else {
                viewHolder.view.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onSelectLevelChanged(ViewHolder holder) {
    }

    public static class HeadViewHolder extends RowHeaderPresenter.ViewHolder {
        public HeadViewHolder(View root) {
            super(root);
        }
    }
}
