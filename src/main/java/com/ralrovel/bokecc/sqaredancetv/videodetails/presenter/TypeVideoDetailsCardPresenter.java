/*
 * Leanback presenter that inflates a video-detail card and binds either a VideoInfo or a plain
 * String to it. For a VideoInfo it sets the name as the card text and, when that name is
 * non-empty, hands the item's position, wrapped by Integer.valueOf, to Glide as the image source.
 * The first VideoInfo bound by this presenter instance requests focus on its content layout. The
 * most recently created holder is kept in a field and returned by getViewHolder.
 */
package com.ralrovel.bokecc.sqaredancetv.videodetails.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ixdatia.datasdk.model.VideoInfo;

public class TypeVideoDetailsCardPresenter extends Presenter {
    /**
     * Overwritten on every onCreateViewHolder, so with several cards only the last one created is
     * reachable here.
     */
    private ViewHolder viewHolder;
    private Context mContext;
    /**
     * Cleared after the first VideoInfo bind, so focus is requested once per presenter instance,
     * not once per card.
     */
    private boolean isFirstIn = true;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context comes from the first parent and is reused for inflation and for every Glide
        // load after that.
        if (mContext == null) mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_detail_card, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof VideoInfo) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.textView.setText(((VideoInfo) item).getName());
            // A null or empty name skips the image load, but the text has already been set from
            // it.
            if (!TextUtils.isEmpty(((VideoInfo) item).getName())) {
                // Glide is given an Integer, which it loads as a resource id.
                Glide.with(mContext).load(Integer.valueOf(((VideoInfo) item).getPosition())).into(holder.iv_img);
            }
            if (isFirstIn) {
                holder.rlContent.requestFocus();
                isFirstIn = false;
            }
        } else if (item instanceof String) {
            ((ViewHolder) viewHolder).textView.setText((String) item);
        }
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Looks up the text, the focusable content layout and the image once, when the holder is
     * built.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView textView;
        private RelativeLayout rlContent;
        private ImageView iv_img;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_hot);
            rlContent = (RelativeLayout) view.findViewById(R.id.rl_search_title);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }

        public RelativeLayout getRlContent() {
            return rlContent;
        }
    }


}
