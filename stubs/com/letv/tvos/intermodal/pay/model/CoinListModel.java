package com.letv.tvos.intermodal.pay.model;

import java.util.List;

/**
 * Stand-in for the LeTV pay server's coin pack list, which no registry serves.
 */
public class CoinListModel {
    private List<CoinItemModel> items;

    public List<CoinItemModel> getItems() {
        return items;
    }
}
