/*
 * Stand-in for the TV maker's platform API (com.pelraren.listener, no public artifact): told when a
 * mounted ISO image changes state; never called here.
 */
package com.pelraren.listener;

public interface PelrarenMountListener {
    void onISOStateChange(String filePath, int state);
}
