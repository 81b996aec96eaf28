package com.letv.coresdk.callback;

/**
 * Stand-in for the LeTV core SDK's task callback, which no registry serves: a status, error code,
 * error text and the parsed result (null on failure).
 */
public interface TaskCallBack {
    void callback(int status, String errorCode, String error, Object result);
}
