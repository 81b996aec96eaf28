/*
 * A FrameLayout whose three constructors pass straight to the superclass; it overrides no layout
 * or drawing and keeps one private boolean flag that starts false.
 */
package com.pelraren.pay.sdk.v2.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VipTypeViewGroup extends FrameLayout {

    private boolean isControl = false;

    public VipTypeViewGroup(final Context context) {
        super(context);
    }

    public VipTypeViewGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VipTypeViewGroup(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
