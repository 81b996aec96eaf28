package com.letv.tvos.intermodal.pay.config;

/**
 * Stand-in for the LeTV pay SDK's coin shop settings, which no registry serves. This build has no
 * coin shop key or secret.
 */
public class CoinAppConfig {
    public static String getAppKey() {
        return "";
    }

    public static String getAppSecret() {
        return "";
    }
}
