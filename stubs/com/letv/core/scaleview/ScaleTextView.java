package com.letv.core.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the LeTV core library's screen-scaled TextView, which no registry serves: a plain
 * TextView (this build's layouts are already sized for the screen).
 */
public class ScaleTextView extends TextView {
    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
