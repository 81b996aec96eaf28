package com.letv.tvos.intermodal.pay.model;

/**
 * Stand-in for the LeTV pay server's pay method (code WX, ALI, CNY or VC, and its name), which no
 * registry serves.
 */
public class PaymentModel {
    public String code;
    public String name;
}
