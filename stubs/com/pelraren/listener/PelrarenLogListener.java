/*
 * Stand-in for the TV maker's platform API (com.pelraren.listener, no public artifact): told of a
 * log file the platform writes; never called here.
 */
package com.pelraren.listener;

public abstract class PelrarenLogListener {
    public abstract void onLogCreate(int type, String path, String param);
}
