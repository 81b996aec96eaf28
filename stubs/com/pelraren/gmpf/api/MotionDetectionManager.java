/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without a motion sensor answers: each switch keeps what was set for its getter, anything else
 * reads as false; readings stay zero; calibration does nothing; the listener is kept and never
 * called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.listener.MotionDetectionListener;
import com.pelraren.gmpf.rp.MotionData;
import com.pelraren.gmpf.rp.MsensorAdjustData;

public class MotionDetectionManager {
    private static final MotionDetectionManager instance = new MotionDetectionManager();
    private boolean accTriggerAK;
    private boolean autoReverse;
    private boolean switchModeTriggerAK;
    private boolean angTriggerAF;
    private MotionDetectionListener listener;

    public static MotionDetectionManager getInstance() {
        return instance;
    }

    public boolean getAccTriggerAK() {
        return accTriggerAK;
    }

    public void setAccTriggerAK(boolean trigger) {
        accTriggerAK = trigger;
    }

    public boolean getAutoReverse() {
        return autoReverse;
    }

    public void setAutoReverse(boolean on) {
        autoReverse = on;
    }

    public boolean getSwitchModeTriggerAK() {
        return switchModeTriggerAK;
    }

    public boolean setSwitchModeTriggerAK(boolean trigger) {
        switchModeTriggerAK = trigger;
        return true;
    }

    public boolean getAngTriggerAF() {
        return angTriggerAF;
    }

    public void setAngTriggerAF(boolean on) {
        angTriggerAF = on;
    }

    public void gyroscopeCorrection() {
    }

    public void motionSensorAdjustReset() {
    }

    public boolean temporarySwitchTrigger(int index, boolean on) {
        return false;
    }

    public void setMotionDetectionListener(MotionDetectionListener listener) {
        this.listener = listener;
    }

    public void getMotionAdjustData(int mode, MsensorAdjustData data) {
    }

    public void getMotionDetection(MotionData data) {
    }

    public boolean isUserMotionCalibration() {
        return false;
    }
}
