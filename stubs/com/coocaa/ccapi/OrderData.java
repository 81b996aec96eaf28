/*
 * Each setter stores its value in a private field; only the trade id and the special type can be
 * read back.
 */
package com.coocaa.ccapi;

/**
 * Stand-in for the Coocaa (Kukai) pay SDK's order, which no registry serves: holds what the app
 * sets.
 */
public class OrderData {
    private String appcode;
    private String productName;
    private String productType;
    private String specialType;
    private String tradeId;
    private double amount;
    private int count;

    public void setappcode(String appcode) {
        this.appcode = appcode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setamount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
