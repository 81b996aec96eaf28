package com.ralrovel.bokecc.sqaredancetv.tdwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view (the "new" badge of a home tab).
 */
public class TDTextView extends TextView {

    public TDTextView(Context context) {
        super(context);
    }

    public TDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
