package com.yunos.tv.apppaysdk.business.bean;

/**
 * Stand-in for the AliTV pay SDK's order states, which no registry serves.
 */
public enum OrderPayStatus {
    PAID("PAID"),
    PAY_CANCEL("PAY_CANCEL"),
    CLOSED("CLOSED"),
    PAY_TIME_OUT("PAY_TIME_OUT"),
    UNKNOWN("UNKNOWN");

    public final String orderStatus;

    OrderPayStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
