/*
 * Scales views laid out in design-draft units to the current screen. setSize must run first. It
 * stores the screen width and a height, which is either the real screen height or derived from the
 * width and the design aspect ratio. It also stores a text rate, the ratio of the screen diagonal
 * to the design diagonal. auto then walks a view tree depth-first and scales each view's text
 * size, width and height, padding and margins. Each view is tagged as done, so a repeat call skips
 * it but still visits its children. Before setSize has run, displayWidth is 0, so every auto call
 * returns at once.
 */
package com.pelraren.autoutils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelraren.pay.sdk.v2.R;

/**
 * 适配工具类
 * <p>
 * 调用setSize设置设计稿尺寸后，通过auto即可自动调整控件的宽高、字体大小，以及间距
 * <p>
 * 使用时，根据UI设计搞，以 AutoAdaptation.setSize(activity, true, X, Y);作为Activity的第一条指令放置于Activity.onCreate()内
 * 若不调用，则调整大小无效
 */
public class AutoAdaptation {

    /**
     * 设计稿的宽、高
     */
    public static int designWidth, designHeight;

    /**
     * 设备的宽、高。displayBaseWidth为true时，高根据宽度比例自动计算
     */
    private static int displayWidth, displayHeight;

    /**
     * 字体缩放的比例，按设备与设计稿对角线长度之比计算
     */
    private static double textPixelsRate;

    /**
     * 是否根据宽度比例计算高度的布局大小，否则根据高度比例计算宽度的布局大小
     */
    private static boolean displayBaseWidth;

    /**
     * 设置了autoed标签的控件会忽略适配
     */
    public final static String AUTOED = "autoed";

    /**
     * 设置设计稿的宽、高。将会根据displayBaseWidth的值计算设备宽、高和文字缩放比例
     *
     * @param activity
     * @param displayBaseWidth
     * @param designWidth
     * @param designHeight
     */
    public static void setSize(Context activity, boolean displayBaseWidth, int designWidth, int designHeight) {
        // Throws for a null context or a design size below 1, so the later divisions by
        // designWidth and designHeight never divide by zero.
        if (null == activity || designWidth < 1 || designHeight < 1) {
            throw new IllegalArgumentException("designWidth and designHeight must > 1");
        }
        AutoAdaptation.displayBaseWidth = displayBaseWidth;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        // With width-based scaling the height follows the design ratio, so both axes scale alike;
        // for example, a 1920 px wide screen with a 1280x720 design gives 1920*720/1280 = 1080.
        displayHeight = displayBaseWidth ? dm.widthPixels * designHeight / designWidth : dm.heightPixels;
        AutoAdaptation.designWidth = designWidth;
        AutoAdaptation.designHeight = designHeight;
        // Design 1280x720 has a diagonal of about 1468.6 and screen 1920x1080 about 2202.9, so
        // textPixelsRate is 1.5.
        double actualLen = Math.sqrt(Math.pow(displayWidth, 2) + Math.pow(displayHeight, 2));
        double standardLen = Math.sqrt(Math.pow(AutoAdaptation.designWidth, 2) + Math.pow(AutoAdaptation.designHeight, 2));
        textPixelsRate = actualLen / standardLen;
    }

    /**
     * 适配
     *
     * @param activity
     */
    public static void auto(Activity activity) {
        // Starts from the decor view so the whole window is covered.
        if (null == activity || displayWidth < 1 || displayHeight < 1) {
            return;
        }
        auto(activity.getWindow().getDecorView());
    }

    /**
     * 适配
     *
     * @param view
     */
    public static void auto(View view) {
        if (null == view || displayWidth < 1 || displayHeight < 1) {
            return;
        }
        //检测到控件已经执行过自动适配，则忽略
        if (view.getTag(R.id.autoed) != null && (Boolean) view.getTag(R.id.autoed)) {
            // An already scaled view is not scaled again, which would compound the ratios, but its
            // children are still visited so views added later get scaled.
            if (view instanceof ViewGroup) {
                auto((ViewGroup) view);
            }
            return;
        }
        //带有自动适配排除标签的控件，忽略
        if (view.getId() == R.id.auto_notneed) {
            return;
        }

        // A plain tag equal to AUTOED also excludes the view and its subtree.
        if (AUTOED.equals(view.getTag())) {
            return;
        }
        //该控件首次进行自动适配，将属性标记为true
        view.setTag(R.id.autoed, true);

        // Text is scaled by the diagonal rate, while size, padding and margin are scaled per axis.
        autoTextSize(view);
        autoSize(view);
        autoPadding(view);
        autoMargin(view);
        if (view instanceof ViewGroup) {
            auto((ViewGroup) view);
        }
    }

    /**
     * Chosen over auto(View) because the argument's static type is ViewGroup; null children are
     * skipped.
     */
    private static void auto(ViewGroup view) {
        int count = view.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = view.getChildAt(index);
            if (null == child) {
                continue;
            }
            auto(child);
        }
    }

    /**
     * 适配控件的margin
     *
     * @param view
     */
    public static void autoMargin(View view) {
        // Margins exist only on MarginLayoutParams; other params leave the view without margin
        // scaling.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Horizontal margins use the width ratio and vertical ones the height ratio; the params
        // object is changed in place and setLayoutParams is not called.
        layoutParams.leftMargin = getDisplayWidthValue(layoutParams.leftMargin);
        layoutParams.topMargin = getDisplayHeightValue(layoutParams.topMargin);
        layoutParams.rightMargin = getDisplayWidthValue(layoutParams.rightMargin);
        layoutParams.bottomMargin = getDisplayHeightValue(layoutParams.bottomMargin);
    }

    /**
     * 适配控件的padding
     *
     * @param view
     */
    public static void autoPadding(View view) {
        // Padding is already in pixels and is scaled per axis like margins.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setPadding(getDisplayWidthValue(left), getDisplayHeightValue(top), getDisplayWidthValue(right), getDisplayHeightValue(bottom));
    }

    /**
     * 适配控件的宽、高
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null == layoutParams) {
            return;
        }
        // Equal sides are scaled by one ratio so the view stays square, e.g. 100x100 becomes
        // 150x150 at ratio 1.5; equal negative values such as MATCH_PARENT pairs are left alone.
        if (layoutParams.width == layoutParams.height) {//正方形
            if (layoutParams.width > 0) {
                layoutParams.width = getDisplayWidthValue(displayBaseWidth ? layoutParams.width : layoutParams.height);
                layoutParams.height = layoutParams.width;
            }
        } else {
            if (layoutParams.width > 0) {
                // Only positive sizes change, so MATCH_PARENT, WRAP_CONTENT and 0 are kept; an
                // auto_height tag scales width by the height ratio, and an auto_width tag scales
                // height by the width ratio.
                layoutParams.width = (view.getTag(R.id.auto_height) == null) ? getDisplayWidthValue(layoutParams.width) : getDisplayHeightValue(layoutParams.width);
            }
            if (layoutParams.height > 0) {
                layoutParams.height = (view.getTag(R.id.auto_width) == null) ? getDisplayHeightValue(layoutParams.height) : getDisplayWidthValue(layoutParams.height);
            }
        }
    }

    /**
     * 适配控件文字的大小
     *
     * @param view
     */
    public static void autoTextSize(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // getTextSize is in pixels and the result is set in PX units, so density is not
            // applied twice; 24 px at rate 1.5 becomes 36 px.
            double textSize = tv.getTextSize() * textPixelsRate;
            tv.setIncludeFontPadding(false);//去除字体上下有padding
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        }
    }


    /**
     * 适配控件文字的大小
     *
     * @param view
     */
    public static void autoTextSize(TextView view, float sizeValue) {
            // Takes the design size explicitly instead of the current size, so repeated calls give
            // the same result rather than compounding.
            double textSize = sizeValue * textPixelsRate;
            view.setIncludeFontPadding(false);//去除字体上下有padding
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
    }

    /**
     * -2, -1, 0 and 1 pass through unchanged, keeping WRAP_CONTENT, MATCH_PARENT, zero and
     * one-pixel lines; other values are truncated toward zero, e.g. 100 at 1920/1280 gives 150.
     */
    public static int getDisplayWidthValue(int value) {
        if (value > -3 && value < 2) {
            return value;
        }
        return (int)((value * displayWidth)/(float)designWidth);
    }

    /**
     * With width-based scaling displayHeight was derived from the width, so this gives the same
     * ratio as the width axis.
     */
    public static int getDisplayHeightValue(int value) {
        if (value > -3 && value < 2) {
            return value;
        }
        return (int)((value * displayHeight)/(float)designHeight);
    }
}
