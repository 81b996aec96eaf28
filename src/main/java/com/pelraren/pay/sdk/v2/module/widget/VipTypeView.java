/*
 * A focusable image tile that shows a normal image through Glide. On focus gain it scales up to
 * 1.057 and swaps to the focus image, and on focus loss it returns to scale 1 and the normal
 * image. setImageUrl should be called before focus changes so both URLs are set. An arbitrary
 * caller object can ride along through the extra-data accessors.
 */
package com.pelraren.pay.sdk.v2.module.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VipTypeView extends AppCompatImageView {

    private String mNomarlImageUrl;
    private String mFocusUrlImageUrl;

    private Object mExtraData;

    public VipTypeView(Context context) {
        this(context, null);
    }

    public VipTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focusable in touch mode as well, so the view can take focus from both key navigation and
        // touch.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // FIT_XY stretches each image to the view bounds, so the normal and focus images fill the
        // same area.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setExtraData(Object extraData) {
        mExtraData = extraData;
    }

    public void setImageUrl(String nomarlUrl, String focusUrl) {
        mNomarlImageUrl = nomarlUrl;
        mFocusUrlImageUrl = focusUrl;
        // dontAnimate avoids a crossfade when images are swapped.
        Glide.with(getContext()).load(mNomarlImageUrl).apply(new RequestOptions().dontAnimate()).into(this);
    }

    public Object getExtraData() {
        return mExtraData;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        float scale = 1.057f;
        scale = gainFocus ? scale : 1f;
        // The overshoot tension of 0.8 lets the scale pass its target slightly before settling.
        this.animate().scaleX(scale).scaleY(scale).setInterpolator(new OvershootInterpolator(0.8f));
        // Glide rejects loads for a destroyed Activity, so the image swap is skipped then, though
        // the scale animation has already started.
        if (getContext() != null && getContext() instanceof Activity && ((Activity) getContext()).isDestroyed())  {
            return;
        }
        Glide.with(getContext()).load(gainFocus ? mFocusUrlImageUrl : mNomarlImageUrl).apply(new RequestOptions().dontAnimate()).into(this);
        // Asks the parent for a new layout after the focus change.
        if(getParent() != null) {
            getParent().requestLayout();
        }
    }
}
