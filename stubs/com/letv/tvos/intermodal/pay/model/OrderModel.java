package com.letv.tvos.intermodal.pay.model;

/**
 * Stand-in for the LeTV pay server's created order, which no registry serves.
 */
public class OrderModel {
    private String merchantNo;
    private String orderNo;
    private String totalPrice;
    private String payUrl;
    private String sign;

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getSign() {
        return sign;
    }
}
