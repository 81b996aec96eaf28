package com.ralrovel.bokecc.sqaredancetv.model;

/**
 * Sticky EventBus message about the user. The code tells what to do: fetch the user (the TJ
 * Liantong pay flag then opens pay), refresh the user, or bind the JIMI user given by avatar, name
 * and openid.
 */
public class EventBusBean {
    public static final int EVENTBUS_GET_USERINFO = 1;
    public static final int EVENTBUS_REFRESH_USERINFO = 2;
    public static final int EVENTBUS_BIND_JIMI_USERINFO = 3;

    private final int code;
    private boolean TJLianTongOpenPay;
    private String avatar;
    private String name;
    private String openid;

    public EventBusBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isTJLianTongOpenPay() {
        return TJLianTongOpenPay;
    }

    public void setTJLianTongOpenPay(boolean TJLianTongOpenPay) {
        this.TJLianTongOpenPay = TJLianTongOpenPay;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
