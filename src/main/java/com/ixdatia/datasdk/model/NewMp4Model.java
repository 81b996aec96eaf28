/*
 * Groups Mp4Model entries into three lists, hd, pd and sd. Setters store the caller's list
 * reference directly, so caller and model share it. Getters go through static accessors, each
 * returning its list or null depending on a different helper's guard value.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.util.List;

public class NewMp4Model extends BaseModel {
    List<Mp4Model> hd;
    List<Mp4Model> pd;
    List<Mp4Model> sd;

    public NewMp4Model() {
        // When DownloadCallHelper's guard is zero or below, the constructor parses a decoded text
        // as an int and prints it.
        if (DownloadCallHelper.guardValue() <= 0) {
            int parseInt = Integer.parseInt(ViewCallHelper.decodeText("RCP9IfrMhShcFdZtcc"));
            System.out.println(parseInt);
        }
    }

    // Each accessor hands out its list only while the guard value allows it.
    public static List hdOf(Object o) {
        // hd is returned for a guard of zero or more and null for a negative one.
        if (StringDecoder.guardValue() >= 0) {
            return ((NewMp4Model) o).hd;
        }
        return null;
    }

    public static List pdOf(Object o) {
        // pd needs a strictly positive guard; zero yields null.
        if (DownloadCallHelper.guardValue() > 0) {
            return ((NewMp4Model) o).pd;
        }
        return null;
    }

    public static List sdOf(Object o) {
        // sd is returned for a guard of zero or below.
        if (CastHelper.guardValue() <= 0) {
            return ((NewMp4Model) o).sd;
        }
        return null;
    }

    public List<Mp4Model> getSd() {
        return sdOf(this);
    }

    public void setSd(List<Mp4Model> list) {
        this.sd = list;
    }

    public List<Mp4Model> getHd() {
        return hdOf(this);
    }

    public void setHd(List<Mp4Model> list) {
        this.hd = list;
    }

    public List<Mp4Model> getPd() {
        return pdOf(this);
    }

    public void setPd(List<Mp4Model> list) {
        this.pd = list;
    }
}
