/*
 * Shows VideoInfo items as picture cards and reports focus changes to an optional selection
 * listener. Each card's container carries its bound VideoInfo as a tag. Because of that tag, the
 * focus listener set once at creation can pass on whichever item is bound when focus moves.
 * Holders are TypeVideoPresenter.ViewHolder instances built from item_people.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.utils.StringUtils;
import com.ralrovel.bokecc.sqaredancetv.widget.ImgConstraintLayout;
import com.ixdatia.datasdk.model.VideoInfo;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TypePeoplePresenter extends Presenter {
    public Context mContext;

    public TypePeoplePresenter() { }


    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The context of the first parent is kept and reused for every inflation.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people, viewGroup, false);
        // The focus listener is attached once per holder rather than on each bind, and it reads
        // the item from the view tag when the event fires.
        final TypeVideoPresenter.ViewHolder viewHolder = new TypeVideoPresenter.ViewHolder(view);

        viewHolder.mClTypeSeven.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The container's own onFocusChange runs first on every change, and only then is
                // the listener told.
                viewHolder.mClTypeSeven.onFocusChange(v,hasFocus);
                if (onItemViewClickedListener == null)
                    return;
                // This is called on both focus gain and loss, with the tagged item and null row
                // arguments.
                onItemViewClickedListener.onItemSelected(viewHolder,v.getTag(),null,null);

            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        if (o instanceof VideoInfo) {
            TypeVideoPresenter.ViewHolder vh = (TypeVideoPresenter.ViewHolder) viewHolder;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.mIvTypeSevenPoster.getLayoutParams();
            // The card size is the VideoInfo's width and height, converted by
            // DisplayAdaptive.toLocalPx.
            layoutParams.width = DisplayAdaptive.toLocalPx(((VideoInfo) o).getWidth());
            layoutParams.height = DisplayAdaptive.toLocalPx(((VideoInfo) o).getHeight());
            vh.mClTypeSeven.setLayoutParams(layoutParams);
            // The tag is how the focus listener finds the item currently bound to this card.
            vh.mClTypeSeven.setTag(o);
            // The poster is center-cropped with 8-unit rounded corners and a placeholder, and the
            // disk cache keeps the transformed resource.
            Glide.with(SqareApplication.getAppContext())
                    .load(StringUtils.addHttpUrl(((VideoInfo) o).getPic()))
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

    public static class ViewHolder extends Presenter.ViewHolder {
        final ImageView mIvTypeSevenPoster;
        final ImgConstraintLayout mClTypeSeven;

        public ViewHolder(View view) {
            super(view);
            mIvTypeSevenPoster = view.findViewById(R.id.iv_video_image);
            mClTypeSeven = view.findViewById(R.id.cl_type_seven);
        }
    }

    /**
     * Replaces the listener that every holder's focus callback reads; with null, focus changes are
     * no longer reported.
     */
    public void setOnItemViewClickedListener(BaseOnItemViewSelectedListener onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }


    private BaseOnItemViewSelectedListener onItemViewClickedListener;
}
