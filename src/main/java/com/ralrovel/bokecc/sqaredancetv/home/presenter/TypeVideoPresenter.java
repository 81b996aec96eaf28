/*
 * Renders a VideoInfo as a poster card whose size comes from the item's own width and height. The
 * poster loads with rounded corners, and the title, line, play icon and VIP badge show only when
 * the item has a vid. A "show more" label appears when is_show_more is "1". Passing true to the
 * constructor turns every card from this presenter gray when it is created. Focus changes on the
 * card container are forwarded to an optional selection listener, with the bound item as the
 * selected object.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.ixdatia.datasdk.model.VideoInfo;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TypeVideoPresenter extends Presenter {
    private boolean isDelete = false;
    private boolean makegray = false;
    public Context mContext;
    private BaseOnItemViewSelectedListener onItemViewClickedListener;
    public TypeVideoPresenter(){
    }
    /**
     * The Boolean is unboxed here, so passing null throws NullPointerException.
     */
    public TypeVideoPresenter(Boolean makegray){
        this.makegray = makegray;
    }
    public void setOnItemViewClickedListener(BaseOnItemViewSelectedListener onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.item_video_style_base, parent, false);
        final ViewHolder viewHolder = new ViewHolder(baseView);
        // v.getTag() is the VideoInfo stored on the container during bind, so the listener
        // receives the item currently shown.
        viewHolder.mClTypeSeven.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                viewHolder.mClTypeSeven.onFocusChange(v,hasFocus);
                if (onItemViewClickedListener == null) {
                    return;
                }
                onItemViewClickedListener.onItemSelected(viewHolder, v.getTag(), null, null);
            }
        });
        // Runs once per inflated view, not per bind, so the gray effect stays for the holder's
        // whole life.
        if(makegray)
             ActivityUtils.makeView2Gray(null,baseView, ActivityUtils.makeGary());

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Log.i("TAG", "onBindViewHolder: ");
        if (item instanceof VideoInfo) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The item's design width and height go through DisplayAdaptive.toLocalPx. For
            // example, an item 400 wide gets toLocalPx(400) as its width.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mIvTypeSevenPoster.getLayoutParams();
            VideoInfo videoCategory = (VideoInfo) item;
            layoutParams.width = DisplayAdaptive.toLocalPx(videoCategory.getWidth());
            layoutParams.height = DisplayAdaptive.toLocalPx(videoCategory.getHeight());
            holder.mClTypeSeven.setLayoutParams(layoutParams);
            // The tag must be set here because the focus listener from onCreateViewHolder reads
            // it.
            holder.mClTypeSeven.setTag(item);
            String pageIndex = videoCategory.getPic();
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(pageIndex))
                    .placeholder(R.drawable.ic_default_bg_c)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new RoundedCornersTransformation(
                            DisplayAdaptive.toLocalPx(8), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(holder.mIvTypeSevenPoster);
            // All four overlay views depend only on whether vid is empty. The VIP badge's result
            // here is then overwritten by the vip check below.
            holder.mIvVip.setVisibility(TextUtils.isEmpty(videoCategory.getVid()) ? View.GONE : View.VISIBLE);
            holder.mTvDes.setVisibility(TextUtils.isEmpty(videoCategory.getVid()) ? View.GONE : View.VISIBLE);
            holder.mView.setVisibility(TextUtils.isEmpty(videoCategory.getVid()) ? View.GONE : View.VISIBLE);
            holder.mIvPlay.setVisibility(TextUtils.isEmpty(videoCategory.getVid()) ? View.GONE : View.VISIBLE);
            holder.mTvDes.setText(videoCategory.getTitle());
            // Only "0" hides the badge, with INVISIBLE so it keeps its space; null or any other
            // value shows it. Because this runs last, an item with an empty vid and vip "1" still
            // shows the badge.
            if ("0".equals(videoCategory.getVip()))
                holder.mIvVip.setVisibility(View.INVISIBLE);
            else
                holder.mIvVip.setVisibility(View.VISIBLE);
            // Only the exact value "1" shows the label; null, empty or any other value hides it.
            if(!TextUtils.isEmpty(videoCategory.getIs_show_more()) && "1".equals(videoCategory.getIs_show_more())){
                holder.mTvShowMore.setVisibility(View.VISIBLE);
            }else{
                holder.mTvShowMore.setVisibility(View.GONE);
            }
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


    public static class ViewHolder extends Presenter.ViewHolder {
        final ImageView mIvTypeSevenPoster;
        final TextView mTvDes;
        final ImageView mIvVip;
        final ImageView mIvPlay;
        final View mView;

        private TextView mTvShowMore;
        final ImgConstraintLayout mClTypeSeven;
        public ViewHolder(View view) {
            super(view);
            mIvTypeSevenPoster = view.findViewById(R.id.iv_video_image);
            mClTypeSeven = view.findViewById(R.id.cl_type_seven);
            mTvDes = view.findViewById(R.id.tv_video_des);
            mIvVip = view.findViewById(R.id.iv_vip);
            mView = view.findViewById(R.id.view_video_line);
            mIvPlay = view.findViewById(R.id.iv_image);
            mTvShowMore = view.findViewById(R.id.tv_show_more);
        }
    }
}
