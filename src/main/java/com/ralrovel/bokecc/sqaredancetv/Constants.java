package com.ralrovel.bokecc.sqaredancetv;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and places the screens share.
 */
public class Constants {

    public static final String EXTRA_NAME_VIDEOINFO = "videoinfo";
    public static final String EXTRA_NAME_ACTIVITY = "activity";
    public static final String EXTRA_NAME_URL = "url";

    /**
     * Where an app update is downloaded to; DownloadAppFile writes the file name below it.
     */
    public static final String DOWNLOAD_LOCATION =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";

    /**
     * Set when the backend's start data asks for logs; the player then uploads them.
     */
    public static boolean isNeedUploadLog = false;

    /**
     * Background of the n-th card on the details screen (key: the card's index, value: a drawable
     * id); the six colours repeat.
     */
    public static final Map<Integer, Integer> CardBg_Maps = new HashMap<>();

    static {
        int[] backgrounds = {R.drawable.card_bg_1, R.drawable.card_bg_2, R.drawable.card_bg_3,
                R.drawable.card_bg_4, R.drawable.card_bg_5, R.drawable.card_bg_6};
        for (int i = 0; i < 36; i++) {
            CardBg_Maps.put(i, backgrounds[i % backgrounds.length]);
        }
    }
}
