/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without a battery or the platform's power service answers: battery level 0, not on an adapter,
 * standby stage 0; the travel mode keeps what was set; the listener is kept and never called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.listener.PowerListener;

public class PowerManager {
    private static final PowerManager instance = new PowerManager();
    private int travelMode;
    private PowerListener listener;

    public static PowerManager getInstance() {
        return instance;
    }

    public void setPowerListener(PowerListener listener) {
        this.listener = listener;
    }

    public byte getBatteryLevel() {
        return 0;
    }

    public boolean isAdapterPowered() {
        return false;
    }

    public int getStandbyStage() {
        return 0;
    }

    public int getTravelMode() {
        return travelMode;
    }

    public void setTravelMode(int mode) {
        travelMode = mode;
    }
}
