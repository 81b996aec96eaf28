package com.letv.tvos.intermodal.pay.model;

import com.letv.tvos.intermodal.pay.http.parameter.CoinOrderParameter;

import java.io.Serializable;

/**
 * Stand-in for the LeTV pay SDK's screen launch extra, which no registry serves.
 */
public class IntentParam implements Serializable {
    public CoinOrderParameter mCoinOrderParameter;
}
