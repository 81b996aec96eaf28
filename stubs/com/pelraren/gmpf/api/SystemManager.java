/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without the platform's system service answers: each setting keeps what was set for its getter,
 * anything else reads as 0, false or ""; there is no ceiling lamp, lens shift or alarm (their
 * setters answer false); no feature is listed; shutdown, reset and screen-off reach nothing; the
 * listener is kept and never called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.aidl.FeatureSupportBean;
import com.pelraren.gmpf.listener.SystemListener;
import com.pelraren.gmpf.rp.Alarm;

import java.util.Collections;
import java.util.List;

public class SystemManager {
    private static final SystemManager instance = new SystemManager();
    private boolean hdmiAutoSwitch;
    private boolean bootWizard;
    private boolean powerOnMusic;
    private String deviceName = "";
    private int bootAnimState;
    private int systemState;
    private int systemUIState;
    private SystemListener listener;

    public static SystemManager getInstance() {
        return instance;
    }

    public boolean getHdmiAutoSwitch() {
        return hdmiAutoSwitch;
    }

    public boolean setHdmiAutoSwitch(boolean enabled) {
        hdmiAutoSwitch = enabled;
        return true;
    }

    public boolean getBootWizard() {
        return bootWizard;
    }

    public void setBootWizard(boolean done) {
        bootWizard = done;
    }

    public boolean isInBootWizard() {
        return false;
    }

    public boolean isBootAnimFinish() {
        return false;
    }

    public boolean isDirectBootAwareState() {
        return false;
    }

    public boolean isMediaKeyPower() {
        return false;
    }

    public void closeScreen() {
    }

    public void enablePowerOnMusic(Boolean enable) {
        powerOnMusic = Boolean.TRUE.equals(enable);
    }

    public boolean isPowerOnMusicEnabled() {
        return powerOnMusic;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String name) {
        deviceName = name;
    }

    public void goToShutdown(Byte mode) {
    }

    public void resetToDefault(Byte mode) {
    }

    public void setSystemListener(SystemListener listener) {
        this.listener = listener;
    }

    public int getBootAnimState() {
        return bootAnimState;
    }

    public void setBootAnimState(int state) {
        bootAnimState = state;
    }

    public int getSystemState() {
        return systemState;
    }

    public void setSystemState(int state) {
        systemState = state;
    }

    public int getSystemUIState() {
        return systemUIState;
    }

    public void setSystemUIState(int state) {
        systemUIState = state;
    }

    public void shiftAdjust(int adjust) {
    }

    public String getShiftParaString() {
        return "";
    }

    public void resetShiftToDefault(byte mode) {
    }

    public int getShiftCurrentStep() {
        return 0;
    }

    public int getShiftLensMovementSwitchStatus() {
        return 0;
    }

    public List<FeatureSupportBean> getAllFeatureList() {
        return Collections.emptyList();
    }

    public boolean getAlarmSettings(Alarm[] alarms) {
        return false;
    }

    public boolean setAlarm(Alarm alarm) {
        return false;
    }

    public boolean updateAlarm(byte id, byte sleepTime) {
        return false;
    }

    public boolean deleteAlarm(byte id) {
        return false;
    }

    public boolean deleteAllAlarm() {
        return false;
    }

    public boolean getCeilingLampOnOff() {
        return false;
    }

    public boolean setCeilingLampOnOff(boolean on) {
        return false;
    }

    public byte getCeilingLampMode() {
        return 0;
    }

    public boolean switchCeilingLampMode(byte mode) {
        return false;
    }

    public byte getCeilingLampBrightness(byte isSave) {
        return 0;
    }

    public boolean setCeilingLampBrightness(byte bright, byte isSave) {
        return false;
    }

    public byte getCeilingLampColorTemp(byte isSave) {
        return 0;
    }

    public boolean setCeilingLampColorTemp(byte temp, byte isSave) {
        return false;
    }

    public byte getCeilingLampGraduallyMode() {
        return 0;
    }

    public boolean setCeilingLampGraduallyMode(byte mode) {
        return false;
    }

    public byte getCeilingLampBrightnessGradually() {
        return 0;
    }

    public boolean setCeilingLampBrightnessGradually(byte value, boolean isSave) {
        return false;
    }

    public byte getCeilingLampColorTempGradually() {
        return 0;
    }

    public boolean setCeilingLampColorTempGradually(byte value, boolean isSave) {
        return false;
    }

    public boolean getCeilingLampAutoBrightnessByProjectorOn() {
        return false;
    }

    public boolean setCeilingLampAutoBrightnessByProjectorOn(boolean on) {
        return false;
    }
}
