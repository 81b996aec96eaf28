/*
 * A Glide BitmapTransformation that cuts corners with an 8 dp radius, turned into pixels once in
 * the constructor. equals, hashCode and the disk cache key all depend on ID and that pixel radius,
 * so Glide reuses cached results only for the same radius.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds an image's corners (after CenterCrop in the callers' chains).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.ralrovel.bokecc.sqaredancetv.utils.GlideRoundTransform";
    private static final int RADIUS_DP = 8;

    private final int radius;

    public GlideRoundTransform(Context context) {
        // The int cast drops the fraction: density 2.0 gives 16 px, density 1.33 gives 10 px.
        radius = (int) (context.getResources().getDisplayMetrics().density * RADIUS_DP);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap keeps its size and only its corners are
        // cut.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must differ whenever equals would, so it joins ID with the radius as text, such
        // as ID followed by 16.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
