/*
 * Holds one media entry with a url, an int define, a timeout string and a cdn_source string.
 * Setters write the fields directly, but getters read them through static accessors that return
 * the field, or null or 0 when their guard check fails, so a getter can return null for a field
 * that was set. toString runs a keyed step loop whose order comes from DelegateHelper.switchKey.
 * Its steps decode labels from the shared encodedChars table and read the four fields through the
 * same accessors. They append labels, values, quotes and a closing brace into one StringBuilder,
 * and one step copies the builder's contents into the returned variable.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestUtils;

public class Mp4Model extends BaseModel {
    /**
     * toString decodes four contiguous slices of this 48-entry table, each with its own key: 0 to
     * 21, 21 to 30, 30 to 37 and 37 to 48. Changing its length or entries shifts every label it
     * produces.
     */
    private static final short[] encodedChars = { 551, 538, 606, 551, 517, 526, 527, 518, 529, 521, 526, 516, 565, 537, 517, 543, 536, 521, 527, 599, 589, 476, 464, 404, 405, 406, 409, 414, 405, 461, 2559, 2547, 2470, 2465, 2495, 2542, 2548, 2928, 2940, 2856, 2869, 2865, 2873, 2867, 2857, 2856, 2913, 2939 };
    private String cdn_source;
    private int define;
    private String timeout;
    private String url;

    public Mp4Model() {
        // When GuardedCallHelper's guard value is zero or below, the constructor parses a decoded
        // text as a Float and prints it; otherwise only field defaults apply.
        if (GuardedCallHelper.guardValue() <= 0) {
            Float f = Float.valueOf(GuardedCallHelpers.decodeText("KC4EUmsBzTneuH"));
            System.out.println(f);
        }
    }

    // Each accessor hands out its value only while the guard value allows it.
    public static String cdnSourceOf(Object o) {
        // The test is strict: a guard of exactly zero yields null here. Like the other accessors,
        // o must be an Mp4Model or the cast throws ClassCastException.
        if (ObjectCastHelper.guardValue() < 0) {
            return ((Mp4Model) o).cdn_source;
        }
        return null;
    }

    public static int defineOf(Object o) {
        // A positive guard returns 0, which cannot be told apart from a stored define of 0.
        if (UiBridge.guardValue() <= 0) {
            return ((Mp4Model) o).define;
        }
        return 0;
    }

    public static String urlOf(Object o) {
        // Unlike the cdn_source and timeout accessors, url needs a strictly positive guard value.
        if (GuardedCallHelper.guardValue() > 0) {
            return ((Mp4Model) o).url;
        }
        return null;
    }

    public static short[] getEncodedChars() {
        // When the guard is negative, the table comes back as null and that null is what toString
        // hands to its decode calls.
        if (GuardedCallHelper.guardValue() >= 0) {
            return Mp4Model.encodedChars;
        }
        return null;
    }

    public static String timeoutOf(Object o) {
        // timeout is returned for a guard of zero or below and null above zero.
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((Mp4Model) o).timeout;
        }
        return null;
    }

    @Override
    public String toString() {
        // State machine: each key is mapped to the next step by DelegateHelper.switchKey.
        String appendString = "\u06e7\u06e3\u06e0";
        // These locals carry state between steps. sb is the output builder and encode the fetched
        // table. decode holds the latest string (a decoded label, a field value, or finally the
        // builder's text). define holds the int field.
        StringBuilder sb = null;
        short[] encode = null;
        String decode = null;
        int define = 0;
        boolean taskCancel = false;
        // The loop ends only when case 1750597 sets taskCancel; every other case just picks the
        // next key.
        while (!taskCancel) {
            switch (DelegateHelper.switchKey(appendString)) {
                case 1746696:
                    // Reads cdn_source into decode so a later append step can write it into the
                    // builder.
                    decode = cdnSourceOf(this);
                    appendString = "\u06e2\u06e6";
                    break;
                case 1746818:
                    // decodeRange takes the table, a start, a count and a key; here 37 plus 11
                    // ends exactly at the table's length of 48.
                    decode = StringDecoder.decodeRange(encode, 37, 11, 2908);
                    appendString = "\u06e3\u06df\u06df";
                    break;
                case 1747683:
                    decode = StringDecoder.decodeRange(encode, 30, 7, 2515);
                    appendString = "\u06e8\u06e3\u06e5";
                    break;
                case 1748859:
                    // Several steps fetch the table again just before a decode step, so encode
                    // reflects the guard at that moment.
                    encode = getEncodedChars();
                    appendString = "\u06e0\u06e0\u06e3";
                    break;
                case 1750531:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06e8\u06e2\u06e4";
                    break;
                case 1750567:
                    PlayerBridge.appendChar(sb, '}');
                    appendString = "\u06e6\u06e5\u06e6";
                    break;
                case 1750597:
                    // Sole exit; decode at this point is what toString returns.
                    taskCancel = true;
                    break;
                case 1750633:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06e6\u06e5\u06df";
                    break;
                case 1750694:
                    encode = getEncodedChars();
                    appendString = "\u06e7\u06e2\u06e2";
                    break;
                case 1750748:
                    // define is appended as an int through its own helper rather than as a string.
                    GuardedCallHelper.appendInt(sb, define);
                    appendString = "\u06e1\u06e7\u06e1";
                    break;
                case 1751495:
                    encode = getEncodedChars();
                    appendString = "\u06df\u06e3\u06e6";
                    break;
                case 1751681:
                    encode = getEncodedChars();
                    appendString = "\u06e8\u06e1\u06df";
                    break;
                case 1752613:
                    PlayerBridge.appendChar(sb, '\'');
                    appendString = "\u06e3\u06e0\u06e4";
                    break;
                case 1752616:
                    PlayerBridge.appendChar(sb, '\'');
                    appendString = "\u06e3\u06e4\u06e7";
                    break;
                case 1753600:
                    define = defineOf(this);
                    appendString = "\u06e3\u06e6\u06df";
                    break;
                case 1753607:
                    // Copies the builder's accumulated text into decode, which becomes the return
                    // value once the terminating step runs with decode unchanged.
                    decode = LogRequestUtils.builderToString(sb);
                    appendString = "\u06e3\u06e1\u06e3";
                    break;
                case 1753671:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06df\u06df\u06e8";
                    break;
                case 1754468:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06e8\u06e6\u06e6";
                    break;
                case 1754471:
                    // Slice 21 to 30 (9 entries) goes through DownloaderHelper.decodeWith rather
                    // than StringDecoder.
                    decode = DownloaderHelper.decodeWith(encode, 21, 9, 496);
                    appendString = "\u06e3\u06e2\u06e8";
                    break;
                case 1754500:
                    // Every append step writes into this builder, so this step must run before
                    // them.
                    sb = new StringBuilder();
                    appendString = "\u06e4\u06e5\u06e2";
                    break;
                case 1755398:
                    decode = StringDecoder.decodeRange(encode, 0, 21, 618);
                    appendString = "\u06e6\u06e7\u06e8";
                    break;
                case 1755434:
                    decode = timeoutOf(this);
                    appendString = "\u06e8\u06e8\u06e7";
                    break;
                case 1755466:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06e8\u06e5\u06e1";
                    break;
                case 1755524:
                    decode = urlOf(this);
                    appendString = "\u06e7\u06e2\u06df";
                    break;
                case 1755560:
                    PlayerBridge.appendChar(sb, '\'');
                    appendString = "\u06e4\u06df\u06e2";
                    break;
                case 1755623:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06e5\u06e4\u06e4";
                    break;
                // Any unmatched key appends the current decode and moves on to a fixed next key.
                default:
                    LogRequestUtils.appendString(sb, decode);
                    appendString = "\u06e5\u06e4\u06e7";
                    break;
            }
        }
        return decode;
    }

    /**
     * Getters route through the guarded accessors, while the setters below assign fields with no
     * guard.
     */
    public int getDefine() {
        return defineOf(this);
    }

    public String getUrl() {
        return urlOf(this);
    }

    public String getTimeout() {
        return timeoutOf(this);
    }

    public String getCdn_source() {
        return cdnSourceOf(this);
    }

    public void setDefine(int i) {
        this.define = i;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setTimeout(String str) {
        this.timeout = str;
    }

    public void setCdn_source(String str) {
        this.cdn_source = str;
    }
}
