/*
 * Stand-in for the TV maker's platform API (com.pelraren.gmpf.api, no public artifact), as a box
 * without the platform's audio service answers: each setting keeps what was set for its getter,
 * anything else reads as 0 or false; no audio device is connected; the listener is kept and never
 * called.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.listener.GmAudioListener;

public class GmAudioManager {
    private static final GmAudioManager instance = new GmAudioManager();
    private GmAudioListener listener;
    private byte audioOutput;
    private byte soundeffect;
    private byte audioDeviceSwitchMode;
    private int soundProcessType;
    private int dolbyDialogEnhancer;
    private int dolbyAc4De;
    private boolean dtsEffectsEnable;
    private boolean volumeBalanceEnable;
    private boolean enableRemoteVoice;
    private boolean remoteVoiceMute;
    private boolean dtsTruBassEnable;
    private boolean dtsTruSurroundEnable;
    private boolean dtsTruVolumeEnable;
    private boolean dtsDialogClarityEnable;
    private boolean dolbySurroundEnable;
    private boolean dolbyVolumeLeveler;
    private boolean dolbySurroundVirtual;

    public static GmAudioManager getInstance() {
        return instance;
    }

    public void setAudioListener(GmAudioListener listener) {
        this.listener = listener;
    }

    public byte getAudioOutput() {
        return audioOutput;
    }

    public void setAudioOutput(byte output) {
        audioOutput = output;
    }

    public byte getSoundeffect() {
        return soundeffect;
    }

    public void setSoundeffect(byte mode) {
        soundeffect = mode;
    }

    public byte getAudioDeviceSwitchMode() {
        return audioDeviceSwitchMode;
    }

    public boolean setAudioDeviceSwitchMode(byte mode) {
        audioDeviceSwitchMode = mode;
        return true;
    }

    public boolean isAudioDeviceConnected(byte device) {
        return false;
    }

    public int getSoundProcessType() {
        return soundProcessType;
    }

    public boolean setSoundProcessType(int type) {
        soundProcessType = type;
        return true;
    }

    public boolean getDtsEffectsEnable() {
        return dtsEffectsEnable;
    }

    public void setDtsEffectsEnable(boolean enable) {
        dtsEffectsEnable = enable;
    }

    public boolean getVolumeBalanceEnable() {
        return volumeBalanceEnable;
    }

    public void setVolumeBalanceEnable(boolean enable) {
        volumeBalanceEnable = enable;
    }

    public boolean getEnableRemoteVoice() {
        return enableRemoteVoice;
    }

    public boolean setEnableRemoteVoice(boolean enable) {
        enableRemoteVoice = enable;
        return true;
    }

    public boolean getRemoteVoiceMute() {
        return remoteVoiceMute;
    }

    public boolean setRemoteVoiceMute(boolean mute) {
        remoteVoiceMute = mute;
        return true;
    }

    public boolean getDtsTruBassEnable() {
        return dtsTruBassEnable;
    }

    public boolean setDtsTruBassEnable(boolean enable) {
        dtsTruBassEnable = enable;
        return true;
    }

    public boolean getDtsTruSurroundEnable() {
        return dtsTruSurroundEnable;
    }

    public boolean setDtsTruSurroundEnable(boolean enable) {
        dtsTruSurroundEnable = enable;
        return true;
    }

    public boolean getDtsTruVolumeEnable() {
        return dtsTruVolumeEnable;
    }

    public boolean setDtsTruVolumeEnable(boolean enable) {
        dtsTruVolumeEnable = enable;
        return true;
    }

    public boolean getDtsDialogClarityEnable() {
        return dtsDialogClarityEnable;
    }

    public boolean setDtsDialogClarityEnable(boolean enable) {
        dtsDialogClarityEnable = enable;
        return true;
    }

    public boolean getDolbySurroundEnable() {
        return dolbySurroundEnable;
    }

    public boolean setDolbySurroundEnable(boolean enable) {
        dolbySurroundEnable = enable;
        return true;
    }

    public boolean getDolbyVolumeLeveler() {
        return dolbyVolumeLeveler;
    }

    public boolean setDolbyVolumeLeveler(boolean enable) {
        dolbyVolumeLeveler = enable;
        return true;
    }

    public boolean getDolbySurroundVirtual() {
        return dolbySurroundVirtual;
    }

    public boolean setDolbySurroundVirtual(boolean enable) {
        dolbySurroundVirtual = enable;
        return true;
    }

    public int getDolbyDialogEnhancer() {
        return dolbyDialogEnhancer;
    }

    public boolean setDolbyDialogEnhancer(int mode) {
        dolbyDialogEnhancer = mode;
        return true;
    }

    public int getDolbyAc4De() {
        return dolbyAc4De;
    }

    public boolean setDolbyAc4De(int mode) {
        dolbyAc4De = mode;
        return true;
    }
}
