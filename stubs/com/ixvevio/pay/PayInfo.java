package com.ixvevio.pay;

import org.json.JSONObject;

/**
 * Stand-in for the sofa-style (Shafa) TV pay SDK's order, which no registry serves.
 */
public class PayInfo {
    public JSONObject customData;
    public String notifyUrl;
    public String name;
    public int quantity;
    public double price;
}
