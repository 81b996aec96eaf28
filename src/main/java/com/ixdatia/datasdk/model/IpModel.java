/*
 * Holds one host's lookup result: the host, its list of IP strings, a TTL, and an error number and
 * message. Every getter delegates to a static accessor, so each field read passes through a guard
 * check. Setters store their value directly, and some then print a value depending on another
 * guard.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.List;

public class IpModel {

    private String      host;
    private List<String> ips;
    private int         ttl;
    private String      erromsg;
    private int         errno;

    /**
     * The constructor leaves all fields at their defaults (null and 0) and only prints a value
     * when its guard check passes.
     */
    public IpModel() {
        if (DownloaderHelper.guardValue() >= 0) {
            System.out.println(DownloaderHelper.decode("PqQVib0GCD8dpKTHcq8GyCbniRaLD"));
        }
    }

    // The static accessors return the field only when the guard check passes, otherwise null or 0.
    public static String hostOf(Object o) {
        if (CastHelper.guardValue() <= 0) {
            return ((IpModel) o).host;
        }
        return null;
    }

    /**
     * Returns a raw List, so callers outside the typed getter get no element type check.
     */
    public static List ipsOf(Object o) {
        if (ObjectCastHelper.guardValue() < 0) {
            return ((IpModel) o).ips;
        }
        return null;
    }

    public static String erromsgOf(Object o) {
        if (GuardedCallHelper.guardValue() > 0) {
            return ((IpModel) o).erromsg;
        }
        return null;
    }

    public static int ttlOf(Object o) {
        if (ObjectCastHelper.guardValue() <= 0) {
            return ((IpModel) o).ttl;
        }
        return 0;
    }

    public static int errnoOf(Object o) {
        if (GuardedCallHelpers.guardValue() < 0) {
            return ((IpModel) o).errno;
        }
        return 0;
    }

    /**
     * The instance getters pass this to the static accessors, so a failed guard makes a set field
     * read back as 0 or null.
     */
    public int getErrno() {
        return errnoOf(this);
    }

    public String getErromsg() {
        return erromsgOf(this);
    }

    public String getHost() {
        return hostOf(this);
    }

    public List<String> getIps() {
        return ipsOf(this);
    }

    public int getTtl() {
        return ttlOf(this);
    }


    /**
     * The field is assigned before the guard check, so the stored value never depends on the
     * guard; only the printing does.
     */
    public void setErrno(int errno) {
        this.errno = errno;
        if (StringDecoder.guardValue() <= 0) {
            System.out.println(Integer.valueOf(LogRequestUtils.decode("zNUneakIqMyk9dM9Uh")));
        }
    }

    public void setErromsg(String erromsg) {
        this.erromsg = erromsg;
        if (LogRequestHelper.guardValue() >= 0) {
            System.out.println(Long.decode(CastHelper.decode("u5QOza78XtNRWbIgN0eMtpjvfiXCO")));
        }
    }

    /**
     * Host and TTL setters have no guard step and only assign.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
        if (UtilsGate.guardValue() >= 0) {
            System.out.println(Float.valueOf(LogRequestUtils.decode("8yttymLjps2RakrXFjLhAbOj8fM")));
        }
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
