/*
 * Adapts the base audio interface to the platform audio service. Nearly every method forwards to
 * the singleton com.pelraren.gmpf.api.GmAudioManager.getInstance() and returns its result as is.
 * Listener registration goes through gmAudioManager, and the output-device count comes from
 * pelrarenAudioManager. Only setSoundOutputChannel does more: it first sets the Android
 * AudioManager speakerphone and wired-headset flags for the chosen index, then stores that index
 * on the platform side. The class keeps no state of its own, and each call fetches the singleton
 * afresh.
 */
package com.pelraren.gmuiapi.api3

import android.content.Context
import android.media.AudioManager
import com.pelraren.device.GmAudioManager
import com.pelraren.gmpf.listener.GmAudioListener
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.base.BaseGmAudioManager

/**
 * @ClassName: V3GmAudioManager
 */
class V3GmAudioManager: BaseGmAudioManager() {

    override fun setAudioListener(listener: GmAudioManager.AudioListener?) {
        // A new adapter is registered on every call, even when listener is null. A null listener
        // therefore still leaves an adapter in place, and that adapter answers false to every
        // event through the elvis fallback.
        gmAudioManager.setAudioListener(object : GmAudioListener {
            override fun onAudioEvent(event: Int, msg: String): Boolean {
                return listener?.onAudioEvent(event, msg) ?: false
            }
        })
    }

    override fun getSoundOutputChannel(): Int {
        // Reads the platform's stored output index and widens it to Int. setSoundOutputChannel
        // stores the index with index.toByte(), so the values 0 to 2 written there read back
        // unchanged.
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().audioOutput.toInt()
    }

    override fun setSoundOutputChannel(index: Int) {
        // The !! throws NullPointerException if AIDLConnectHelper.context has not been set. A
        // context must therefore be in place before any output change, or nothing at all reaches
        // the platform.
        val manager: AudioManager =
            AIDLConnectHelper.context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the three companion constants change the Android routing flags. Any other index
        // falls into the empty else branch but is still forwarded below.
        when (index) {
            // Coaxial sets the wired-headset flag and clears speakerphone.
            SOUND_COAXIAL_OUTPUT -> {
                manager.isSpeakerphoneOn = false
                manager.setWiredHeadsetOn(true)
            }
            // Internal output only turns speakerphone on and leaves the wired-headset flag however
            // a previous call left it.
            SOUND_INTERNAL_OUTPUT -> {
                manager.isSpeakerphoneOn = true
            }
            SOUND_EXTERNAL_OUTPUT -> {
                manager.isSpeakerphoneOn = false
                manager.setWiredHeadsetOn(false)
            }
            else -> {
            }
        }
        // Runs after the routing flags, for every index. toByte keeps only the low 8 bits, so for
        // example an index of 258 is sent as 2.
        com.pelraren.gmpf.api.GmAudioManager.getInstance().setAudioOutput(index.toByte())
    }

    override fun getAudioOutputDevices(): Int {
        // Unlike the other getters, this reads from pelrarenAudioManager rather than the platform
        // singleton.
        return pelrarenAudioManager.audioOutputDevices
    }

    /**
     * From here on, each setter forwards its argument to the singleton and returns the platform's
     * success flag unchanged. Each getter returns the platform's current value. No range checks or
     * caching happen in this class.
     */
    override fun setAudioDeviceSwitchMode(model: Byte): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setAudioDeviceSwitchMode(model)
    }

    override fun getAudioDeviceSwitchMode(): Byte {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().audioDeviceSwitchMode
    }

    override fun isAudioDeviceConnected(param: Byte): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().isAudioDeviceConnected(param)
    }

    override fun setEnableRemoteVoice(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setEnableRemoteVoice(enable)
    }

    override fun getEnableRemoteVoice(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().enableRemoteVoice
    }

    override fun setRemoteVoiceMute(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setRemoteVoiceMute(enable)
    }

    override fun getRemoteVoiceMute(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().remoteVoiceMute
    }

    override fun setSoundProcessType(process: Int): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setSoundProcessType(process)
    }

    override fun getSoundProcessType(): Int {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().soundProcessType
    }

    override fun setDtsTruBassEnable(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDtsTruBassEnable(enable)
    }

    override fun getDtsTruBassEnable(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dtsTruBassEnable
    }

    override fun setDtsTruSurroundEnable(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDtsTruSurroundEnable(enable)
    }

    override fun getDtsTruSurroundEnable(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dtsTruSurroundEnable
    }

    override fun setDtsTruVolumeEnable(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDtsTruVolumeEnable(enable)
    }

    override fun getDtsTruVolumeEnable(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dtsTruVolumeEnable
    }

    override fun setDtsDialogClarityEnable(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDtsDialogClarityEnable(enable)
    }

    override fun getDtsDialogClarityEnable(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dtsDialogClarityEnable
    }

    override fun setDolbySurroundEnable(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDolbySurroundEnable(enable)
    }

    override fun getDolbySurroundEnable(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dolbySurroundEnable
    }

    override fun setDolbyVolumeLeveler(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDolbyVolumeLeveler(enable)
    }

    override fun getDolbyVolumeLeveler(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dolbyVolumeLeveler
    }

    /**
     * The dialog enhancer takes an Int mode rather than an on/off flag. The value is passed
     * through without validation, as is the Int mode of setDolbyAc4De.
     */
    override fun setDolbyDialogEnhancer(mode: Int): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDolbyDialogEnhancer(mode)
    }

    override fun getDolbyDialogEnhancer(): Int {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dolbyDialogEnhancer
    }

    override fun setDolbySurroundVirtual(enable: Boolean): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDolbySurroundVirtual(enable)
    }

    override fun getDolbySurroundVirtual(): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dolbySurroundVirtual
    }

    override fun setDolbyAc4De(mode: Int): Boolean {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().setDolbyAc4De(mode)
    }

    override fun getDolbyAc4De(): Int {
        return com.pelraren.gmpf.api.GmAudioManager.getInstance().dolbyAc4De
    }

    /**
     * These indices pick the routing branch in setSoundOutputChannel and are also the byte stored
     * on the platform, so changing a value changes both.
     */
    companion object{
        const val SOUND_INTERNAL_OUTPUT = 0; //内置
        const val SOUND_EXTERNAL_OUTPUT = 1; //外置
        const val SOUND_COAXIAL_OUTPUT = 2; //同轴
    }

}
