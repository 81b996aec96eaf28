package com.letv.tvos.intermodal.pay.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Stand-in for the LeTV pay SDK's expired-code look, which no registry serves: a copy of the
 * picture under a dark veil.
 */
public class BitmapUtils {
    public static Bitmap mask(Bitmap source) {
        Bitmap masked = source.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(masked).drawColor(Color.argb(0xB0, 0, 0, 0));
        return masked;
    }
}
