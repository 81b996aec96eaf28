/*
 * Holds one order's fields as strings that can only be read from outside the class. No constructor
 * or setter in the class assigns them, so each getter returns null until some code outside the
 * class sets the field. As a Serializable with no declared serialVersionUID, it uses the default
 * computed from the class, and changing the fields can stop older serialized copies from being
 * read back.
 */
package com.caldedex.channelpay;

import java.io.Serializable;

/**
 * An order as the backend returns it, handed to the channel pay SDKs. Fields keep the backend's
 * JSON names; prices are in fen.
 */
public class Payment implements Serializable {

    private String order_no;
    private String product_id;
    private String product_name;
    /**
     * Kept as text, not a number, so callers must parse it themselves and handle null or
     * non-numeric values.
     */
    private String price;
    private String callback_url;
    private String tradeid;
    private String code_url;
    private String cp_id;
    private String app_id;
    private String goods_id;
    private String goods_name;
    private String cp_order_id;
    /**
     * Also text; any arithmetic on it needs parsing first, with the same null and format cases as
     * price.
     */
    private String pay_amount;
    private String app_user_id;
    private String distribution_channels;
    private String notify_url;
    private String use_konka_user_sys;
    private String sign;

    /**
     * Getters return the stored reference unchanged, so an unset field comes back as null.
     */
    public String getOrder_no() {
        return order_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPrice() {
        return price;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public String getTradeid() {
        return tradeid;
    }

    public String getCode_url() {
        return code_url;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getApp_user_id() {
        return app_user_id;
    }

    public String getDistribution_channels() {
        return distribution_channels;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getUse_konka_user_sys() {
        return use_konka_user_sys;
    }

    public String getSign() {
        return sign;
    }
}
