package com.yunos.tv.apppaysdk.business.bean;

/**
 * Stand-in for the AliTV pay SDK's order error, which no registry serves.
 */
public class BusinessError {
    public String errorCode;
    public String errorMsg;
}
