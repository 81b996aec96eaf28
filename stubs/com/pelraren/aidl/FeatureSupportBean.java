/*
 * Stand-in for the TV maker's platform API (com.pelraren.aidl, no public artifact): one feature
 * flag of the device's feature list, a key and its value.
 */
package com.pelraren.aidl;

public class FeatureSupportBean {
    private final String key;
    private final String value;

    public FeatureSupportBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
