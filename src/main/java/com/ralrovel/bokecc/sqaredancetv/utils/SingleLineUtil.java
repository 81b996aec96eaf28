package com.ralrovel.bokecc.sqaredancetv.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread that runs its work in the order given.
 */
public class SingleLineUtil {

    private static final SingleLineUtil INSTANCE = new SingleLineUtil();

    private final ExecutorService single = Executors.newSingleThreadExecutor();

    public static SingleLineUtil getInstance() {
        return INSTANCE;
    }

    public ExecutorService getSingle() {
        return single;
    }
}
