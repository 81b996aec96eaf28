/*
 * RelativeLayout that inflates its own child layout and plays a light sweep across itself when it
 * gains focus. On focus it passes focus to its first child and slides the view with id light from
 * just past the left edge to just past the right, showing it only while the animation runs. On
 * focus loss the current animator is cancelled. valueAnimator keeps the latest animator so remove
 * can cancel it.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ralrovel.bokecc.sqaredancetv.R;

public class ImgConstraintLayout extends RelativeLayout implements View.OnFocusChangeListener {


    private ValueAnimator valueAnimator;

    public ImgConstraintLayout(Context context) {
        this(context, null);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ImgConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.layout_img_constra, this);
        // Focusable and clickable, so the layout itself takes D-pad focus and reaches
        // onFocusChange.
        setFocusableInTouchMode(true);
        setClickable(true);
        setFocusable(true);
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v != null) {
            if (hasFocus) {
                getChildAt(0).requestFocus();
                move(v.findViewById(R.id.light));
            } else {
                remove();
            }
        }
    }

    /**
     * 闪光效果
     */
    private void move(View lightView) {
        lightView.bringToFront();
        final int viewWidth = getWidth();
        // The sweep starts and ends 30 px beyond the edges; for a 355 px view it runs from -385 to
        // 385.
        float fromX = Integer.valueOf(-viewWidth - 30).floatValue();
        float toX = Integer.valueOf(viewWidth+30).floatValue();
        //动画
        valueAnimator = ValueAnimator.ofFloat(fromX, toX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                lightView.setTranslationX(val);
                // The light is brightest in the middle: at 0 the fraction is 0.5 and alpha 0.8, at
                // either edge alpha is 0.3, and past the edges it drops a little lower.
                double percent = (float)val/viewWidth;
                percent = (percent>0?1-percent:1+percent)/2;
                lightView.setAlpha((float)(0.3+percent));
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                lightView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lightView.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Integer division grows the duration in steps of 355 px: widths of 355 to 709 give 1000
        // ms, 710 gives 1250 ms, and anything under 355 gives 750 ms.
        valueAnimator.setDuration((Float
                .valueOf(1000 * (1 + 0.25f * (viewWidth / 355 - 1))).longValue()));
        valueAnimator.setStartDelay(300);
        valueAnimator.start();
    }

    private void remove(){
        if(valueAnimator!=null){
            // Cancelling also runs onAnimationEnd, which hides the light view.
            valueAnimator.cancel();
        }
    }
}
