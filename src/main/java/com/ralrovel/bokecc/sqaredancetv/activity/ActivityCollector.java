package com.ralrovel.bokecc.sqaredancetv.activity;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activities now alive, kept by BaseActivity from onCreate to onDestroy, keyed by their class.
 */
public class ActivityCollector {

    private static final Map<Activity, Class<?>> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> clazz) {
        activities.put(activity, clazz);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The latest live instance of the class, or null when none is alive.
     */
    public static <T extends Activity> T getActivity(Class<T> clazz) {
        T found = null;
        for (Map.Entry<Activity, Class<?>> entry : activities.entrySet()) {
            if (entry.getValue().equals(clazz)) {
                found = clazz.cast(entry.getKey());
            }
        }
        return found;
    }
}
