/*
 * Draws a blurred snapshot of another view as this view's content. setBlurredView stores the
 * source and invalidates, and each onDraw paints the source into a new bitmap, blurs it with
 * BlurUtils and stretches the result to fill this view.
 */
package com.pelraren.ui.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pelraren.pay.sdk.v2.util.BlurUtils;

/**
 * Draws a blurred copy of another view (the one behind a popup) as its own content.
 */
public class BlurringView extends View {
    private View blurredView;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a source with a nonzero size is set, because createBitmap rejects
        // a zero width or height.
        if (blurredView == null || blurredView.getWidth() <= 0 || blurredView.getHeight() <= 0) {
            return;
        }
        // A new bitmap the size of the source is made on every draw, and the source paints itself
        // into it.
        Bitmap copy = Bitmap.createBitmap(blurredView.getWidth(), blurredView.getHeight(), Bitmap.Config.ARGB_8888);
        blurredView.draw(new Canvas(copy));
        Bitmap blurred = null;
        // Any Throwable from the blur is printed and swallowed, which leaves blurred null so the
        // unblurred copy is drawn instead.
        try {
            blurred = BlurUtils.INSTANCE.doBlur(getContext(), copy);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A null source rect takes the whole bitmap, which is stretched to this view's bounds, so
        // the two sizes need not match.
        canvas.drawBitmap(blurred != null ? blurred : copy, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
