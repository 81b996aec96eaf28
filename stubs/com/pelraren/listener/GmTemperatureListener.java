/*
 * Stand-in for the TV maker's platform API (com.pelraren.listener, no public artifact): told of a
 * temperature or fan event; never called here.
 */
package com.pelraren.listener;

public interface GmTemperatureListener {
    boolean onTemperatureEvent(int event, String value);
}
