package com.ralrovel.bokecc.sqaredancetv.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The music screens' focus tile: an ImgConstraintLayout, with the same light sweep on focus.
 */
public class DownloadImgConstraintLayout extends ImgConstraintLayout {

    public DownloadImgConstraintLayout(Context context) {
        super(context);
    }

    public DownloadImgConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadImgConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
