/*
 * Reads another installed app's package information and version code through PackageManager,
 * turning a missing package into null or -1 instead of an exception.
 */
package com.pelraren.sdk.pkginfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags of 0 fetch only the basic fields, which include versionCode.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        } else {
            // -1 marks a missing package; callers test for it or for values above 0.
            return -1;
        }
    }
}
