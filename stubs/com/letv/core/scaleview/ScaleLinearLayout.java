package com.letv.core.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the LeTV core library's screen-scaled LinearLayout, which no registry serves: a plain
 * LinearLayout (this build's layouts are already sized for the screen).
 */
public class ScaleLinearLayout extends LinearLayout {
    public ScaleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
