package com.letv.tvos.intermodal.pay.http.parameter;

import com.letv.coresdk.http.impl.LetvBaseParameter;

import java.io.Serializable;

/**
 * Stand-in for the LeTV pay SDK's order parameters, which no registry serves: the signs and the
 * coin flags that every order request carries.
 */
public abstract class BaseOrderParameter implements Serializable {
    private String sign;
    private String coinSign;
    private boolean coinPay;
    private final boolean coin;

    protected BaseOrderParameter() {
        this(false);
    }

    protected BaseOrderParameter(boolean coin) {
        this.coin = coin;
    }

    protected abstract LetvBaseParameter combineCoinParams();

    protected abstract LetvBaseParameter combineParams();

    /** The sign that fits the pay kind: the coin sign when paying with coins. */
    protected LetvBaseParameter combineBaseParams(BaseOrderParameter parameter) {
        LetvBaseParameter params = new LetvBaseParameter();
        params.put("sign", coinPay ? coinSign : sign);
        return params;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCoinSign(String coinSign) {
        this.coinSign = coinSign;
    }

    public void setCoinPay(boolean coinPay) {
        this.coinPay = coinPay;
    }

    /** Whether the order buys coins, signed with the coin shop's key. */
    public boolean isCoin() {
        return coin;
    }
}
