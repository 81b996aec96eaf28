package com.ixdatia.ijk.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Tells what kind of stream a source is, from its file extension or the override given, and keys
 * the cache by the source without its query. An instance carries the request headers of a source.
 */
public class ExoSourceManager {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private final Map<String, String> mMapHeadData;

    private ExoSourceManager(Context context, Map<String, String> mapHeadData) {
        mMapHeadData = mapHeadData;
    }

    public static ExoSourceManager newInstance(Context context, Map<String, String> mapHeadData) {
        return new ExoSourceManager(context, mapHeadData);
    }

    public Map<String, String> getMapHeadData() {
        return mMapHeadData;
    }

    public static int inferContentType(Uri uri, String overrideExtension) {
        return inferContentType(uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment(), overrideExtension);
    }

    public static int inferContentType(String fileName, String overrideExtension) {
        String name = TextUtils.isEmpty(overrideExtension) ? fileName : "." + overrideExtension;
        name = name.toLowerCase();
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        if (name.endsWith(".mpd")) return TYPE_DASH;
        if (name.endsWith(".m3u8")) return TYPE_HLS;
        if (name.endsWith(".ism") || name.endsWith(".isml") || name.endsWith(".ism/manifest")) return TYPE_SS;
        return TYPE_OTHER;
    }

    public static String buildCacheKey(String url) {
        int query = url.indexOf('?');
        return query >= 0 ? url.substring(0, query) : url;
    }
}
