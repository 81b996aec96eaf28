/*
 * Holds three lists: category strings, VideoInfo results and sug strings. Each getter calls a
 * static accessor that reads its field only when a helper's probe value passes a sign test,
 * returning null otherwise. The constructor and setCategory also parse and print a decoded number
 * under their own probe checks.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.List;

public class SearchResult {

    private List<String> category;
    private List<VideoInfo> result;
    private List<String> sug;

    public SearchResult() {
        int gate = LogRequestHelper.probe();
        // Side effect runs only when the probe value is not negative
        if (gate >= 0) {
            // Float.valueOf throws NumberFormatException out of the constructor if the decoded
            // text is not numeric.
            Float f = Float.valueOf(ObjectCastHelper.decode("PHvYbzEsgDZH9Dv"));
            System.out.println(f);
        }
    }

    // Returns the field only when the probe value passes the gate, otherwise null
    public static List categoryOf(Object obj) {
        List<String> result = null;
        int gate = GuardedCallHelper.probe();
        if (gate >= 0) {
            // For a non-SearchResult argument the cast throws ClassCastException, but only when
            // the gate passes.
            result = ((SearchResult) obj).category;
        }
        return result;
    }

    public List<String> getCategory() {
        return categoryOf(this);
    }

    public void setCategory(List<String> category) {
        // Assigned before the gated print, so a failing parse still leaves the new list stored.
        this.category = category;
        int gate = StringDecoder.probe();
        if (gate <= 0) {
            Double l0 = Double.valueOf(UiBridge.decode("xy9M"));
            System.out.println(l0);
        }
    }

    public static List resultOf(Object obj) {
        List<VideoInfo> result = null;
        int gate = ViewCallHelper.probe();
        // This is the only accessor here using <= 0, so a negative probe returns the result list
        // where the >= 0 accessors return null.
        if (gate <= 0) {
            result = ((SearchResult) obj).result;
        }
        return result;
    }

    public List<VideoInfo> getResult() {
        return resultOf(this);
    }

    public void setResult(List<VideoInfo> result) {
        // Stored by reference without copying.
        this.result = result;
    }

    public static List sugOf(Object obj) {
        List<String> result = null;
        int gate = DownloadCallHelper.probe();
        if (gate >= 0) {
            result = ((SearchResult) obj).sug;
        }
        return result;
    }

    public List<String> getSug() {
        return sugOf(this);
    }

    public void setSug(List<String> sug) {
        this.sug = sug;
    }
}
