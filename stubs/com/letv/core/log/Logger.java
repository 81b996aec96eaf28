package com.letv.core.log;

import android.util.Log;

/**
 * Stand-in for the LeTV core library's logger, which no registry serves: debug lines under a tag.
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
