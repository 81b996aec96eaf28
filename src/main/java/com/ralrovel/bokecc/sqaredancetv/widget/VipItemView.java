/*
 * A focusable tile that inflates layout_vip_view into itself and reacts to focus. On gaining focus
 * it shows the selection background, scales itself up and starts the gesture frame animation. On
 * losing focus it hides both and scales back down. Clicks on the tile go to clickListener when
 * that field is set, and setImg fills the inner image. Only the two-argument constructor, the one
 * used when inflating from XML, builds the layout and fills the fields.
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

public class VipItemView extends RelativeLayout implements View.OnClickListener{
    private Context context;

    ImageView gestureView;
    ImageView bgSelect;
    ImageView img;
    View rootView;
    private Animation bigAnim;
    private Animation smallAnim;

    private AnimationDrawable gestureDrawable;

    public VipItemView(Context context) {
        super(context);
    }

    public VipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_vip_view, this);
        bgSelect = (ImageView) rootView.findViewById(R.id.bg_select);
        img = (ImageView) rootView.findViewById(R.id.img);
        gestureView = (ImageView) rootView.findViewById(R.id.iv_gesture);
        bigAnim = AnimationUtils.loadAnimation(context, R.anim.scale_big_anim);
        smallAnim = AnimationUtils.loadAnimation(context, R.anim.scale_small_anim);
        // Fill-after keeps the tile at the size the last animation ended on. Without it the tile
        // would snap back to normal size as soon as the scale-up finishes.
        bigAnim.setFillAfter(true);
        smallAnim.setFillAfter(true);
        // The iv_gesture image must have an AnimationDrawable as its drawable, or this cast throws
        // while the view is being built.
        gestureDrawable = (AnimationDrawable) gestureView.getDrawable();
        gestureDrawable.setFilterBitmap(true);
        // The tile listens to its own clicks and forwards them, so the onClick below is the single
        // entry point for taps.
        this.setOnClickListener(this);
    }

    public ImageView getBg_select() {
        return bgSelect;
    }

    @Override
    public void onClick(View view) {
        // When clickListener is null, a click is ignored.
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
            bgSelect.setVisibility(View.VISIBLE);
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
        // The URL is first mapped through ImageUrlHelper.getImageUrl, and the call chain built
        // from the stored context ends by targeting img, so the image view must already have been
        // found.
        g_2.b(context).a(ImageUrlHelper.getImageUrl(url)).a().a(img);
    }
}
