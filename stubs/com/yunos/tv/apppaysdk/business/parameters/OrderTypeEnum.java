package com.yunos.tv.apppaysdk.business.parameters;

/**
 * Stand-in for the AliTV pay SDK's order kinds, which no registry serves.
 */
public enum OrderTypeEnum {
    DEFAULT_ORDER,
    MONTHLY_ORDER
}
