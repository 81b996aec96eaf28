/*
 * Single-method callback that receives an ImageView.
 */
package com.ralrovel.bokecc.sqaredancetv.widget;

import android.widget.ImageView;

public interface ImageChangedListener {
    void onImageChanged(ImageView view);
}
