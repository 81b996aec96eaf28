/*
 * Holds access-grant values (token, refresh token, expiry, open id) in two parallel field sets,
 * one camelCase and one snake_case. Each field has its own getter and setter, and the two sets are
 * never synced. toJson packs both sets into one JSON string, which UserProxy.updateUserInfo sends
 * to the bound service.
 */
package com.pelraren.sdk.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessInfo {
    /**
     * Each value exists twice, e.g. accessToken and access_token; setting one leaves the other
     * untouched, so callers must fill the spelling their reader expects.
     */
    private String accessToken;
    private String access_token;
    private int expiresIn;
    private int expires_in;
    private String openId;
    private String openid;
    private String refreshToken;
    private String refresh_token;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Writes all eight fields under their own key names, and the two int fields appear as 0 when
     * unset. If org.json throws, the trace is printed and null is returned.
     */
    public String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("openid", openid);
            object.put("access_token", access_token);
            object.put("refresh_token", refresh_token);
            object.put("expires_in", expires_in);
            object.put("openId", openId);
            object.put("accessToken", accessToken);
            object.put("refreshToken", refreshToken);
            object.put("expiresIn", expiresIn);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
