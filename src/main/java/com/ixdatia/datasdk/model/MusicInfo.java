/*
 * Holds a status, a sequence string and a list of music entries, on top of BaseModel. Reads go
 * through static accessors that return the field only when a guard check passes. getSequenceArr
 * turns the stored sequence into a list of strings by decoding it with values copied from a shared
 * short array.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.ArrayList;
import java.util.List;

public class MusicInfo extends BaseModel {

    private int status;


    private String sequence;
    private List<MusicModel> music;

    public MusicInfo() {
        if (CastHelper.guardValue() >= 0) {
            System.out.println(Integer.valueOf(LogRequestUtils.decode("Ocy7OruthYxXXuteQ2BNIK9DMVeQ")));
        }
    }

    // The static accessors return the value only when the guard check passes, otherwise null or 0.
    public static List musicOf(Object o) {
        if (DelegateHelper.guardValue() > 0) {
            return ((MusicInfo) o).music;
        }
        return null;
    }

    public static String sequenceOf(Object o) {
        if (DownloadCallHelper.guardValue() > 0) {
            return ((MusicInfo) o).sequence;
        }
        return null;
    }

    public static int statusOf(Object o) {
        if (ViewCallHelper.guardValue() <= 0) {
            return ((MusicInfo) o).status;
        }
        return 0;
    }

    /**
     * Returns whatever list was set, not a copy, so changes made through it affect this object.
     */
    public List<MusicModel> getMusic() {
        return musicOf(this);
    }

    public String getSequence() {
        return sequenceOf(this);
    }

    /**
     * Builds a fresh list on each call. When the sequence is empty text the result is empty.
     * Otherwise the sequence is decoded using a range copied from getShortValues() with the
     * arguments 0, 1 and 1756, and every resulting element is appended.
     */
    public ArrayList<String> getSequenceArr() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!PlayerBridge.isEmptyText(sequenceOf(this))) {
            LogRequestHelper.addAll(arrayList, GuardedCallHelpers.toList(StringDecoder.decodeSequence(sequenceOf(this),
                    DelegateHelper.copyRange(getShortValues(), 0, 1, 1756))));
        }
        return arrayList;
    }

    public int getStatus() {
        return statusOf(this);
    }

    /**
     * As in the other setters, the field is written first and the guarded print runs afterwards.
     */
    public void setMusic(List<MusicModel> music) {
        this.music = music;
        if (StringDecoder.guardValue() <= 0) {
            System.out.println(Integer.parseInt(CastHelper.decode("k4PPX9U7YLbwU4hF4TvCmEw")));
        }
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setStatus(int status) {
        this.status = status;
        if (ObjectCastHelper.guardValue() >= 0) {
            System.out.println(Float.parseFloat(CastHelper.decode("4QyRXBJzSSp7STtWhPVOMIpSz")));
        }
    }



    /**
     * This single-element array is shared by all instances and is returned as is, so a caller that
     * writes into it changes the value every later decode uses.
     */
    private static final short[] shortValues = new short[]{1776};
    /**
     * Returns the shared array only when the guard is negative, otherwise null.
     */
    public static short[] getShortValues() {
        if (UiBridge.guardValue() < 0) {
            return shortValues;
        }
        return null;
    }
}
