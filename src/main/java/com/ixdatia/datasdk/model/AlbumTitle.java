/*
 * Holds an entry's id, picture, title and vip text, each read back through a static reader that
 * returns the field or null according to an int from a helper class. Each reader runs one switch
 * loop: the state starts at 1616 and XOR with 0x661 gives case 49, where the helper's value is
 * tested; passing leads through 1709 to case 204 and the field, failing leads through 1678 to case
 * 239 and null. The tests differ per reader, and readPic and readId both read
 * UtilsGate.getLevel(): a negative level lets both through, zero only the id, and a positive level
 * neither. The constructor and setTitle may print a parsed number as a side effect.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;

public class AlbumTitle {
    private String id;
    private String pic;
    private String title;
    private String vip;

    public AlbumTitle() {
        // The index only decides whether the constructor prints; every field starts as null either
        // way.
        int token = ObjectCastHelper.getIndex();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    break;
                case 49:
                    if (token >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // Long.parseLong throws NumberFormatException on non-numeric text, and the
                    // exception escapes the constructor.
                    System.out.println(Long.parseLong(DownloadCallHelper.lookupText("hjwtBmliEP3LTgl")));
                    // falls through to return
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    // Returns the title when the state is negative, otherwise null.
    public static String readTitle(Object target) {
        // This reads the same source and uses the same negative test as Album.readPic, so
        // Album.getPic and AlbumTitle.getTitle return data under the same condition.
        int token = ViewCallHelper.getState();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    break;
                case 49:
                    // Example: with token -3, case 49 sets 1709, 1709 ^ 0x661 = 204, and the title
                    // is returned; with token 0 the break leads to 1678, 1678 ^ 0x661 = 239, and
                    // null.
                    if (token < 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 204:
                    return ((AlbumTitle) target).title;
                case 239:
                    String answer = null;
                    int pos = 1740;
                    // 1740 ^ 0x6dd = 17 sets 1771, and 1771 ^ 0x6dd = 54 returns answer, which is
                    // still null.
                    while (true) {
                        pos ^= 0x6dd;
                        switch (pos) {
                            case 17:
                                pos = 1771;
                                continue;
                            case 54:
                                return answer;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public String getTitle() {
        return AlbumTitle.readTitle(this);
    }

    // Returns the vip flag when the rank is positive, otherwise null.
    public static String readVip(Object target) {
        // Only a strictly positive rank returns vip; a rank of 0 yields null, unlike the
        // zero-inclusive check in readId.
        int gate = StringDecoder.getRank();
        int step = 1616;
        while (true) {
            step ^= 0x661;
            switch (step) {
                case 14:
                    break;
                case 49:
                    if (gate > 0) {
                        step = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // The cast throws ClassCastException for a target that is not an AlbumTitle
                    // and NullPointerException for null, but only on this branch.
                    return ((AlbumTitle) target).vip;
                case 239:
                    String result = null;
                    int tag = 1740;
                    while (true) {
                        tag ^= 0x6dd;
                        switch (tag) {
                            case 17:
                                tag = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            step = 1678;
        }
    }

    /**
     * The result depends on StringDecoder.getRank() at the moment of the call.
     */
    public String getVip() {
        return AlbumTitle.readVip(this);
    }

    // Returns the picture when the level is negative, otherwise null.
    public static String readPic(Object target) {
        int level = UtilsGate.getLevel();
        int stage = 1616;
        while (true) {
            stage ^= 0x661;
            switch (stage) {
                case 14:
                    break;
                case 49:
                    // The level must be below zero; at level 0 getPic returns null even though
                    // getId returns the id.
                    if (level < 0) {
                        stage = 1709;
                        continue;
                    }
                    break;
                case 204:
                    return ((AlbumTitle) target).pic;
                case 239:
                    String response = null;
                    int index = 1740;
                    while (true) {
                        index ^= 0x6dd;
                        switch (index) {
                            case 17:
                                index = 1771;
                                continue;
                            case 54:
                                return response;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            stage = 1678;
        }
    }

    public String getPic() {
        return AlbumTitle.readPic(this);
    }

    // Returns the id when the level is zero or negative, otherwise null.
    public static String readId(Object target) {
        int depth = UtilsGate.getLevel();
        int stage = 1616;
        while (true) {
            stage ^= 0x661;
            switch (stage) {
                case 14:
                    break;
                case 49:
                    // Admits zero as well as negative levels, the one level value where this
                    // reader and readPic disagree.
                    if (depth <= 0) {
                        stage = 1709;
                        continue;
                    }
                    break;
                case 204:
                    return ((AlbumTitle) target).id;
                case 239:
                    String result = null;
                    int marker = 1740;
                    while (true) {
                        marker ^= 0x6dd;
                        switch (marker) {
                            case 17:
                                marker = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            stage = 1678;
        }
    }

    /**
     * The id comes back only while UtilsGate.getLevel() is zero or negative.
     */
    public String getId() {
        return AlbumTitle.readId(this);
    }

    public void setId(String id) {

        this.id = id;

    }

    public void setPic(String pic) {

        this.pic = pic;

    }

    public void setTitle(String title) {

        this.title = title;
        // The title is assigned before this check, so the offset only controls printing.
        int offset = DelegateHelper.getOffset();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    break;
                case 49:
                    // Printing happens for an offset of zero or below; a positive offset breaks to
                    // 1678, reaches 239 and returns quietly.
                    if (offset <= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // If Float.parseFloat throws NumberFormatException here, the new title has
                    // already been stored.
                    System.out.println(Float.parseFloat(CastHelper.lookupText("pfNhkIjISQSONpTzeHw0Z7tl6ESWF")));
                    // falls through to return
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }

    }

    public void setVip(String vip) {

        // Stored as given; readVip returns it only while the rank is positive.
        this.vip = vip;

    }
}
