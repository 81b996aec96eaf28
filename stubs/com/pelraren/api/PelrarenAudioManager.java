/*
 * Stand-in for the TV maker's platform API (com.pelraren.api, no public artifact), as a box without
 * the platform's audio service answers: a value set is kept for its getter, anything else reads as
 * 0 (PCM for the data format); no sound mode is supported and no output device is reported.
 */
package com.pelraren.api;

import java.util.EnumMap;
import java.util.Map;

public class PelrarenAudioManager {
    public enum AudioDataFormat { AUDIO_DATA_FORMAT_PCM, AUDIO_DATA_FORMAT_RAW, AUDIO_DATA_FORMAT_AUTO }

    public enum AudioMuteType { E_USER_SPEAKER, E_USER_HP, E_USER_SPDIF }

    public enum AudioVolumeSourceType {
        E_VOL_SOURCE_SPEAKER_OUT, E_VOL_SOURCE_HP_OUT, E_VOL_SOURCE_LINE_OUT, E_VOL_SOURCE_SCART1_OUT,
        E_VOL_SOURCE_SCART2_OUT, E_VOL_SOURCE_SPDIF_OUT, E_VOL_SOURCE_COMPENSATION
    }

    private static final PelrarenAudioManager instance = new PelrarenAudioManager();
    private final Map<AudioVolumeSourceType, Integer> volumes = new EnumMap<>(AudioVolumeSourceType.class);
    private int soundMode;
    private int outputChannel;
    private int microphoneVolume;
    private int microphoneEffect;
    private AudioDataFormat dataFormat = AudioDataFormat.AUDIO_DATA_FORMAT_PCM;

    public static PelrarenAudioManager getInstance() {
        return instance;
    }

    public synchronized int getAudioVolume(AudioVolumeSourceType source) {
        Integer volume = volumes.get(source);
        return volume == null ? 0 : volume;
    }

    public synchronized void setAudioVolume(AudioVolumeSourceType source, byte volume) {
        volumes.put(source, (int) volume);
    }

    public int getSoundMode() {
        return soundMode;
    }

    public void setSoundMode(int mode) {
        soundMode = mode;
    }

    public boolean isSupportSoundMode() {
        return false;
    }

    public int getAudioOutputChannel() {
        return outputChannel;
    }

    public void setAudioOutputChannel(int channel) {
        outputChannel = channel;
    }

    public int getMicrophoneVolume() {
        return microphoneVolume;
    }

    public void setMicrophoneVolume(int volume) {
        microphoneVolume = volume;
    }

    public int getMicrophoneEffect() {
        return microphoneEffect;
    }

    public void setMicrophoneEffect(int effect) {
        microphoneEffect = effect;
    }

    public void enableMute(AudioMuteType type) {
    }

    public void disableMute(AudioMuteType type) {
    }

    public AudioDataFormat getAudioDataFormat() {
        return dataFormat;
    }

    public void setAudioDataFormat(AudioDataFormat format) {
        if (format != null) dataFormat = format;
    }

    public void setAudioDeviceOn(int device, int flag) {
    }

    public int getAudioOutputDevices() {
        return 0;
    }
}
