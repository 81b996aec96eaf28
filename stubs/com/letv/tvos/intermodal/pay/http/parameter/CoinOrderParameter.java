/*
 * Signs the four product fields with the coin shop secret and returns them with that sign and a
 * quantity, which is 1 when number is not positive.
 */
package com.letv.tvos.intermodal.pay.http.parameter;

import com.letv.coresdk.http.impl.LetvBaseParameter;
import com.letv.tvos.intermodal.pay.config.CoinAppConfig;
import com.letv.tvos.intermodal.pay.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the LeTV pay SDK's coin purchase order, which no registry serves: signed with the
 * coin shop's key.
 */
public class CoinOrderParameter extends BaseOrderParameter {
    private final String productId;
    private final String productName;
    private final String productPrice;
    private final int number;

    public CoinOrderParameter(String productId, String productName, String productPrice, int number) {
        super(true);
        this.productId = productId;
        this.productName = productName;
        this.productPrice = productPrice;
        this.number = number;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    protected LetvBaseParameter combineCoinParams() {
        return combineParams();
    }

    @Override
    public LetvBaseParameter combineParams() {
        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put("appKey", CoinAppConfig.getAppKey());
        signParams.put("price", productPrice);
        signParams.put("externalProductId", productId);
        signParams.put("productName", productName);
        setSign(SignUtil.sign(signParams, CoinAppConfig.getAppSecret()));
        setCoinPay(false);
        LetvBaseParameter params = combineBaseParams(this);
        params.putAll(signParams);
        params.put("quantity", number > 0 ? number : 1);
        return params;
    }
}
