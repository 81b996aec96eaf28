/*
 * Stand-in for the TV maker's platform API (com.pelraren.api, no public artifact), as a box without
 * the platform's config service answers: no user config and no supported feature.
 */
package com.pelraren.api;

import android.content.Context;

import com.pelraren.aidl.FeatureSupportBean;

import java.util.Collections;
import java.util.List;

public class PelrarenStripServiceHelper {
    public static String getUserConfig(Context context, int type) {
        return null;
    }

    public static List<FeatureSupportBean> getAllFeatureSupport(Context context) {
        return Collections.emptyList();
    }
}
