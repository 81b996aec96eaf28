package com.letv.core.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the LeTV core library's screen-scaled ImageView, which no registry serves: a plain
 * ImageView (this build's layouts are already sized for the screen).
 */
public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
