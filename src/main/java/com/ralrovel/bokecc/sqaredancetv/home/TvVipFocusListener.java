/*
 * Animates the top VIP button on focus. It grows to 1.11 times in 100 ms when focused and shrinks
 * back in 400 ms when focus leaves. The prompt switches between a filled orange shape with white
 * text and an orange outline with orange text.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import android.graphics.Color;
import android.view.View;

import com.ralrovel.bokecc.sqaredancetv.R;

class TvVipFocusListener implements View.OnFocusChangeListener {

    final NewMainActivity activity;

    TvVipFocusListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        view.animate().scaleX(b ? 1.11f : 1.0f)
                .scaleY(b ? 1.11f : 1.0f)
                .setDuration(b ? 100 : 400)
                .start();
        if (b) {
            activity.mTvVipInfo.setBackgroundResource(R.drawable.shape_bg_corner_ff9800_r100);
            activity.mTvVipInfo.setTextColor(Color.parseColor("#FFffffff"));
        } else {
            activity.mTvVipInfo.setBackgroundResource(R.drawable.shape_stroke_9800_r100);
            activity.mTvVipInfo.setTextColor(Color.parseColor("#FFff9800"));
        }
    }


}
