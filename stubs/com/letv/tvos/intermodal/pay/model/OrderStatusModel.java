package com.letv.tvos.intermodal.pay.model;

/**
 * Stand-in for the LeTV pay server's order status (1 paid), which no registry serves.
 */
public class OrderStatusModel {
    private int status;

    public int getStatus() {
        return status;
    }
}
