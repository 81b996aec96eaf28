/*
 * Carries four string values from a ticket response: errcode, errmsg, expires_in and ticket.
 * Setters write package-private fields. Getters read them through static readers that return null
 * unless a helper's probe() meets that reader's comparison. Code in the same package can read the
 * fields directly and skip those checks.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

public class WXTicketModel {


    String errcode;

    String errmsg;

    String expires_in;

    String ticket;

    public String getErrcode() {
        return readErrcode(this);
    }

    public String getErrmsg() {
        return readErrmsg(this);
    }

    public String getExpires_in() {
        return readExpiresIn(this);
    }

    public String getTicket() {
        return readTicket(this);
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
        // The ticket is stored first. Only when DelegateHelper.probe() is zero or below does it
        // decode a number and print it; Integer.decode also accepts a sign and 0x, # or leading-0
        // prefixes.
        if (DelegateHelper.probe() <= 0) {
            Integer num = Integer.decode(GuardedCallHelper.decode("5v0Tk3GlrHKuONNYWgCxfix"));
            System.out.println(num);
        }
    }


    // Each reader yields the field only when its guard check passes, otherwise null.
    public static String readErrcode(Object obj) {
        if (LogRequestUtils.probe() > 0) {
            return ((WXTicketModel) obj).errcode;
        }
        return null;
    }

    public static String readErrmsg(Object obj) {
        if (PlayerBridge.probe() > 0) {
            return ((WXTicketModel) obj).errmsg;
        }
        return null;
    }

    public static String readExpiresIn(Object obj) {
        if (DownloaderHelper.probe() <= 0) {
            return ((WXTicketModel) obj).expires_in;
        }
        return null;
    }

    public static String readTicket(Object obj) {
        // Only a strictly negative probe() returns the ticket, so zero counts as failure here,
        // unlike readExpiresIn, where zero passes. A non-WXTicketModel argument throws
        // ClassCastException once the guard passes.
        if (ObjectCastHelper.probe() < 0) {
            return ((WXTicketModel) obj).ticket;
        }
        return null;
    }

    public WXTicketModel() {
        // A probe() of zero or above yields '`', which matches no case and runs the default parse
        // and print. A negative result yields '^' and returns.
        switch (LogRequestHelper.probe() >= 0 ? '`' : '^') {
            case '^':
                return;
            default:
                double num = Double.parseDouble(DownloaderHelper.decode("wNGff7poYQfSVlI"));
                System.out.println(num);
                return;
        }
    }

}
