/*
 * Defines three keys, each decoded during class initialization from one value of a three-entry
 * table handed out by loadEncoded, plus an empty source-only annotation type.
 */
package com.ixdatia.liblog.constant;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuitType {

    // Must be initialized before the constants below, which are decoded from it.
    private static final short[] encoded = {835, 356, 2503};

    /**
     * Each key takes one value, at offsets 0, 1 and 2, each through a different helper and number.
     */
    public final static String BTN_BACK = LogRequestHelper.decode(loadEncoded(), 0, 1, 882);
    public final static String OTHER_BACK = DownloadCallHelper.decode(loadEncoded(), 1, 1, 343);
    public final static String PAGE_SKIP = ViewCallHelper.decode(loadEncoded(), 2, 1, 2549);

    public QuitType() {
        if (GuardedCallHelper.getState() <= 0) {
            float parseFloat = Float.parseFloat(GuardedCallHelpers.convert("EV"));
            System.out.println(parseFloat);
        }
    }

    // Returns the encoded table, or null when the state check does not pass.
    public static short[] loadEncoded() {
        // This check reads UiBridge and returns the table when the state is zero or negative,
        // otherwise null.
        if (UiBridge.getState() <= 0) {
            return encoded;
        }
        return null;
    }

    /**
     * SOURCE retention drops the annotation at compile time, so it is absent from class files and
     * cannot be seen through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
