/*
 * Encodes a URL as a QR code with zxing, draws the module matrix into a black-and-white ARGB_8888
 * bitmap, and saves it as qrcode.png under FileUtils.getDownloadDir(context). It returns that file
 * path, or null if encoding or saving throws. Every call writes to the same file name, so each new
 * code replaces the previous one.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QRCodUtils {


    /**
     * 生成二维码
     * @param url
     * @return
     */
    public static String createQrcode(Context context, String url) {

        try {
            Map<EncodeHintType, Object> hintsMap = new HashMap<>();
            hintsMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");//编码
            // Level Q lets a scanner recover roughly a quarter of damaged codewords.
            hintsMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);//纠错等级
            // No quiet zone is added, so the modules reach the edges of the bitmap.
            hintsMap.put(EncodeHintType.MARGIN, 0);//边距
            BitMatrix encode = new MultiFormatWriter().encode(url,
                    BarcodeFormat.QR_CODE, 300, 300, hintsMap);
            // The size is read back from the matrix rather than assumed to be 300.
            int width = encode.getWidth();
            int height = encode.getHeight();
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        // The pixel index is row-major, y*width+x; set modules become opaque black
                        // and all others opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            String fileName = FileUtils.getDownloadDir(context) + File.separator + "qrcode.png";
            File qrCodeFile = new File(fileName);
            // Deleted first, so an image left from an earlier call is never kept in place of the
            // new one.
            if (qrCodeFile.exists()) {
                qrCodeFile.delete();
            }
            FileUtils.saveFileToSD(qrCodeFile,bitmap);
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
