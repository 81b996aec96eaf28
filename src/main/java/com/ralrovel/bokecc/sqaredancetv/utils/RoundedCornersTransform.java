/*
 * Glide bitmap transformation that redraws each loaded image onto a bitmap of the same size,
 * painting only the area inside a rounded rectangle. The corner radius is fixed in pixels when the
 * transform is built. transform hands the work to roundCrop. updateDiskCacheKey, equals and
 * hashCode are all derived from the class name and the radius, so two instances with the same
 * radius count as the same transformation for Glide's caching.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @description :自定义圆角Glide
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Per instance, so each transform keeps the radius it was built with.
     */
    private float radius = 0f;

    /**
     * Defaults to a 4 dp radius.
     */
    public RoundedCornersTransform(Context context) {
        this(context, 4);
    }

    public RoundedCornersTransform(Context context, int dp) {
        // 获取屏幕像素密度
        float densityDpi = Resources.getSystem().getDisplayMetrics().density;
        // Converts dp to pixels with the system display density rather than the passed context;
        // for example, 4 dp at density 2.0 gives a radius of 8.0.
        radius = densityDpi * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the size of the source.
        return roundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text is the class name followed by the radius as a float, so a different radius
        // gives a different disk-cache key.
        messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Takes a pooled ARGB_8888 bitmap of the source size, and allocates a new one if the pool
        // returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The rectangle matches the source bounds, so the shader maps source pixels one to one;
        // pixels outside the rounded corners are not painted.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }
}
