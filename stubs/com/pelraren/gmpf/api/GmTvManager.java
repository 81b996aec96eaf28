/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without the platform's TV input service answers: each setting keeps what was set for its getter,
 * anything else reads as 0 or false; no HDMI signal (frame rate 0, input source 0); mute and UCD
 * commands reach nothing.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.rp.HdmiInfo;

public class GmTvManager {
    private static final GmTvManager instance = new GmTvManager();
    private int gameModeOption;
    private boolean cecWakeUp;
    private int edidVersion;
    private boolean hdrEnable;
    private byte hdmiRange;
    private boolean earcEnable;

    public static GmTvManager getInstance() {
        return instance;
    }

    public int getGameModeOption() {
        return gameModeOption;
    }

    public boolean setGameModeOption(int option) {
        gameModeOption = option;
        return true;
    }

    public boolean getCecWakeUpState() {
        return cecWakeUp;
    }

    public boolean setCecWakeUp(boolean wakeUp) {
        cecWakeUp = wakeUp;
        return true;
    }

    public int getEdidVersion() {
        return edidVersion;
    }

    public void setEdidVersion(int version) {
        edidVersion = version;
    }

    public HdmiInfo getHdmiInfo() {
        return new HdmiInfo();
    }

    public boolean getHdrEnable() {
        return hdrEnable;
    }

    public void setHdrEnable(boolean enable) {
        hdrEnable = enable;
    }

    public int getCurrentInputSource() {
        return 0;
    }

    public byte getHdmiRange() {
        return hdmiRange;
    }

    public boolean setHdmiRange(byte range) {
        hdmiRange = range;
        return true;
    }

    public void setVideoMute() {
    }

    public void setVideoUnmute() {
    }

    public void setUcdLevel(int value, int level) {
    }

    public int getUcdLevel(int value) {
        return 0;
    }

    public boolean getEarcEnableState() {
        return earcEnable;
    }

    public boolean setEARCEnable(boolean enable) {
        earcEnable = enable;
        return true;
    }
}
