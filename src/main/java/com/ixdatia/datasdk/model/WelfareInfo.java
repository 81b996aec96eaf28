/*
 * WelfareInfo holds seven fields. Plain setters write them, and the instance getters read them
 * through static accessors called with this. nameOf, positionIdsOf, activityIdOf and typeOf all
 * apply the same "<= 0" test to CastHelper.gateValue(), but each call reads the gate again. picOf,
 * valOf and lastTimeOf use other helpers and different sign tests. Any accessor that fails its
 * test returns null or 0 in place of the stored field. The constructor may parse and print a
 * decoded number when LogRequestHelper's gate is not negative.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.request.LogRequestHelper;

public class WelfareInfo {
    private String activity_id;
    private int last_time;
    private String name;
    private String pic;
    private String position_ids;
    private String type;
    private String val;

    public WelfareInfo() {
        // Prints a decoded value only when the gate value is not negative.
        int gate = LogRequestHelper.gateValue();
        if (gate >= 0) {
            // parseDouble throws NumberFormatException on non-numeric decoded text, which aborts
            // the constructor.
            double parseDouble = Double.parseDouble(StringDecoder.decode("Sp9O"));
            System.out.println(parseDouble);
        }
    }

    // Each accessor returns the field only while its gate value passes, otherwise a default.
    public static String picOf(Object o) {
        int gate = UiBridge.gateValue();
        // Only a negative gate returns pic, so with a gate of 0 a picture set through setPic still
        // reads as null.
        if (gate < 0) {
            return ((WelfareInfo) o).pic;
        }
        return null;
    }

    public static String valOf(Object o) {
        int gate = GuardedCallHelper.gateValue();
        // Strictly positive gate only; a gate of 0 returns null.
        if (gate > 0) {
            return ((WelfareInfo) o).val;
        }
        return null;
    }

    public static String nameOf(Object o) {
        // This uses the same CastHelper test as positionIdsOf, activityIdOf and typeOf. If the
        // gate changes between calls, these fields can disagree about being readable.
        int gate = CastHelper.gateValue();
        if (gate <= 0) {
            return ((WelfareInfo) o).name;
        }
        return null;
    }

    public static String positionIdsOf(Object o) {
        int gate = CastHelper.gateValue();
        if (gate <= 0) {
            return ((WelfareInfo) o).position_ids;
        }
        return null;
    }

    public static String activityIdOf(Object o) {
        int gate = CastHelper.gateValue();
        if (gate <= 0) {
            return ((WelfareInfo) o).activity_id;
        }
        return null;
    }

    public static String typeOf(Object o) {
        int gate = CastHelper.gateValue();
        if (gate <= 0) {
            return ((WelfareInfo) o).type;
        }
        return null;
    }

    public static int lastTimeOf(Object o) {
        int gate = DownloadCallHelper.gateValue();
        // Zero fails here, unlike Welfare.lastTimeOf: a gate of 0 with setLast_time(30) returns 0.
        if (gate > 0) {
            return ((WelfareInfo) o).last_time;
        }
        return 0;
    }

    public String getActivity_id() {
        return activityIdOf(this);
    }

    public int getLast_time() {
        // The result follows DownloadCallHelper's gate, so 0 can mean either "not set" or "gate
        // failed".
        return lastTimeOf(this);
    }

    public String getName() {
        return nameOf(this);
    }

    public String getPic() {
        // The result follows UiBridge's gate, not only setPic.
        return picOf(this);
    }

    public String getPosition_ids() {
        return positionIdsOf(this);
    }

    public String getType() {
        return typeOf(this);
    }

    public String getVal() {
        return valOf(this);
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPosition_ids(String position_ids) {
        this.position_ids = position_ids;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
