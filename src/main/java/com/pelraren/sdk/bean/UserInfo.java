/*
 * Models a signed-in user and builds one from the JSON text the user service sends. fromjson
 * accepts lowercase or camelCase key spellings and requires a non-empty open id. equals, hashCode
 * and toString all use the same four identity fields: openid, uid, username and headimgurl.
 * Changes to token or mobile therefore never affect equality. UserProxy caches the parsed object
 * and hands it to its listeners.
 */
package com.pelraren.sdk.bean;

import android.text.TextUtils;

import org.json.JSONObject;

public class UserInfo {

    /**
     * These defaults stay until a setter runs; fromjson touches only sysCreated of the two, and
     * only when its key is present.
     */
    private int _id = 0;
    private boolean sysCreated = true;
    private String openid;
    private String uid;
    private String username;
    private String headimgurl;
    private String token;
    private String refreshToken;
    private String mobile;
    /**
     * fromjson never sets tokenExpiredTime, expiredTime, serialno, isNew or ticket, so a parsed
     * user keeps 0 or null in them.
     */
    private long tokenExpiredTime;
    private long expiredTime;
    private String serialno;
    private int isNew;
    private String ticket;

    /**
     * Returns null for null or empty input, and for text that fails to parse, since that exception
     * comes before user is assigned. It also returns null when neither openid nor openId holds a
     * non-empty string. Once the open id passes, each later field is copied only if its key
     * exists.
     */
    public static UserInfo fromjson(String des) {
        UserInfo user = null;
        if (TextUtils.isEmpty(des)) {
            return user;
        }
        try {
            JSONObject jo = new JSONObject(des);
            user = new UserInfo();
            String oID = "";
            // The lowercase key wins when non-empty: {"openid":"","openId":"x"} skips the first
            // branch because it is empty and takes "x".
            if(jo.has("openid") && !TextUtils.isEmpty(jo.optString("openid",""))){
                oID = jo.optString("openid","");
            } else if(jo.has("openId") && !TextUtils.isEmpty(jo.getString("openId"))){
                oID = jo.getString("openId");
            } else {
                return null;
            }
            user.setOpenid(oID);
            if(jo.has("mobile"))user.setMobile(jo.getString("mobile"));
            if(jo.has("uid"))user.setUid(jo.getString("uid"));
            // Lowercase spellings are checked first, so {"username":"a","userName":"b"} yields
            // "a"; the same holds for headimgurl over headImgUrl.
            if(jo.has("username"))user.setUsername(jo.getString("username"));
            else if(jo.has("userName"))user.setUsername(jo.getString("userName"));

            if(jo.has("headimgurl"))user.setHeadimgurl(jo.optString("headimgurl",""));
            else if(jo.has("headImgUrl"))user.setHeadimgurl(jo.getString("headImgUrl"));

            if(jo.has("token"))user.setToken(jo.getString("token"));
            if(jo.has("refreshToken"))user.setRefreshToken(jo.getString("refreshToken"));

            // A value that optBoolean cannot read as a boolean falls back to true, the field's
            // default.
            if(jo.has("sysCreated"))user.setSysCreated(jo.optBoolean("sysCreated",true));
        } catch (Exception e) {

            e.printStackTrace();
        }
        return user;

    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public long getTokenExpiredTime() {
        return tokenExpiredTime;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Combines the four identity fields with the usual 31 multiplier, counting null as 0, so users
     * that equals treats as equal hash alike.
     */
    @Override
    public int hashCode() {
        int result = openid != null ? openid.hashCode() : 0;
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (headimgurl != null ? headimgurl.hashCode() : 0);
        return result;
    }

    public boolean isSysCreated() {
        return sysCreated;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setSysCreated(boolean sysCreated) {
        this.sysCreated = sysCreated;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpiredTime(long tokenExpiredTime) {
        this.tokenExpiredTime = tokenExpiredTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Requires the exact UserInfo class, so a subclass instance never equals a plain one; users
     * differing only in token, mobile or expiry compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || UserInfo.class != o.getClass()) return false;

        UserInfo userInfo = (UserInfo) o;

        if (openid != null ? !openid.equals(userInfo.openid) : userInfo.openid != null) return false;
        if (uid != null ? !uid.equals(userInfo.uid) : userInfo.uid != null) return false;
        if (username != null ? !username.equals(userInfo.username) : userInfo.username != null)
            return false;
        return headimgurl != null ? headimgurl.equals(userInfo.headimgurl) : userInfo.headimgurl == null;

    }

    /**
     * Prints only the identity fields, so the log lines in UserProxy that concatenate a user leave
     * tokens out.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "openid='" + openid + '\'' +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                '}';
    }
}
