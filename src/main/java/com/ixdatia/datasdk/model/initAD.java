/*
 * Package-private record of three ad settings strings: an id, a switch and a type. It uses the
 * same scheme as UserStatus, where each getter calls a static reader that casts an Object and
 * returns the field only when an external check passes, and otherwise returns null. The
 * constructor and setAdtype may each parse a decoded number and print it.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;

class initAD {
    private String adid;
    private String adswitch;
    private String adtype;

    initAD() {
        // Fields start as null. When checkLevel() is at most 0, a decoded string is parsed as a
        // double and printed, and invalid text throws NumberFormatException from the constructor.
        if (DelegateHelper.checkLevel() <= 0) {
            double parseDouble = Double.parseDouble(GuardedCallHelper.decode("oq5feGgHoh6W"));
            System.out.println(parseDouble);
        }
    }

    // Each accessor returns the field only while its guard check passes, otherwise null.
    public static String readAdswitch(Object o) {
        if (StringDecoder.checkCount() > 0) {
            return ((initAD) o).adswitch;
        }
        return null;
    }

    public static String readAdid(Object o) {
        // Zero passes this guard, but it fails readAdtype's strict < 0 test. So with both checks
        // returning 0, adid is returned and adtype is null.
        if (CastHelper.checkRange() <= 0) {
            return ((initAD) o).adid;
        }
        return null;
    }

    public static String readAdtype(Object o) {
        if (ObjectCastHelper.checkValue() < 0) {
            return ((initAD) o).adtype;
        }
        return null;
    }

    public String getAdid() {
        return readAdid(this);
    }

    public String getAdswitch() {
        return readAdswitch(this);
    }

    public String getAdtype() {
        return readAdtype(this);
    }

    public void setAdid(String str) {
        this.adid = str;
    }

    public void setAdswitch(String str) {
        this.adswitch = str;
    }

    public void setAdtype(String str) {
        // adtype is stored first, so a failed Integer.parseInt below still leaves the new value in
        // place.
        this.adtype = str;
        if (PlayerBridge.readAlign() <= 0) {
            int parseInt = Integer.parseInt(UtilsGate.decode("fOaz3agZF2W1Y0"));
            System.out.println(parseInt);
        }
    }
}
