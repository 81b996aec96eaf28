/*
 * Holds the token response fields (access, refresh, expiry, openid, scope, unionid) and an error
 * code and message, all as strings. Setters always store their value, while each getter delegates
 * to a static helper that returns the field only when a guard value from another helper class
 * meets that getter's own comparison, so one guard value can expose one field and hide another.
 * The constructor and some setters also print a number parsed from a helper's string when their
 * guard check passes.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.io.Serializable;

/**
 * 获取到的凭证
 */
public class WXAccessTokenModel implements Serializable{

    /**
     * The fields are package-private, so code in this package can read them directly without the
     * guarded getters.
     */
    String access_token;
    String expires_in;
    String refresh_token;
    String openid;
    String scope;
    String unionid;
    String errcode;
    String errmsg;

    /**
     * When the guard value is zero or above, text from UiBridge.decode is parsed with
     * Double.valueOf and printed; non-numeric text makes Double.valueOf throw
     * NumberFormatException, so construction itself fails.
     */
    public WXAccessTokenModel() {
        int check = ViewCallHelper.guardValue();
        if (check >= 0) {
            Double valueOf = Double.valueOf(UiBridge.decode("L9RwVcc7kD"));
            System.out.println(valueOf);
        }
    }

    public String getAccess_token() {
        return accessTokenOf(this);
    }

    // Each accessor hands out its field only when the guard value passes; otherwise null.
    public static String accessTokenOf(Object object) {
        // The comparison here is check <= 0, unlike errcodeOf's check > 0: a guard value of 0
        // returns access_token here but null there.
        int check = ViewCallHelper.guardValue();
        String ret = null;
        if (check <= 0) {
            // The cast expects a WXAccessTokenModel; any other type throws ClassCastException, and
            // a null argument throws NullPointerException once the check passes.
            ret = ((WXAccessTokenModel) object).access_token;
        }
        return ret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getErrcode() {
        return errcodeOf(this);
    }

    public static String errcodeOf(Object object) {
        int check = StringDecoder.guardValue();
        String ret = null;
        if (check > 0) {
            ret = ((WXAccessTokenModel) object).errcode;
        }
        return ret;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsgOf(this);
    }

    public static String errmsgOf(Object object) {
        int check = LogRequestUtils.guardValue();
        String ret = null;
        if (check > 0) {
            ret = ((WXAccessTokenModel) object).errmsg;
        }
        return ret;
    }

    public void setErrmsg(String errmsg) {
        // The field is stored before the guard check, so even if the parse below throws, errmsg is
        // already updated.
        this.errmsg = errmsg;
        int check = CastHelper.guardValue();
        if (check >= 0) {
            Float valueOf = Float.valueOf(CastHelper.decode("g74cUSw7eBgc"));
            System.out.println(valueOf);
        }
    }

    public String getExpires_in() {
        return expiresInOf(this);
    }

    public static String expiresInOf(Object object) {
        int check = UtilsGate.guardValue();
        String ret = null;
        // A zero or negative guard value exposes expires_in; a positive one yields null.
        if (check <= 0) {
            ret = ((WXAccessTokenModel) object).expires_in;
        }
        return ret;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getOpenid() {
        return openidOf(this);
    }

    public static String openidOf(Object object) {
        int check = PlayerBridge.guardValue();
        String ret = null;
        if (check >= 0) {
            ret = ((WXAccessTokenModel) object).openid;
        }
        return ret;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRefresh_token() {
        return refreshTokenOf(this);
    }

    public static String refreshTokenOf(Object object) {
        int check = CastHelper.guardValue();
        String ret = null;
        // Only a strictly negative value returns refresh_token; unlike the >= 0 checks in
        // openidOf, scopeOf and unionidOf, a value of 0 here yields null.
        if (check < 0) {
            ret = ((WXAccessTokenModel) object).refresh_token;
        }
        return ret;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
        // As in setErrmsg, the value is assigned first, then a double parsed from
        // LogRequestHelper.decode output is printed when ObjectCastHelper's guard value is zero or
        // above.
        int check = ObjectCastHelper.guardValue();
        if (check >= 0) {
            double parseDouble = Double.parseDouble(LogRequestHelper.decode("xF0O4iJJoC"));
            System.out.println(parseDouble);
        }
    }

    public String getScope() {
        return scopeOf(this);
    }

    public static String scopeOf(Object object) {
        int check = LogRequestUtils.guardValue();
        String ret = null;
        if (check >= 0) {
            ret = ((WXAccessTokenModel) object).scope;
        }
        return ret;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionidOf(this);
    }

    public static String unionidOf(Object object) {
        int check = GuardedCallHelper.guardValue();
        String ret = null;
        if (check >= 0) {
            ret = ((WXAccessTokenModel) object).unionid;
        }
        return ret;
    }

    public void setUnionid(String unionid) {
        // unionid changes before the Float.valueOf step, which can only throw after the
        // assignment.
        this.unionid = unionid;
        int check = LogRequestHelper.guardValue();
        if (check >= 0) {
            Float valueOf = Float.valueOf(UiBridge.decode("AEigCbTdzOmb7FNAd2vD4fH"));
            System.out.println(valueOf);
        }
    }
}
