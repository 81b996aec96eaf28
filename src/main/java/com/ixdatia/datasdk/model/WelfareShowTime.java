/*
 * WelfareShowTime stores a count, a current-date string and a position. Plain setters write them,
 * and the instance getters read them through gated static accessors. timesOf and curDateOf return
 * their fields only for a positive gate, while positionOf needs a negative one; a failed check
 * gives 0 or null. Both the constructor and setPosition may parse and print a decoded number, so
 * either can throw NumberFormatException.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class WelfareShowTime {
    private int times;
    private String curDate;
    private String position;

    public WelfareShowTime() {
        // Prints a decoded value only when the gate value is not positive.
        int gate = LogRequestUtils.gateValue();
        if (gate <= 0) {
            // parseDouble throws NumberFormatException when the decoded text is not a number,
            // which stops construction.
            double parseDouble = Double.parseDouble(CastHelper.decode("0ebIfSYPxp25nw"));
            System.out.println(parseDouble);
        }
    }

    // Each accessor returns the field only while its gate value passes, otherwise a default.
    public static int timesOf(Object o) {
        int gate = StringDecoder.gateValue();
        // A gate of 0 fails this check, so timesOf returns 0 even after setTimes(3).
        if (gate > 0) {
            return ((WelfareShowTime) o).times;
        }
        return 0;
    }

    public static String curDateOf(Object o) {
        int gate = PlayerBridge.gateValue();
        // Only a positive gate returns curDate; a gate of 0 or below returns null.
        if (gate > 0) {
            return ((WelfareShowTime) o).curDate;
        }
        return null;
    }

    public static String positionOf(Object o) {
        int gate = GuardedCallHelpers.gateValue();
        // Only a negative gate passes: after setPosition("top"), a gate of 5 makes this return
        // null.
        if (gate < 0) {
            return ((WelfareShowTime) o).position;
        }
        return null;
    }

    public int getTimes() {
        return timesOf(this);
    }

    public String getCurDate() {
        return curDateOf(this);
    }

    public String getPosition() {
        return positionOf(this);
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setPosition(String position) {
        // The field is assigned before the decode step, so a NumberFormatException below still
        // leaves the new position stored.
        this.position = position;
        // Prints a decoded value only when the gate value is not negative.
        int gate = UtilsGate.gateValue();
        if (gate >= 0) {
            // Long.decode accepts signed decimal, hexadecimal ("0x", "0X" or "#") and octal
            // (leading 0) text, and throws NumberFormatException on anything else.
            Long l = Long.decode(ViewCallHelper.decode("DOXlspeD5cdV"));
            System.out.println(l);
        }
    }
}
