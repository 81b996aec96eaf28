package com.ixdatia.datasdk.model;

/**
 * Answer of ac=order_status: the order's status, compared by the pay screens with
 * {@link OrderStatus#getStat()}; any other status means the order is still unpaid.
 */
public class OrderResultModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public enum OrderStatus {
        SUCCESS("success"),
        FAILED("fail");

        private final String stat;

        OrderStatus(String stat) {
            this.stat = stat;
        }

        public String getStat() {
            return stat;
        }
    }
}
