/*
 * Stand-in for the TV maker's platform API (com.pelraren.listener, no public artifact): a listener
 * of one platform event type (PelrarenListener's types); never called here.
 */
package com.pelraren.listener;

public interface GmListener {
    int getListenerType();

    void onCommonNotify(int code, String message);
}
