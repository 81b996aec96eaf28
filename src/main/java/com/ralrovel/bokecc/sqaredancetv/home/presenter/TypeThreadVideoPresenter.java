/*
 * Shows VideoInfo items as picture cards with a title, and TypeThreePresenter uses it as the
 * presenter of its two-row strip. It inflates item_video_style_base into
 * TypeVideoPresenter.ViewHolder instances and keeps the container's focus handling through a
 * listener set at creation. On bind it sizes the card, loads its rounded poster and sets the title
 * text.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.LogUtil;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.ixdatia.datasdk.model.VideoInfo;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TypeThreadVideoPresenter extends Presenter {
    private static final String TAG = "TypeSevenContentPresenter";
    public Context mContext;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The context of the first parent is cached and reused for every inflation.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_style_base, viewGroup, false);
        final TypeVideoPresenter.ViewHolder viewHolder = new TypeVideoPresenter.ViewHolder(view);

        viewHolder.mClTypeSeven.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus change goes straight to the container's own onFocusChange, and no
                // item callback is made here.
                viewHolder.mClTypeSeven.onFocusChange(v,hasFocus);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        if (o instanceof VideoInfo) {
            // Each bound title is logged through LogUtil's error level.
            LogUtil.e("Type three video"+((VideoInfo) o).getTitle());

            final TypeVideoPresenter.ViewHolder vh = (TypeVideoPresenter.ViewHolder) viewHolder;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mIvTypeSevenPoster.getLayoutParams();
            // The card size is the VideoInfo's width and height, converted by
            // DisplayAdaptive.toLocalPx and applied to the container.
            layoutParams.width = DisplayAdaptive.toLocalPx(((VideoInfo) o).getWidth());
            layoutParams.height = DisplayAdaptive.toLocalPx(((VideoInfo) o).getHeight());
            vh.mClTypeSeven.setLayoutParams(layoutParams);

            // The poster loads through the application context with a placeholder, center crop and
            // 8-unit rounded corners, and the transformed resource is cached on disk.
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(((VideoInfo) o).getPic()))
                    .placeholder(R.drawable.ic_default_bg_c)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new RoundedCornersTransformation(DisplayAdaptive.toLocalPx(8.0F),
                            0, RoundedCornersTransformation.CornerType.ALL))
                    .into(vh.mIvTypeSevenPoster);
            // The title is written into the holder's description text view.
            vh.mTvDes.setText(((VideoInfo) o).getTitle());

        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    /**
     * Finds the poster, container, description text, the iv_vip image and the view_video_line view
     * by id in the inflated card.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        final ImageView mIvTypeSevenPoster;
        final ImgConstraintLayout mClTypeSeven;
        final TextView mTvDes;
        final ImageView mIvVip;
        final View mView;

        public ViewHolder(View view) {
            super(view);
            mIvTypeSevenPoster = view.findViewById(R.id.iv_video_image);
            mClTypeSeven = view.findViewById(R.id.cl_type_seven);
            mTvDes = view.findViewById(R.id.tv_video_des);
            mIvVip = view.findViewById(R.id.iv_vip);
            mView = view.findViewById(R.id.view_video_line);
        }
    }
}
