/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without the platform's factory service answers: the boot environment and each setting keep what
 * was set for their getters, anything else reads as "", 0 or false; no serial or MAC address; the
 * factory listener is kept and never called; a factory reset does nothing.
 */
package com.pelraren.gmpf.api;

import com.pelraren.api.PelrarenCommonManager;
import com.pelraren.gmpf.listener.GmFactoryListener;

public class GmFactoryManager {
    private static final GmFactoryManager instance = new GmFactoryManager();
    private byte powerOnMode;
    private boolean powerOnAKFlag;
    private byte buildInTestTotal;
    private byte currentBuildInTestCount;
    private GmFactoryListener factoryListener;

    public static GmFactoryManager getInstance() {
        return instance;
    }

    /** One boot environment on the device, the same one PelrarenCommonManager reads and writes. */
    public String getEnvironment(String key) {
        return PelrarenCommonManager.getInstance().getEnvironment(key);
    }

    public void setEnvironment(String key, String value) {
        PelrarenCommonManager.getInstance().setEnvironment(key, value);
    }

    public byte getPowerOnMode() {
        return powerOnMode;
    }

    public void setPowerOnMode(byte mode) {
        powerOnMode = mode;
    }

    public boolean getPowerOnAKFlag() {
        return powerOnAKFlag;
    }

    public void savePowerOnAKFlag(boolean on) {
        powerOnAKFlag = on;
    }

    public String getMacAddress() {
        return "";
    }

    public String getSerialNumber() {
        return "";
    }

    public byte getBuildInTestTotal() {
        return buildInTestTotal;
    }

    public void setBuildInTestTotal(byte total) {
        buildInTestTotal = total;
    }

    public byte getCurrentBuildInTestCount() {
        return currentBuildInTestCount;
    }

    public void setCurrentBuildInTestCount(byte count) {
        currentBuildInTestCount = count;
    }

    public void setFactoryListener(GmFactoryListener listener) {
        factoryListener = listener;
    }

    public void setRestoryFactory() {
    }

    public void setRestoryFactoryAndClearData() {
    }
}
