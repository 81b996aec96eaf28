/*
 * Checks whether a package is installed by asking the package manager for its info; a missing
 * package makes getPackageInfo throw, which is caught and reported as false.
 */
package com.braroro.ystframework.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
	
   public static boolean isPackageInstalled(Context context, String packageName) {
       PackageManager packageManager = context.getPackageManager();
       boolean installed = false;
       try {
           if (packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null) {
               installed = true;
           }
       } catch (Exception e) {
           installed = false;
       }
       return installed;
   }
}
