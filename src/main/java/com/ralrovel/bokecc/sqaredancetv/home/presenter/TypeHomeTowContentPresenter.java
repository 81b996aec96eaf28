/*
 * Shows home-page ItemBean cards as still images. onCreateViewHolder inflates item_home_imageview
 * and grays the card when makegray is true. onBindViewHolder sizes the container from the item's
 * data style and loads a rounded poster with Glide. Objects that are not ItemBean are left
 * unbound.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.utils.ActivityUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TypeHomeTowContentPresenter extends Presenter {
    private static final String TAG = "TypeSevenContentPresenter";
    public Context mContext;
    /**
     * When true, each card is grayed through ActivityUtils at inflation; only the Boolean
     * constructor sets it.
     */
    private boolean makegray = false;

    public TypeHomeTowContentPresenter() { }

    public TypeHomeTowContentPresenter(Boolean makegray) {
        this.makegray = makegray;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The context of the first parent is cached and reused for all later inflations.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_imageview, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        if (makegray) {
            ActivityUtils.makeView2Gray(null, view, ActivityUtils.makeGary());
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        if (o instanceof ItemBean) {
            ViewHolder vh = (ViewHolder) viewHolder;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mIvTypeSevenPoster.getLayoutParams();
            // The size comes from the item's column and row spans, converted to device pixels by
            // DisplayAdaptive.toLocalPx and set on the container.
            layoutParams.width = DisplayAdaptive.toLocalPx(((ItemBean) o).dataStyle.colSpanW);
            layoutParams.height = DisplayAdaptive.toLocalPx(((ItemBean) o).dataStyle.rowSpanH);
            vh.mClTypeSeven.setLayoutParams(layoutParams);

            // The poster is fetched through the application context with a placeholder, center
            // crop and 8-unit rounded corners on all sides, and the disk cache keeps the
            // transformed resource.
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(((ItemBean) o).getPic()))
                    .placeholder(R.drawable.ic_default_bg_c)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new RoundedCornersTransformation(DisplayAdaptive.toLocalPx(8.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(vh.mIvTypeSevenPoster);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    /**
     * Finds the poster image and the container by id in the inflated card.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        final ImageView mIvTypeSevenPoster;
        final ImgConstraintLayout mClTypeSeven;

        public ViewHolder(View view) {
            super(view);
            mIvTypeSevenPoster = view.findViewById(R.id.iv_recommended);
            mClTypeSeven = view.findViewById(R.id.cl_type_seven);
        }
    }
}
