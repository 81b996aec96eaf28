/*
 * Welfare keeps five fields for one entry. Plain setters write them, and the instance getters read
 * them back by passing this to static accessors. Each accessor checks the sign of a different
 * helper's gateValue() at call time, so a getter can return null or 0 even after its setter stored
 * a value. The constructor may parse and print a decoded number, depending on one more gate.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class Welfare {
    private String activity_id;
    private int last_time;
    private String name;
    private String type;
    private String val;

    public Welfare() {
        // Prints a decoded value only when the gate value is not positive.
        int gate = StringDecoder.gateValue();
        if (gate <= 0) {
            // Double.parseDouble throws NumberFormatException when the decoded text is not
            // numeric, so construction can fail on this branch.
            double parseDouble = Double.parseDouble(DelegateHelper.decode("nmxFfv9s"));
            System.out.println(parseDouble);
        }
    }

    // Each accessor returns the field only while its gate value passes, otherwise a default.
    public static String activityIdOf(Object o) {
        int gate = ObjectCastHelper.gateValue();
        // This test is strict, so a gate of 0 returns null here, while nameOf accepts 0.
        if (gate < 0) {
            // The field is read only once the gate passes. A non-Welfare argument then throws
            // ClassCastException, and a null one throws NullPointerException.
            return ((Welfare) o).activity_id;
        }
        return null;
    }

    public static String nameOf(Object o) {
        int gate = ViewCallHelper.gateValue();
        if (gate <= 0) {
            return ((Welfare) o).name;
        }
        return null;
    }

    public static int lastTimeOf(Object o) {
        int gate = LogRequestUtils.gateValue();
        // Zero passes here: with gate 0 and setLast_time(30) this returns 30. A negative gate
        // returns 0, which looks the same as a stored 0.
        if (gate >= 0) {
            return ((Welfare) o).last_time;
        }
        return 0;
    }

    public static String valOf(Object o) {
        int gate = GuardedCallHelper.gateValue();
        // Only a strictly positive gate returns val; 0 or below gives null.
        if (gate > 0) {
            return ((Welfare) o).val;
        }
        return null;
    }

    public static String typeOf(Object o) {
        int gate = GuardedCallHelpers.gateValue();
        if (gate <= 0) {
            return ((Welfare) o).type;
        }
        return null;
    }

    public String getActivity_id() {
        // The getter depends on the gate at the moment of the call, not only on what
        // setActivity_id stored.
        return activityIdOf(this);
    }

    public int getLast_time() {
        return lastTimeOf(this);
    }

    public String getName() {
        return nameOf(this);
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
