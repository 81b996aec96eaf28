/*
 * Stand-in for the TV maker's platform API (com.pelraren.api, no public artifact): the API level of
 * the platform library, as the device publishes it (0 on a box without the platform).
 */
package com.pelraren.api;

public class PelrarenApiDeviceManager {
    public static int getJarApiVersion() {
        return PlatformProps.apiVersion();
    }
}
