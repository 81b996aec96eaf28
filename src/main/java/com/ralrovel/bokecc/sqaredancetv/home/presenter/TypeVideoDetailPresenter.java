/*
 * Renders a VideoInfo as the header of a video detail screen: a rounded poster, the title,
 * optional metadata lines, a VIP badge and a collect button. onCreateViewHolder wires the click
 * and focus listeners once per inflated layout, and onBindViewHolder fills in the data each time
 * an item is bound. The listeners read the iVideoDetail and onItemViewClickedListener fields when
 * a click or focus change happens, not when they are created, so the setters can be called before
 * or after holders exist. Clicks on the poster container, play button or VIP badge call toPlay,
 * the pay area calls toPay, and the collect area calls toCollect.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.GlideRoundTransform;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ixdatia.datasdk.model.VideoInfo;

public class TypeVideoDetailPresenter extends Presenter {
    /**
     * Stored by showDelete and returned by getIsDelete; the binding code here does not read it.
     */
    private boolean isDelete = false;
    /**
     * Taken from the first parent passed to onCreateViewHolder and kept afterwards;
     * onBindViewHolder hands it to GlideRoundTransform.
     */
    public Context mContext;
    private BaseOnItemViewSelectedListener onItemViewClickedListener;
    private IVideoDetail iVideoDetail;
    public void setOnItemViewClickedListener(BaseOnItemViewSelectedListener onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }
    /**
     * Callback for the three actions of the header; every click handler does nothing while no
     * implementation has been set.
     */
    public interface IVideoDetail {
        void toPlay();

        void toPay();

        void toCollect();
    }
    public void setiVideoDetail(IVideoDetail iVideoDetail) {
        this.iVideoDetail = iVideoDetail;
    }
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first parent's context is kept, so all holders from this presenter share it.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.item_video_details_header, parent, false);
        final ViewHolder viewHolder = new ViewHolder(baseView);
        // The container's own onFocusChange runs first, before the selection listener; the
        // listener then gets the view's tag as the selected item.
        viewHolder.mClTypeSeven.setOnFocusChangeListener(((v, hasFocus) -> {
            viewHolder.mClTypeSeven.onFocusChange(v,hasFocus);
            if (onItemViewClickedListener == null) {
                return;
            }
            onItemViewClickedListener.onItemSelected(viewHolder, v.getTag(), null, null);
        }));
        // ivVip and mTvVideo are looked up by the same id, so the badge whose visibility follows
        // getVip also starts playback when clicked.
        viewHolder.ivVip.setOnClickListener(v -> {
            if (iVideoDetail == null) {
                return;
            }
            iVideoDetail.toPlay();
        });
        viewHolder.mClTypeSeven.setOnClickListener(v -> {
            if (iVideoDetail == null) {
                return;
            }
            iVideoDetail.toPlay();
        });
        viewHolder.mTvPlayVideo.setOnClickListener(v -> {
            if (iVideoDetail == null) {
                return;
            }
            iVideoDetail.toPlay();
        });
        viewHolder.mTvPayVip.setOnClickListener(v -> {
            if (iVideoDetail == null) {
                return;
            }
            iVideoDetail.toPay();
        });
        viewHolder.mScaleCollect.setOnClickListener(v -> {
            if (iVideoDetail == null) {
                return;
            }
            iVideoDetail.toCollect();
        });

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof VideoInfo) {
            ViewHolder holder = (ViewHolder) viewHolder;
            VideoInfo videoCategory = (VideoInfo) item;
            // The fixed 1920 by 551 values go through DisplayAdaptive.toLocalPx, so the header's
            // size does not depend on the item.
            RelativeLayout.LayoutParams clayoutParams = (RelativeLayout.LayoutParams) holder.mRlChild.getLayoutParams();
            clayoutParams.width = DisplayAdaptive.toLocalPx(1920);
            clayoutParams.height = DisplayAdaptive.toLocalPx(551);
            holder.mRlVideoDetailHeader.setLayoutParams(clayoutParams);
            // Each metadata line is hidden with GONE when its field is null or empty, so the lines
            // below it move up instead of leaving a gap.
            if (TextUtils.isEmpty(videoCategory.getUsername())) {
                holder.mTvVideoAuthor.setVisibility(View.GONE);
            } else {
                holder.mTvVideoAuthor.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(videoCategory.getContent_from())) {
                holder.mTvVideoFrom.setVisibility(View.GONE);
            } else {
                holder.mTvVideoFrom.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(videoCategory.getContent_degree())) {
                holder.mTvVideoType.setVisibility(View.GONE);
            } else {
                holder.mTvVideoType.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(videoCategory.getStudy_goal())) {
                holder.mTvVideoGoal.setVisibility(View.GONE);
            } else {
                holder.mTvVideoGoal.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(videoCategory.getHits_total())) {
                holder.mTvNUmber.setVisibility(View.GONE);
            } else {
                holder.mTvNUmber.setVisibility(View.VISIBLE);
            }
            // The text is set even when the line is hidden above, so a later visible bind never
            // shows stale text.
            holder.mTvNUmber.setText("播放量：" +Utils.converttoYi(videoCategory.getHits_total(),true));

            holder.mTvVideoAuthor.setText("表演者：" + videoCategory.getUsername());
            holder.mTvVideoFrom.setText("内容形式：" + videoCategory.getContent_from());
            holder.mTvVideoGoal.setText("学习目标：" + videoCategory.getStudy_goal());
            holder.mTvVideoType.setText("难易程度：" + videoCategory.getContent_degree());
            holder.mTvVideoName.setText(videoCategory.getTitle());
            // Only the exact string "1" shows the badge; null or any other value hides it, because
            // the constant is the receiver of equals.
            if ("1".equals(videoCategory.getVip())) {
                holder.mTvVideo.setVisibility(View.VISIBLE);
            } else {
                holder.mTvVideo.setVisibility(View.GONE);
            }
            // The label and icon come from is_fav on each bind, so a reused holder never keeps the
            // previous item's collect state.
            if ("1".equals(videoCategory.getIs_fav())) {
                holder.mTvCollect.setText("已收藏");
                holder.mIvCollect.setImageResource(R.drawable.icon_collect_video_detail_p);
            } else {
                holder.mTvCollect.setText("收藏");
                holder.mIvCollect.setImageResource(R.drawable.icon_collect_video_detail);

            }
            // Replaced on every bind so that it captures the item being bound. For example, with
            // is_fav "1" the filled icon shows after bind, gaining focus switches to the plain
            // icon, and losing focus restores the filled one. With any other value the plain icon
            // stays in every state.
            holder.mScaleCollect.setOnFocusChangeListener(((v, hasFocus) -> {
                if (holder.mScaleCollect.getmBrowseItemFocusHighlight() != null) {
                    holder.mScaleCollect.getmBrowseItemFocusHighlight().onItemFocused(v, hasFocus);
                }
                if (hasFocus) {
                    holder.mIvCollect.setImageResource(R.drawable.icon_collect_video_detail);
                } else {
                    if ("1".equals(videoCategory.getIs_fav())) {
                        holder.mIvCollect.setImageResource(R.drawable.icon_collect_video_detail_p);
                    }
                }
            }));
            // Uses the application context, so the load is not tied to the lifecycle of this
            // presenter's context. The image is centre-cropped before the rounding transform,
            // RESOURCE caches the transformed result on disk, and dontAnimate swaps the
            // placeholder in without a fade.
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(videoCategory.getPic()))
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.ic_default_bg_c)
                    .dontAnimate()
                    .into(holder.mIvVideoImage);
        }
    }

    public void showDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }


    /**
     * Finds every child view once per inflated layout so that binding does no lookups.
     */
    public static class ViewHolder extends Presenter.ViewHolder {

        private ImgConstraintLayout mClTypeSeven;

        private ImageView mIvVideoImage;
        private RelativeLayout mTvPlayVideo;
        private TextView mTvVideoName;
        private ImageView mTvVideo;
        private TextView mTvCollect;
        private TextView mTvVideoType;
        private TextView mTvVideoFrom;
        private TextView mTvVideoGoal;
        private TextView mTvVideoAuthor;
        private RelativeLayout mRlVideoDetailHeader;
        private RelativeLayout mRlChild;
        private RelativeLayout mTvPayVip;
        private ScaleRelativeLayout mScaleCollect;
        private ImageView mIvCollect;
        private TextView mTvNUmber;
        private ImageView ivVip;


        public ViewHolder(View view) {
            super(view);
            mClTypeSeven = view.findViewById(R.id.item_rl_video);
            ivVip = view.findViewById(R.id.iv_vip);
            mIvVideoImage = view.findViewById(R.id.iv_video_image);
            mTvPayVip = view.findViewById(R.id.rl_play_vip);
            mTvPlayVideo = view.findViewById(R.id.rl_play_video);
            mTvVideoName = view.findViewById(R.id.tv_video_name);
            mTvVideo = view.findViewById(R.id.iv_vip);
            mTvVideoType = view.findViewById(R.id.tv_video_type);
            mTvVideoFrom = view.findViewById(R.id.tv_video_from);
            mTvVideoGoal = view.findViewById(R.id.tv_video_goal);
            mTvVideoAuthor = view.findViewById(R.id.tv_video_author);
            mTvNUmber = view.findViewById(R.id.tv_video_player);
            mTvCollect = view.findViewById(R.id.tv_collect);
            mIvCollect = view.findViewById(R.id.iv_collect);
            mScaleCollect = view.findViewById(R.id.rl_collect_video);
            mRlVideoDetailHeader = view.findViewById(R.id.rl_video_detail_header);
            mRlChild = view.findViewById(R.id.rl_child);
        }
    }
}
