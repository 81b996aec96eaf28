/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without a projector's display engine answers: each switch or mode keeps what was set for its
 * getter, anything else reads as 0, false or ""; no video or HDR plays; no 3D format, zoom step,
 * colour space or keystone correction is supported (their commands answer false, -1 or 0 and leave
 * the caller's objects as they were); the listener is kept and never called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.listener.DisplayListener;
import com.pelraren.gmpf.rp.DlpLumens;
import com.pelraren.gmpf.rp.KeyStoneCoordinates;
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates;
import com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset;
import com.pelraren.gmpf.rp.OutputTimingInfo;
import com.pelraren.gmpf.rp.ScreenResolution;
import com.pelraren.gmpf.rp.ZoomMaxStep;
import com.pelraren.gmpf.rp.ZoomStep;
import com.pelraren.gmpf.rp.ZoomStepRange;

public class DisplayManager {
    private static final DisplayManager instance = new DisplayManager();
    private DisplayListener listener;
    private boolean screenOn;
    private boolean alOnOff;
    private boolean dlpXprMode;
    private boolean humanDetect;
    private boolean humanDetectScreen;
    private byte dlpLumensLevel;
    private byte dlpLumensMode;
    private byte projectorPutMode;
    private byte screenZoomfactor;
    private byte sensitivity;
    private byte keystoneValue;
    private int gameModeOption;
    private int kstAdjustType;

    public static DisplayManager getInstance() {
        return instance;
    }

    public void setDisplayListener(DisplayListener listener) {
        this.listener = listener;
    }

    public boolean getScreenOnOff() {
        return screenOn;
    }

    public void setScreenOnOff(boolean on) {
        screenOn = on;
    }

    public boolean getALOnOff() {
        return alOnOff;
    }

    public void setALOnOff(boolean on) {
        alOnOff = on;
    }

    public boolean getDlpXPRMode() {
        return dlpXprMode;
    }

    public void setDlpXPRMode(boolean on) {
        dlpXprMode = on;
    }

    public boolean getHumanDetectOnOff() {
        return humanDetect;
    }

    public void setHumanDetectOnOff(boolean on) {
        humanDetect = on;
    }

    public boolean getHumanDetectScreenOnOff() {
        return humanDetectScreen;
    }

    public void setHumanDetectScreenOnOff(boolean on) {
        humanDetectScreen = on;
    }

    public byte getDlpLumensLevel() {
        return dlpLumensLevel;
    }

    public void setDlpLumensLevel(byte level) {
        dlpLumensLevel = level;
    }

    public byte getDlpLumensMode() {
        return dlpLumensMode;
    }

    public void setDlpLumensMode(byte mode) {
        dlpLumensMode = mode;
    }

    public byte getProjectorPutMode() {
        return projectorPutMode;
    }

    public void setProjectorPutMode(byte mode) {
        projectorPutMode = mode;
    }

    public byte getScreenZoomfactor() {
        return screenZoomfactor;
    }

    public void setScreenZoomfactor(byte factor) {
        screenZoomfactor = factor;
    }

    public byte getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(byte value) {
        sensitivity = value;
    }

    public int getGameModeOption() {
        return gameModeOption;
    }

    public boolean setGameModeOption(int option) {
        gameModeOption = option;
        return true;
    }

    public int getKstAdjustType() {
        return kstAdjustType;
    }

    public boolean setKstAdjustType(int type, boolean effect) {
        kstAdjustType = type;
        return true;
    }

    public byte getCorrectKeystone() {
        return keystoneValue;
    }

    public void correctKeystone(byte value) {
        keystoneValue = value;
    }

    public void correctKeystone(KeyStoneCoordinates coordinates) {
    }

    public void correctKeystone(KeyStoneFullCoordinates coordinates) {
    }

    public int correctKeystoneEx(KeyStoneCoordinates coordinates) {
        return -1;
    }

    public int correctKeystoneEx(KeyStoneFullCoordinates coordinates) {
        return -1;
    }

    public void correctKeystoneReset(byte type) {
    }

    public void getCorrectKeystone(KeyStoneCoordinates coordinates) {
    }

    public void getCorrectKeystone(KeyStoneFullCoordinates coordinates) {
    }

    public void getCorrectKeystonePointOffset(KeyStoneFullCoordinates coordinates) {
    }

    public void getCorrectKeystonePointOffset(KeyStoneFullCoordinatesOffset offset) {
    }

    public KeyStoneFullCoordinatesOffset getKstValue() {
        return new KeyStoneFullCoordinatesOffset();
    }

    public boolean checkTrapezoidCoordinate(KeyStoneFullCoordinates coordinates) {
        return false;
    }

    public boolean fastTrapezoidCorrect(int mode) {
        return false;
    }

    public int translationKst(int direction, boolean onlyCheck) {
        return -1;
    }

    public int translationKstEx(int direction, boolean onlyCheck, float step) {
        return -1;
    }

    public int generateLogoByTrapezoid(int value) {
        return 0;
    }

    public void userCalibration(int mode, int value) {
    }

    public void uiAkDisplay(int value) {
    }

    public void autoFocusReset() {
    }

    public boolean enable3D(byte format) {
        return false;
    }

    public boolean enable3DTo2D(byte format) {
        return false;
    }

    public byte getCurrent3DFormat() {
        return 0;
    }

    public boolean is3DTo2DEnabled() {
        return false;
    }

    public boolean is3DFormatSupported(byte format) {
        return false;
    }

    public boolean isChanging3D() {
        return false;
    }

    public boolean isPlayingHDRVideo() {
        return false;
    }

    public boolean isVideoPlaying() {
        return false;
    }

    public boolean isDoubleScreenMode() {
        return false;
    }

    public boolean isContrastEnhanceOn() {
        return false;
    }

    public boolean isInputSourceHdmi() {
        return false;
    }

    public void setVideoAdverEnd() {
    }

    public void setOverLapOnOff(boolean on) {
    }

    public void setScreenMute(byte muteType) {
    }

    public int setScreenResolutionEx(ScreenResolution resolution) {
        return -1;
    }

    public boolean setOutputTiming(int mode) {
        return false;
    }

    public void getOutputTimingInfo(OutputTimingInfo info) {
    }

    public String externDisplay(String key, String value0, String value1, String value2) {
        return "";
    }

    public String getDlpImageVersion() {
        return "";
    }

    public void getDlpLumensComponent_RGB_Level(DlpLumens lumens) {
    }

    public void setDlpLumensComponent_RGB_Level(DlpLumens lumens) {
    }

    public void getDlpRgbFromINI(int index, DlpLumens lumens) {
    }

    public ZoomMaxStep getAllZoomStep() {
        return new ZoomMaxStep();
    }

    public int getCurrentZoomStep(int type) {
        return 0;
    }

    public void getCurrentZoomStep(ZoomStep step) {
    }

    public void getZoomStepRange(ZoomStepRange range) {
    }

    public int setOpticalZoomStep(int step) {
        return -1;
    }

    public int setDigitalZoomStep(int step) {
        return -1;
    }

    public int zoomControl(int mode, int steps) {
        return -1;
    }

    public int zoomStart(int reserved) {
        return -1;
    }

    public int zoomFinish(int reserved) {
        return -1;
    }

    public int switchDispColorSpace(int mode) {
        return 0;
    }

    public int getDispColorSpace(int source, int picMode) {
        return 0;
    }
}
