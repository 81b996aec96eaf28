/*
 * Stand-in for the TV maker's picture service client (com.pelraren.video, no public artifact), as a
 * box without the platform's picture engine answers: each picture setting keeps what was set for
 * its getter, anything else reads as 0 or false; eye protection is not supported.
 */
package com.pelraren.video;

import java.util.HashMap;
import java.util.Map;

public class MstPictureManager {
    private static final MstPictureManager instance = new MstPictureManager();
    private final Map<Integer, Integer> pictureItems = new HashMap<>();
    private int pictureMode;
    private int colorTemp;
    private int mfcLevel;
    private int noiseReduction;
    private int zoomMode;
    private int aspectRatio;
    private int edidVersion;
    private int wbRedGain;
    private int wbGreenGain;
    private int wbBlueGain;

    public static MstPictureManager getInstance() {
        return instance;
    }

    public int getPictureMode() {
        return pictureMode;
    }

    public boolean setPictureMode(int mode) {
        pictureMode = mode;
        return true;
    }

    public void resetPictureMode(int mode, boolean enable) {
        pictureItems.clear();
    }

    public synchronized int getPictureItem(int item) {
        Integer value = pictureItems.get(item);
        return value == null ? 0 : value;
    }

    public synchronized boolean setPictureItem(int item, int value) {
        pictureItems.put(item, value);
        return true;
    }

    public int getColorTemp() {
        return colorTemp;
    }

    public boolean setColorTemp(int value) {
        colorTemp = value;
        return true;
    }

    public int getMfcLevel() {
        return mfcLevel;
    }

    public void setMfcLevel(int level) {
        mfcLevel = level;
    }

    public int getNoiseReduction() {
        return noiseReduction;
    }

    public boolean setNoiseReduction(int value) {
        noiseReduction = value;
        return true;
    }

    public int getVideoArcType() {
        return zoomMode;
    }

    public boolean setZoomMode(int mode) {
        zoomMode = mode;
        return true;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public int getEdidVersion() {
        return edidVersion;
    }

    public boolean setEdidVersion(int version) {
        edidVersion = version;
        return true;
    }

    public int getWbRedGain() {
        return wbRedGain;
    }

    public boolean setWbRedGain(int gain) {
        wbRedGain = gain;
        return true;
    }

    public int getWbGreenGain() {
        return wbGreenGain;
    }

    public boolean setWbGreenGain(int gain) {
        wbGreenGain = gain;
        return true;
    }

    public int getWbBlueGain() {
        return wbBlueGain;
    }

    public boolean setWbBlueGain(int gain) {
        wbBlueGain = gain;
        return true;
    }

    public boolean isEyeProtectionMode() {
        return false;
    }

    public boolean isEyeProtectionModeSupported() {
        return false;
    }
}
