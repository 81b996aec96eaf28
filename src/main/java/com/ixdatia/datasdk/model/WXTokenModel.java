/*
 * Carries four string values from a token response: access_token, errcode, errmsg and expires_in.
 * Setters store into package-private fields. Getters go through static readers that give the field
 * or null depending on a helper's probe() result. Two setters and the constructor may also parse
 * and print a decoded number, based on further probes.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class WXTokenModel {

    String access_token;

    String errcode;

    String errmsg;

    String expires_in;

    public String getAccess_token() {
        return readAccessToken(this);
    }

    public String getErrcode() {
        return readErrcode(this);
    }

    public String getErrmsg() {
        return readErrmsg(this);
    }

    public String getExpires_in() {
        return readExpiresIn(this);
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        // The test here is ViewCallHelper.probe() >= 0, while readAccessToken returns the token
        // only when the same helper's probe() is below zero. The token is stored before either
        // path.
        if (ViewCallHelper.probe() >= 0) {
            Long l = Long.valueOf(DownloadCallHelper.decode("QksPRvW"));
            System.out.println(l);
        }
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
        if (PlayerBridge.probe() <= 0) {
            // Integer.parseInt accepts only an optional sign and decimal digits. Any other decoded
            // text throws NumberFormatException after errmsg is already stored.
            int num = Integer.parseInt(PlayerBridge.decode("AvNRfCjv"));
            System.out.println(num);
        }
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }


    // Each reader yields the field only when its guard check passes, otherwise null.
    public static String readAccessToken(Object obj) {
        if (ViewCallHelper.probe() < 0) {
            return ((WXTokenModel) obj).access_token;
        }
        return null;
    }

    public static String readErrcode(Object obj) {
        if (UtilsGate.probe() < 0) {
            return ((WXTokenModel) obj).errcode;
        }
        return null;
    }

    public static String readErrmsg(Object obj) {
        if (StringDecoder.probe() >= 0) {
            return ((WXTokenModel) obj).errmsg;
        }
        return null;
    }

    public static String readExpiresIn(Object obj) {
        if (LogRequestUtils.probe() >= 0) {
            return ((WXTokenModel) obj).expires_in;
        }
        return null;
    }

    public WXTokenModel() {
        // Zero or below selects '7', which falls to the default branch to parse and print. A
        // positive probe() selects '?' and returns with no other work.
        switch (GuardedCallHelper.probe() <= 0 ? '7' : '?') {
            case '?':
                return;
            default:
                Integer num = Integer.valueOf(ObjectCastHelper.decode("JdHgq1I4YWbpm9BVt3z5Ra8et"));
                System.out.println(num);
                return;
        }
    }

}
