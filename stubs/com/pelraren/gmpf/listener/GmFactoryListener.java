/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.listener, no public artifact): a
 * listener of the factory built-in test; the stand-in keeps it and never calls it.
 */
package com.pelraren.gmpf.listener;

public interface GmFactoryListener {
    boolean onFactoryEvent(int event, String value);
}
