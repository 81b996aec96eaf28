/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without a fan or temperature sensor answers: the fan mode keeps what was set, temperature and fan
 * speed read 0; the listener is kept and never called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.listener.TemperatureListener;

public class TemperatureManager {
    private static final TemperatureManager instance = new TemperatureManager();
    private byte fanMode;
    private TemperatureListener listener;

    public static TemperatureManager getInstance() {
        return instance;
    }

    public byte getFanMode() {
        return fanMode;
    }

    public void setFanMode(byte mode) {
        fanMode = mode;
    }

    public byte getSystemTemperature() {
        return 0;
    }

    public short getFanRotationRate(byte fan) {
        return 0;
    }

    public void setTemperatureListener(TemperatureListener listener) {
        this.listener = listener;
    }
}
