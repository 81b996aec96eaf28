/*
 * Draws each home tab title from a `HomeTab`, either as text or, when the tab has a picture URL,
 * as an image loaded by Glide in place of the text. For the one tab whose name equals the literal
 * in the bind check, it shows or hides a "new" badge according to `MyUtils.isShowNewTab()`, and
 * moves focus to that tab. That tab's badge view is kept in `mSavedTdView`, so `setTabNewGone` can
 * hide it later. Calling it before that tab is bound does nothing.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.tdwidget.TDTextView;
import com.ralrovel.bokecc.sqaredancetv.utils.MyUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ixdatia.datasdk.model.HomeTab;

public class TitlePresenter extends Presenter{

    private static final String TAG = "TitlePresenter";

    /**
     * The context of the first parent is kept; later parents do not replace it.
     */
    private Context mContext;
    /**
     * This holds the badge of the most recently bound matching tab, and is null until such a tab
     * has been bound.
     */
    private TDTextView mSavedTdView;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if(mContext == null) {
            mContext = parent.getContext();
        }
        View headerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_title, parent, false);
        return new ViewHolder(headerView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof HomeTab) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mTvMainTitle.setText(((HomeTab) item).getName());

            // Text mode is restored first because a recycled holder may still be in image mode
            // from an earlier tab.
            holder.mIvBackground.setVisibility(View.GONE);
            holder.mTvMainTitle.setVisibility(View.VISIBLE);
            // Only a tab whose name equals this literal gets the badge and focus handling. Focus
            // is requested on every bind of that tab.
            if ("我的".equals(((HomeTab) item).getName())) {
                mSavedTdView = holder.mTvNew;
                if(MyUtils.getInstance().isShowNewTab()) {
                    holder.mTvNew.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvNew.setVisibility(View.GONE);
                }
                viewHolder.view.requestFocus();
            }
            // Without a picture the tab stays in text mode, and the return skips the image load.
            if (TextUtils.isEmpty(((HomeTab) item).getPic())) {
                return;
            }
            // When a picture exists, the image replaces the text: the title is hidden and the
            // picture URL is normalised before loading.
            holder.mIvBackground.setVisibility(View.VISIBLE);
            holder.mTvMainTitle.setVisibility(View.GONE);
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(((HomeTab) item).getPic()))
                    .into(holder.mIvBackground);
        }
    }

    /**
     * This hides only the badge saved at the last bind, and has no effect on views bound
     * afterwards until they are bound again.
     */
    public void setTabNewGone() {
        if(mSavedTdView != null) {
            mSavedTdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;
        private ImageView mIvBackground;
        private TDTextView mTvNew;

        /**
         * The three views are looked up once here, so each bind can reuse them without searching
         * again.
         */
        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
            mIvBackground = view.findViewById(R.id.iv_background);
            mTvNew = view.findViewById(R.id.tv_new);
        }
    }
}
