/*
 * Converts design sizes to device pixels through the application's resources. toLocalPx re-applies
 * AndroidAutoSize's global density before converting point values, while px2dip converts without
 * it. The single instance is reached through getInstance.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.util.TypedValue;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;

import me.jessyan.autosize.AutoSizeCompat;

public class DisplayAdaptive {

    private float multiple = 1;

    private DisplayAdaptive(){}

    /**
     * The nested class is loaded only when getInstance first touches it, so the instance is
     * created lazily and just once.
     */
    private static class DisplayAdaptiveHolder{
        private static final DisplayAdaptive INSTANCE = new DisplayAdaptive();
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    public static DisplayAdaptive getInstance(){
        return DisplayAdaptiveHolder.INSTANCE;
    }

    public static int toLocalPx(float designSize) {
        // This runs first so that the display metrics read on the next line carry the adapted
        // density.
        AutoSizeCompat.autoConvertDensityOfGlobal(SqareApplication.getAppContext().getResources());
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, designSize, SqareApplication.getAppContext().getResources().getDisplayMetrics()));
    }

    public static int px2dip(float pxValue) {
        // The argument is treated as dp and converted to pixels, truncated toward zero, so 10 at
        // density 1.5 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, SqareApplication.getAppContext().getResources().getDisplayMetrics());
    }

}
