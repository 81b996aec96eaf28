/*
 * Records an order's fields; each setter stores its argument and returns the same object, so calls
 * chain.
 */
package com.yunos.tv.apppaysdk.business.parameters;

/**
 * Stand-in for the AliTV pay SDK's order request, which no registry serves: holds what the app
 * sets. Prices are in fen.
 */
public class CreateOrderParams {
    private String buyer;
    private String orderNo;
    private String price;
    private String productId;
    private String productName;
    private String realPrice;
    private OrderTypeEnum orderType;
    private String callbackUrl;

    public CreateOrderParams setBuyer(String buyer) {
        this.buyer = buyer;
        return this;
    }

    public CreateOrderParams setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CreateOrderParams setPrice(String price) {
        this.price = price;
        return this;
    }

    public CreateOrderParams setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public CreateOrderParams setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public CreateOrderParams setRealPrice(String realPrice) {
        this.realPrice = realPrice;
        return this;
    }

    public CreateOrderParams setOrderType(OrderTypeEnum orderType) {
        this.orderType = orderType;
        return this;
    }

    public CreateOrderParams setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }
}
