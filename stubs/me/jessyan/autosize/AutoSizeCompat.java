package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize (not served by a registry here): only the call the app makes.
 * It scales the density so that the screen is as wide as the design width the app names in its
 * manifest meta-data "design_width_in_dp", and sets xdpi so that one pt is one design unit.
 */
public final class AutoSizeCompat {

    private static float designWidth;

    private AutoSizeCompat() {
    }

    /**
     * Call once with the application's context; without it the conversion below does nothing.
     */
    public static void init(android.content.Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            designWidth = meta == null ? 0 : meta.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = 0;
        }
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (designWidth <= 0 || resources == null) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / designWidth;
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.xdpi = metrics.widthPixels * 72f / designWidth;
    }
}
