/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.listener, no public artifact): a
 * platform event listener; the stand-in keeps it and never calls it.
 */
package com.pelraren.gmpf.listener;

public interface DisplayListener {
    boolean onDisplayEvent(int event, String value);
}
