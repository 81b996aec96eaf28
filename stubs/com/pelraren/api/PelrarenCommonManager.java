/*
 * Stand-in for the TV maker's platform API (com.pelraren.api, no public artifact), as a box without
 * the platform answers: system properties are the device's own (android.os.SystemProperties); the
 * boot environment is kept in memory, so a value set is read back and anything else reads as "";
 * versions, product and GPIO/ADC readings are empty or 0.
 */
package com.pelraren.api;

import java.util.HashMap;
import java.util.Map;

public class PelrarenCommonManager {
    private static final PelrarenCommonManager instance = new PelrarenCommonManager();
    private final Map<String, String> environment = new HashMap<>();

    public static PelrarenCommonManager getInstance() {
        return instance;
    }

    public String getCurrentGMUIVersion() {
        return "";
    }

    public int getCurrentPelrarenApiVersion() {
        return PlatformProps.apiVersion();
    }

    public String getCurrentProduct() {
        return "";
    }

    public String getCurrentProductVersion() {
        return "";
    }

    public String getSystemPropertiesStr(String key) {
        return PlatformProps.get(key, "");
    }

    public String getSystemPropertiesStrDef(String key, String def) {
        return PlatformProps.get(key, def);
    }

    public boolean getSystemPropertiesBoolean(String key, boolean def) {
        String value = PlatformProps.get(key, "");
        return value.isEmpty() ? def : Boolean.parseBoolean(value) || "1".equals(value);
    }

    public int getSystemPropertiesInt(String key, int def) {
        try {
            return Integer.parseInt(PlatformProps.get(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long getSystemPropertiesLong(String key, long def) {
        try {
            return Long.parseLong(PlatformProps.get(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void setSystemProperties(String key, String value) {
        PlatformProps.set(key, value);
    }

    public synchronized String getEnvironment(String key) {
        String value = environment.get(key);
        return value == null ? "" : value;
    }

    public synchronized String getEnvironment(String key, String def) {
        String value = environment.get(key);
        return value == null ? def : value;
    }

    public synchronized void setEnvironment(String key, String value) {
        environment.put(key, value);
    }

    public void setEnvironmentHideInsecure(String key, String value) {
        setEnvironment(key, value);
    }

    public void setGpioDeviceStatus(int gpio, boolean value) {
    }

    public int getGpioDeviceStatus(int gpio) {
        return 0;
    }

    public int getAdcSar(int sar) {
        return 0;
    }
}
