/*
 * The constructor copies its ten arguments unchanged into public final fields, in parameter order,
 * and checks none of them.
 */
package com.funshion.sdk.api;

/**
 * Stand-in for the Funshion pay SDK's order, which no registry serves: holds what the app passes.
 */
public class PayOrderData {
    public final String accountId;
    public final String orderNo;
    public final int productCount;
    public final String price;
    public final String productName;
    public final String productId;
    public final int payType;
    public final int balance;
    public final String serverId;
    public final String serverName;

    public PayOrderData(String accountId, String orderNo, int productCount, String price,
            String productName, String productId, int payType, int balance, String serverId,
            String serverName) {
        this.accountId = accountId;
        this.orderNo = orderNo;
        this.productCount = productCount;
        this.price = price;
        this.productName = productName;
        this.productId = productId;
        this.payType = payType;
        this.balance = balance;
        this.serverId = serverId;
        this.serverName = serverName;
    }
}
