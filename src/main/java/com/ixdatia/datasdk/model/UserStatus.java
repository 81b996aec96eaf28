/*
 * Holds one user's account and membership data, such as a login flag, identity strings, token,
 * fee, expiry and remaining days, in plain fields that the setters fill. Each getter passes this
 * to a static read method that casts its Object argument to UserStatus. That method returns the
 * field only when a condition on an external check method holds, and otherwise returns null or 0.
 * As a result, a getter can return null or 0 even after its setter stored a value. The constructor
 * and the setters for status, uuid and vipid each parse a decoded string as a number and print it
 * to standard output, each under its own check condition.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class UserStatus {
    private String actividy_id;
    private String avatar;
    private int is_login;
    private String name;
    private String openid;
    private String overtime;
    private int remaindays;
    private String status;
    private String token;
    private String totlefee;
    private String userno;
    private String uuid;
    private String vipid;

    /**
     * Every field keeps its Java default (null or 0). If UiBridge.checkState() returns a
     * non-negative result, a decoded string is parsed and printed, and a non-integer string would
     * throw NumberFormatException out of the constructor.
     */
    public UserStatus() {
        if (UiBridge.checkState() >= 0) {
            Integer valueOf = Integer.valueOf(ViewCallHelper.decode("OjRNKGFpIBmBcMeQ8RX"));
            System.out.println(valueOf);
        }
    }

    // Each accessor returns the field only while its guard check passes, otherwise null or 0.
    public static String readAvatar(Object o) {
        if (StringDecoder.checkCount() > 0) {
            // The cast is only reached when the guard passes, so a non-UserStatus argument throws
            // ClassCastException, and null throws NullPointerException, only on that path.
            return ((UserStatus) o).avatar;
        }
        return null;
    }

    public static String readUserno(Object o) {
        // Zero passes this guard because it uses <= 0, while readAvatar needs a strictly positive
        // count.
        if (DownloaderHelper.checkIndex() <= 0) {
            return ((UserStatus) o).userno;
        }
        return null;
    }

    public static String readToken(Object o) {
        if (CastHelper.checkRange() <= 0) {
            return ((UserStatus) o).token;
        }
        return null;
    }

    public static String readOpenid(Object o) {
        if (ObjectCastHelper.checkValue() < 0) {
            return ((UserStatus) o).openid;
        }
        return null;
    }

    public static String readStatus(Object o) {
        if (GuardedCallHelpers.checkFlag() < 0) {
            return ((UserStatus) o).status;
        }
        return null;
    }

    public static String readTotlefee(Object o) {
        if (DownloadCallHelper.checkTier() > 0) {
            return ((UserStatus) o).totlefee;
        }
        return null;
    }

    public static int readRemaindays(Object o) {
        // Both this guard and readIsLogin's use UiBridge.checkState(). A result of -1 passes both,
        // 0 passes only readIsLogin, and 1 passes neither, so this method returns 0.
        if (UiBridge.checkState() < 0) {
            return ((UserStatus) o).remaindays;
        }
        return 0;
    }

    public static String readUuid(Object o) {
        // readActividyId uses the identical condition, so for one result of checkMode() uuid and
        // actividy_id are either both returned or both withheld.
        if (GuardedCallHelper.checkMode() >= 0) {
            return ((UserStatus) o).uuid;
        }
        return null;
    }

    public static String readActividyId(Object o) {
        if (GuardedCallHelper.checkMode() >= 0) {
            return ((UserStatus) o).actividy_id;
        }
        return null;
    }

    public static String readOvertime(Object o) {
        if (LogRequestUtils.checkBits() > 0) {
            return ((UserStatus) o).overtime;
        }
        return null;
    }

    public static String readVipid(Object o) {
        if (ViewCallHelper.checkGroup() < 0) {
            return ((UserStatus) o).vipid;
        }
        return null;
    }

    public static String readName(Object o) {
        if (DelegateHelper.checkLevel() >= 0) {
            return ((UserStatus) o).name;
        }
        return null;
    }

    public static int readIsLogin(Object o) {
        // Because the condition is <= 0, a checkState() result of 0 still returns the stored flag,
        // unlike readRemaindays.
        if (UiBridge.checkState() <= 0) {
            return ((UserStatus) o).is_login;
        }
        return 0;
    }

    /**
     * Getters route through the static readers, so they follow exactly the same guard rules as
     * outside callers of those readers.
     */
    public String getActividy_id() {
        return readActividyId(this);
    }

    public String getAvatar() {
        return readAvatar(this);
    }

    /**
     * A result of 0 looks the same whether the stored flag is 0 or the guard failed.
     */
    public int getIs_login() {
        return readIsLogin(this);
    }

    public String getName() {
        return readName(this);
    }

    public String getOpenid() {
        return readOpenid(this);
    }

    public String getOvertime() {
        return readOvertime(this);
    }

    public int getRemaindays() {
        return readRemaindays(this);
    }

    public String getStatus() {
        return readStatus(this);
    }

    public String getToken() {
        return readToken(this);
    }

    public String getTotlefee() {
        return readTotlefee(this);
    }

    public String getUserno() {
        return readUserno(this);
    }

    public String getUuid() {
        return readUuid(this);
    }

    public String getVipid() {
        return readVipid(this);
    }

    public void setActividy_id(String str) {
        this.actividy_id = str;
    }

    public void setAvatar(String str) {
        this.avatar = str;
    }

    public void setIs_login(int i) {
        this.is_login = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOpenid(String str) {
        this.openid = str;
    }

    public void setOvertime(String str) {
        this.overtime = str;
    }

    public void setRemaindays(int i) {
        this.remaindays = i;
    }

    public void setStatus(String str) {
        // The field is assigned before the guarded parse, so a NumberFormatException below still
        // leaves status updated.
        this.status = str;
        if (GuardedCallHelper.checkMode() <= 0) {
            Double valueOf = Double.valueOf(DownloaderHelper.decode("FnWh3eU5N7qtHfLH59Iyo"));
            System.out.println(valueOf);
        }
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setTotlefee(String str) {
        this.totlefee = str;
    }

    public void setUserno(String str) {
        this.userno = str;
    }

    public void setUuid(String str) {
        this.uuid = str;
        // This condition is the complement of readAvatar's guard, so for a given checkCount()
        // result, either avatar reads succeed or this print runs, but not both.
        if (StringDecoder.checkCount() <= 0) {
            Float valueOf = Float.valueOf(GuardedCallHelper.decode("9e5K"));
            System.out.println(valueOf);
        }
    }

    public void setVipid(String str) {
        this.vipid = str;
        if (StringDecoder.checkCount() <= 0) {
            // Long.parseLong throws NumberFormatException on non-numeric text, and vipid is
            // already stored when that happens.
            long parseLong = Long.parseLong(DownloaderHelper.decode("xbghrW9t4UfL4rOhALM"));
            System.out.println(parseLong);
        }
    }
}
