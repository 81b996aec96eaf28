/*
 * A content provider used only as a startup hook: onCreate wraps the provider's Context with
 * GuardedCallHelpers.wrapContext and publishes it through AppProxy.mAppContextProxy, while every
 * query and change method returns null or 0, so it exposes no data.
 */
package com.ixdatia.liblog.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.utils.StringDecoder;

public class InitProvider extends ContentProvider {

    /**
     * Prints a decoded Double only when StringDecoder.getSeed() is zero or less; otherwise it does
     * nothing.
     */
    public InitProvider() {
        int seed = StringDecoder.getSeed();
        if (seed <= 0) {
            Double n = Double.valueOf(DownloaderHelper.decodeString("NQbYh1d6uAw"));System.out.println(n);
        }
    }

    @Override
    public boolean onCreate() {
        Context context = DownloadCallHelper.getContext(this);
        // A null context leaves AppProxy.mAppContextProxy unchanged, so readers of that field
        // still see null.
        if (context != null) {
            AppProxy.mAppContextProxy = GuardedCallHelpers.wrapContext(DownloadCallHelper.getContext(this));
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Returns no cursor because the provider holds no rows; insert, update and delete likewise
        // change nothing.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
