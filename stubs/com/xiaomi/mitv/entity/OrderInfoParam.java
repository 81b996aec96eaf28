package com.xiaomi.mitv.entity;

/**
 * Stand-in for the Xiaomi TV pay SDK's order, which no registry serves: holds what the app sets.
 * The amount is in fen.
 */
public class OrderInfoParam {
    private String deviceID;
    private long appId;
    private String codever;
    private String country;
    private String platform;
    private String sdk_version;
    private String language;
    private int biz;
    private String bizChannel;
    private String mac;
    private String customerOrderId;
    private long trxAmount;
    private String orderDesc;
    private String rid;
    private int isLogin;

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setCodever(String codever) {
        this.codever = codever;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setBiz(int biz) {
        this.biz = biz;
    }

    public void setBizChannel(String bizChannel) {
        this.bizChannel = bizChannel;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setCustomerOrderId(String customerOrderId) {
        this.customerOrderId = customerOrderId;
    }

    public String getCustomerOrderId() {
        return customerOrderId;
    }

    public void setTrxAmount(long trxAmount) {
        this.trxAmount = trxAmount;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }
}
