package com.quadatec.accountauthsdk;

import android.content.Context;

/**
 * Stand-in for the LeTV account auth SDK's reader of the device's signed-in LeTV account, which no
 * registry serves. This is no LeTV device, so no account is signed in: the uid is empty.
 */
public class SystemUidUtil {
    public static String getSystemUid(Context context) {
        return "";
    }
}
