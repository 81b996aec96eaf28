/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without the platform answers: no GMUI version or update names (""), the API level the device
 * publishes (0 without the platform), ichip and SoC type 0.
 */
package com.pelraren.gmpf.api;

import android.os.SystemProperties;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getGmuiVersion() {
        return "";
    }

    public int getPelrarenApiVersion() {
        return SystemProperties.getInt("pelraren.api.version", 0);
    }

    public String getUpdateOtaName() {
        return "";
    }

    public String getUpdateOtaNameCompatible() {
        return "";
    }

    public String getUpdateBinName() {
        return "";
    }

    public String getUpdateBinNameCompatible() {
        return "";
    }

    public byte getIchipProduct() {
        return 0;
    }

    public byte getSocType() {
        return 0;
    }
}
