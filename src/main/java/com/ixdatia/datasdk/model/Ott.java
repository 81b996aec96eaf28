/*
 * Holds one appid string, stored directly by setAppid and read through appidOf, which returns it
 * only when DownloadCallHelper's guard value is zero or more.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

public class Ott {
    private String appid;

    public Ott() {
        // A guard of zero or below makes the constructor parse a decoded text as a Float and print
        // it.
        if (LogRequestUtils.guardValue() <= 0) {
            Float f = Float.valueOf(PlayerBridge.decodeText("5oN9fpZRVIdOG3DGvjmoz"));
            System.out.println(f);
        }
    }

    // Hands out the value only while the guard value allows it.
    public static String appidOf(Object o) {
        if (DownloadCallHelper.guardValue() >= 0) {
            return ((Ott) o).appid;
        }
        return null;
    }

    public String getAppid() {
        return appidOf(this);
    }

    public void setAppid(String str) {
        this.appid = str;
        // The field is assigned before this check, so it stays set even if the later parse throws
        // NumberFormatException.
        if (LogRequestHelper.guardValue() >= 0) {
            int parseInt = Integer.parseInt(DownloadCallHelper.decodeText("Pz3njvS69iUn9iL"));
            System.out.println(parseInt);
        }
    }
}
