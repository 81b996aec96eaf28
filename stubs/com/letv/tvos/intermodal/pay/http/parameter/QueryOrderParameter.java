/*
 * Returns the merchant number, order number and sign as request parameters.
 */
package com.letv.tvos.intermodal.pay.http.parameter;

import com.letv.coresdk.http.impl.LetvBaseParameter;

/**
 * Stand-in for the LeTV pay SDK's order status query, which no registry serves.
 */
public class QueryOrderParameter {
    private final String merchantNo;
    private final String orderNo;
    private final String sign;

    public QueryOrderParameter(String merchantNo, String orderNo, String sign) {
        this.merchantNo = merchantNo;
        this.orderNo = orderNo;
        this.sign = sign;
    }

    public LetvBaseParameter combineParams() {
        LetvBaseParameter params = new LetvBaseParameter();
        params.put("merchantNo", merchantNo);
        params.put("orderNo", orderNo);
        params.put("sign", sign);
        return params;
    }
}
