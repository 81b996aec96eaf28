package com.letv.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the LeTV core library's thread helper, which no registry serves: runs jobs one after
 * another on one background thread.
 */
public class ThreadUtils {
    private static final ExecutorService single = Executors.newSingleThreadExecutor();

    public static void startRunInSingleThread(Runnable runnable) {
        single.execute(runnable);
    }
}
