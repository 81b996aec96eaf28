/*
 * Stand-in for the TV maker's platform client (com.pelraren.clients, no public artifact), as a box
 * without a projector light source or battery answers: no battery and no MCU battery status; the
 * light source switch keeps what was set.
 */
package com.pelraren.clients;

import java.util.ArrayList;
import java.util.List;

public class GimiProjectorManager {
    private static final GimiProjectorManager instance = new GimiProjectorManager();
    private boolean ledOn;

    public static GimiProjectorManager getInstance() {
        return instance;
    }

    public boolean getSupportBattery() {
        return false;
    }

    public List<String> getMcuBatteryStatus() {
        return new ArrayList<>();
    }

    public boolean isLedOn() {
        return ledOn;
    }

    public void setLedOn(boolean on) {
        ledOn = on;
    }
}
