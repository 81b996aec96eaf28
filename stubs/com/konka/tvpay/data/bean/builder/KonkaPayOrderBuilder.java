/*
 * Collects the order fields the app sets through chained setters, each returning this builder;
 * only the seller order id can be read back, and the pay client's log line uses it.
 */
package com.konka.tvpay.data.bean.builder;

/**
 * Stand-in for the Konka pay SDK's order, which no registry serves: holds what the app sets.
 */
public class KonkaPayOrderBuilder {
    private String cpId;
    private String appId;
    private String goodsId;
    private String goodsName;
    private String cpOrderId;
    private String price;
    private String payAmount;
    private String appUserId;
    private String distributionChannels;
    private String notifyUrl;
    private String useKonkaUserSys;
    private String sign;

    public KonkaPayOrderBuilder setCpId(String cpId) {
        this.cpId = cpId;
        return this;
    }

    public KonkaPayOrderBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public KonkaPayOrderBuilder setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public KonkaPayOrderBuilder setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public KonkaPayOrderBuilder setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
        return this;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public KonkaPayOrderBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public KonkaPayOrderBuilder setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public KonkaPayOrderBuilder setAppUserId(String appUserId) {
        this.appUserId = appUserId;
        return this;
    }

    public KonkaPayOrderBuilder setDistributionChannels(String distributionChannels) {
        this.distributionChannels = distributionChannels;
        return this;
    }

    public KonkaPayOrderBuilder setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public KonkaPayOrderBuilder setUseKonkaUserSys(String useKonkaUserSys) {
        this.useKonkaUserSys = useKonkaUserSys;
        return this;
    }

    public KonkaPayOrderBuilder setSign(String sign) {
        this.sign = sign;
        return this;
    }
}
