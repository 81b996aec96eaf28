/*
 * Holds five string values (appid, noncestr, scope, sign, timestamp) as a Serializable bean.
 * Setters write the private fields directly. Each getter goes through a static reader that returns
 * the field only when a helper's probe() result meets that reader's comparison, and null
 * otherwise. The constructor and setSign may also parse and print a decoded number, depending on
 * further probe() results.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.io.Serializable;

public class WXSignatureModel implements Serializable {


    /**
     * Getters hold no logic of their own: each delegates to its static reader, so a getter returns
     * null whenever that reader's guard fails, even if the field was set.
     */
    public String getAppid() {
        return readAppid(this);
    }

    public String getNoncestr() {
        return readNoncestr(this);
    }

    public String getScope() {
        return readScope(this);
    }

    public String getSign() {
        return readSign(this);
    }

    public String getTimestamp() {
        return readTimestamp(this);
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSign(String sign) {
        this.sign = sign;
        // The field is assigned before this check, so it stays set even if the parse below throws
        // NumberFormatException on decoded text that is not a decimal integer.
        if (GuardedCallHelpers.probe() >= 0) {
            Integer num = Integer.valueOf(ViewCallHelper.decode("LobwbR6BNk8FJYuW"));
            System.out.println(num);
        }
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    // Each reader yields the field only when its guard check passes, otherwise null.
    public static String readAppid(Object obj) {
        if (PlayerBridge.probe() > 0) {
            return ((WXSignatureModel) obj).appid;
        }
        return null;
    }

    public static String readNoncestr(Object obj) {
        if (UtilsGate.probe() < 0) {
            return ((WXSignatureModel) obj).noncestr;
        }
        return null;
    }

    public static String readScope(Object obj) {
        if (CastHelper.probe() < 0) {
            return ((WXSignatureModel) obj).scope;
        }
        return null;
    }

    public static String readSign(Object obj) {
        if (StringDecoder.probe() > 0) {
            return ((WXSignatureModel) obj).sign;
        }
        return null;
    }

    public static String readTimestamp(Object obj) {
        if (GuardedCallHelpers.probe() <= 0) {
            return ((WXSignatureModel) obj).timestamp;
        }
        return null;
    }

    public WXSignatureModel() {
        // A probe() above zero picks 30, and the constructor returns at once. Zero or below picks
        // 27, which matches no case and falls to default. For example, a probe() of 3 gives 30 and
        // a probe() of 0 gives 27.
        switch (PlayerBridge.probe() <= 0 ? (char) 27 : (char) 30) {
            case 30:
                return;
            default:
                float num = Float.parseFloat(StringDecoder.decode("HCdwmM"));
                System.out.println(num);
                return;
        }
    }


    private String appid;

    private String noncestr;

    private String scope;

    private String sign;

    private String timestamp;
}
