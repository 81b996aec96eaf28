/*
 * Declares the audio-control contract that subclasses implement: volume per source type, sound
 * mode, output channel, microphone volume, mute and audio data format. Most operations come in
 * pairs, one plain and one taking an IErrorCallBack, so a caller can either ignore failures or
 * have them reported. Getters return nullable results, except getMicrophoneVolume. Subclasses
 * reach the device through the inherited audioManager.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.api.PelrarenAudioManager.AudioDataFormat
import com.pelraren.api.PelrarenAudioManager.AudioMuteType
import com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType
import com.pelraren.gmuiapi.IErrorCallBack

abstract class BasePelrarenAudioManager {
    /**
     * Obtained on first access, so creating a subclass does not touch PelrarenAudioManager.
     */
    val audioManager: PelrarenAudioManager by lazy { PelrarenAudioManager.getInstance() }

    /**
     * The volume is a Byte, so any value passed in must fit in -128..127. The source type is
     * nullable, and each subclass decides how a null source is handled.
     */
    abstract fun setAudioVolume(volumeSource: AudioVolumeSourceType?, volume: Byte): Unit

    abstract fun setAudioVolume(
        volumeSource: AudioVolumeSourceType?,
        volume: Byte,
        errorListener: IErrorCallBack?
    ): Unit

    abstract fun getAudioVolume(volumeSource: AudioVolumeSourceType?): Int?
    abstract fun getAudioVolume(volumeSource: AudioVolumeSourceType?, errorListener: IErrorCallBack?): Int?
    abstract fun setSoundMode(index: Int): Unit
    abstract fun setSoundMode(index: Int, errorListener: IErrorCallBack?): Unit
    abstract fun getSoundMode(): Int?
    abstract fun getSoundMode(errorListener: IErrorCallBack?): Int?
    abstract fun setAudioOutputChannel(index: Int): Unit
    abstract fun setAudioOutputChannel(index: Int, errorListener: IErrorCallBack?): Unit
    abstract fun getAudioOutputChannel(): Int?
    abstract fun getAudioOutputChannel(errorListener: IErrorCallBack?): Int?
    abstract fun setMicrophoneVolume(value: Int): Unit
    /**
     * Unlike the other getters, this returns a non-null Int and has no error-callback overload, so
     * an implementation must produce a value even when the underlying read fails.
     */
    abstract fun getMicrophoneVolume(): Int
    abstract fun enableMute(type: AudioMuteType?): Unit
    abstract fun enableMute(type: AudioMuteType?, errorListener: IErrorCallBack?): Unit
    abstract fun disableMute(type: AudioMuteType?): Unit
    abstract fun disableMute(type: AudioMuteType?, errorListener: IErrorCallBack?): Unit
    abstract fun setAudioDataFormat(mode: AudioDataFormat?): Unit
    abstract fun setAudioDataFormat(mode: AudioDataFormat?, errorListener: IErrorCallBack?): Unit
    abstract fun getAudioDataFormat(): AudioDataFormat?
    abstract fun getAudioDataFormat(errorListener: IErrorCallBack?): AudioDataFormat?
}
