/*
 * Renders a string as a QR code bitmap, with an optional logo stamped in the middle. createQRImage
 * encodes the string with ZXing using UTF-8 and copies the module matrix into black and white ARGB
 * pixels. When a logo is given, it hands that bitmap to addLogo. It returns null for null or empty
 * input and when encoding throws.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils {

    public static Bitmap createQRImage(String url, int width, int height, Bitmap logo) {
        try {

            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hst);
            // The matrix is larger than asked when the code needs more modules than fit.
            width = matrix.getWidth();
            height = matrix.getHeight();

            // Pixels are stored row by row: with width 200, module (3, 2) lands at index 2 * 200 +
            // 3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return logo == null ? bitmap : addLogo(bitmap, logo);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap addLogo(Bitmap bm, Bitmap logo) {
        if (bm == null)
            return null;

        if (logo == null)
            return bm;

        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (bmWidth == 0 || bmHeight == 0)
            return null;

        if (logoWidth == 0 || logoHeight == 0)
            return bm;

        // The logo is scaled to a fifth of the code's width: a 300 px code and a 100 px logo give
        // 300 / 5 / 100 = 0.6, so the logo is drawn 60 px wide.
        float scaleFactor = bmWidth * 1.0f / 5 / logoWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bmWidth, bmHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bm, 0, 0, null);
            // Scaling about the bitmap's centre leaves that point fixed. The logo is drawn centred
            // in unscaled coordinates, so it stays centred after shrinking.
            canvas.scale(scaleFactor, scaleFactor, bmWidth / 2, bmHeight / 2);
            canvas.drawBitmap(logo, (bmWidth - logoWidth) / 2,
                    (bmHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null rather than the plain code.
            newBitmap = null;
            e.getStackTrace();
        }

        return newBitmap;
    }
}
