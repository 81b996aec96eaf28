package com.letv.core.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the LeTV core library's screen-scaled Button, which no registry serves: a plain
 * Button (this build's layouts are already sized for the screen).
 */
public class ScaleButton extends Button {
    public ScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
