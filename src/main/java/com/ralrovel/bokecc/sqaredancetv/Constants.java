package com.ralrovel.bokecc.sqaredancetv;

import android.os.Environment;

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
}
