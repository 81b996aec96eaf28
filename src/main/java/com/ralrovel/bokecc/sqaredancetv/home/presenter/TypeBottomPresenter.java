/*
 * Supplies an empty bottom-spacer row: each holder inflates `item_bottom_empty`, and binding does
 * nothing with the item.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;

public class TypeBottomPresenter extends Presenter {

    private static final String TAG = "TypeBottomPresenter";

    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The first parent's context is cached and is used for all later inflation, even when the
        // parent changes.
        if(mContext == null) {
            mContext = parent.getContext();
        }
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_bottom_empty, parent,false);

        TypeBottomPresenter.ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    /**
     * This is left empty because the spacer shows no data, so any item type is accepted and
     * ignored.
     */
    @Override
    public void onBindViewHolder(final Presenter.ViewHolder viewHolder, Object item) {
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public static class ViewHolder extends Presenter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
