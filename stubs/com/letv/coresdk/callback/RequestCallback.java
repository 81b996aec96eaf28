package com.letv.coresdk.callback;

/**
 * Stand-in for the LeTV core SDK's request callback, which no registry serves: a status, message,
 * where it came from and the parsed result (null on failure).
 */
public interface RequestCallback {
    void callback(int status, String message, String from, Object result);
}
