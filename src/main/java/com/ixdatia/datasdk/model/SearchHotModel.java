/*
 * Pairs a SearchHotText under hot_search with a VideoInfoDes under hot_top. Setters assign the
 * fields directly, and getters return them through guarded static accessors. The two guards
 * differ: hot_search needs DownloaderHelper's value below zero, while hot_top needs
 * GuardedCallHelpers' value at zero or below.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.liblog.request.LogRequestHelper;

public class SearchHotModel {
    SearchHotText hot_search;
    VideoInfoDes hot_top;

    public SearchHotModel() {
        // When LogRequestHelper's guard is zero or more, the constructor parses a decoded text as
        // a long and prints it.
        if (LogRequestHelper.guardValue() >= 0) {
            long parseLong = Long.parseLong(UiBridge.decodeText("xNqXSig8bvQAvalFjwrAQq"));
            System.out.println(parseLong);
        }
    }

    // Each accessor hands out its value only while the guard value allows it.
    public static SearchHotText hotSearchOf(Object o) {
        // A guard of exactly zero returns null here, even though hot_top's accessor accepts zero.
        if (DownloaderHelper.guardValue() < 0) {
            return ((SearchHotModel) o).hot_search;
        }
        return null;
    }

    public static VideoInfoDes hotTopOf(Object o) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((SearchHotModel) o).hot_top;
        }
        return null;
    }

    /**
     * Returns null whenever hotTopOf's guard check fails, regardless of what setHot_top stored.
     */
    public VideoInfoDes getHot_top() {
        return hotTopOf(this);
    }

    public void setHot_top(VideoInfoDes videoInfoDes) {
        this.hot_top = videoInfoDes;
    }

    public SearchHotText getHot_search() {
        return hotSearchOf(this);
    }

    public void setHot_search(SearchHotText searchHotText) {
        this.hot_search = searchHotText;
    }
}
