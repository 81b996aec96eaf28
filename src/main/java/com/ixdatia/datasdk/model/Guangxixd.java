/*
 * Carries a single product id string, read through a static accessor that casts its argument to
 * Guangxixd.
 */
package com.ixdatia.datasdk.model;

public class Guangxixd {
    private String productid;

    public String getProductid() {
        return productidOf(this);
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    /**
     * Fails with ClassCastException for other types and NullPointerException for null.
     */
    public static String productidOf(Object object) {
        return ((Guangxixd) object).productid;
    }

}
