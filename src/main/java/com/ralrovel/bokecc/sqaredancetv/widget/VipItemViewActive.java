/*
 * A focusable tile built from layout_vip_view that scales itself up and plays the gesture frame
 * animation while focused, and scales down and hides the gesture when focus leaves. The selection
 * background is set INVISIBLE in both focus branches, so focus never shows it. Clicks reach
 * clickListener only when that field is set. Only the two-argument XML constructor inflates the
 * layout and fills the fields.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.g_2;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.util.ImageUrlHelper;

public class VipItemViewActive extends RelativeLayout implements View.OnClickListener{
    private Context context;

    ImageView gestureView;
    ImageView bgSelect;
    ImageView img;
    View rootView;
    private Animation bigAnim;
    private Animation smallAnim;

    private AnimationDrawable gestureDrawable;

    public VipItemViewActive(Context context) {
        super(context);
    }

    public VipItemViewActive(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_vip_view, this);
        bgSelect = (ImageView) rootView.findViewById(R.id.bg_select);
        img = (ImageView) rootView.findViewById(R.id.img);
        gestureView = (ImageView) rootView.findViewById(R.id.iv_gesture);
        bigAnim = AnimationUtils.loadAnimation(context, R.anim.scale_big_anim);
        smallAnim = AnimationUtils.loadAnimation(context, R.anim.scale_small_anim);
        // With fill-after the tile keeps its enlarged or restored size once each animation ends.
        bigAnim.setFillAfter(true);
        smallAnim.setFillAfter(true);
        // iv_gesture must hold an AnimationDrawable, otherwise the cast throws during
        // construction.
        gestureDrawable = (AnimationDrawable) gestureView.getDrawable();
        gestureDrawable.setFilterBitmap(true);
        this.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // With no clickListener set, a click does nothing.
        if(clickListener!= null){
            clickListener.onClick(view);
        }
    }

    View.OnClickListener clickListener;
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // Unlike the focus-gain branch of VipItemView, this branch keeps the background hidden
            // while the tile is focused.
            bgSelect.setVisibility(View.INVISIBLE);
            startAnimation(bigAnim);
            gestureView.setVisibility(View.VISIBLE);
            gestureDrawable.start();
        } else {
            bgSelect.setVisibility(View.INVISIBLE);
            startAnimation(smallAnim);
            gestureView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set img
     */
    public void setImg(String url) {
        // The URL goes through ImageUrlHelper.getImageUrl first, and the chain built from the
        // stored context ends by targeting img.
        g_2.b(context).a(ImageUrlHelper.getImageUrl(url)).a().a(img);
    }
}
