package com.letv.tvos.intermodal.config;

/**
 * Stand-in for the LeTV pay SDK's app settings, which no registry serves. This build has no LeTV
 * app key, secret or refer package.
 */
public class AppConfig {
    public static String getAppKey() {
        return "";
    }

    public static String getAppSecret() {
        return "";
    }

    public static String getReferPackageName() {
        return "";
    }
}
