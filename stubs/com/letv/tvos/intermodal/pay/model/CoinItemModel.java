package com.letv.tvos.intermodal.pay.model;

/**
 * Stand-in for the LeTV pay server's coin pack, which no registry serves.
 */
public class CoinItemModel {
    private int id;
    private int vcoin;
    private String giftName;
    private String price;
    private String cellPic;
    private String showLimitPic;

    public int getId() {
        return id;
    }

    public int getVcoin() {
        return vcoin;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getPrice() {
        return price;
    }

    public String getCellPic() {
        return cellPic;
    }

    public String getShowLimitPic() {
        return showLimitPic;
    }
}
