/*
 * Keeps a static registry of services keyed by their runtime class, so getService returns the last
 * instance added for that class. stopAll asks each registered service to stop and then empties the
 * map.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import android.app.Service;
import android.util.ArrayMap;

public class ServiceManager {
    private static ArrayMap<Class<? extends Service>, Service> serviceMap = new ArrayMap<>();

    public static void addService(Service service) {
        serviceMap.put(service.getClass(), service);
    }

    public static <T extends Service> T getService(Class<T> calzz) {
        return (T) serviceMap.get(calzz);
    }

    public static void removeService(Service service) {
        // 以服务类为键存放
        if (service != null) {
            serviceMap.remove(service.getClass());
        }
    }

    public static void stopAll() {
        for (Service service : serviceMap.values()) {
            if (service != null) {
                service.stopSelf();
            }
        }
        serviceMap.clear();
    }
}
