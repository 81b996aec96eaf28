package com.braroro.ystframework.callback;

/**
 * Receives the message of one order service result (JSON text for pay and auth results).
 */
public interface ResultCallBack {
    void onResult(String result);
}
