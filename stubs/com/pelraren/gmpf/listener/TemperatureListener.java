/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.listener, no public artifact): a
 * platform event listener; the stand-in keeps it and never calls it.
 */
package com.pelraren.gmpf.listener;

public interface TemperatureListener {
    boolean ontemperatureEvent(int event, String value);
}
