/*
 * Adapts audio control to PelrarenAudioManager and the Pelraren audio event channel. Two private
 * maps translate output channels between the caller's device index and the manager's channel
 * number, and they are used when setting, reading and reporting the channel. Audio events reach
 * the caller through one PelrarenListener that is registered on the first setAudioListener call
 * and reads the volatile audioListener field on each event. The DTS, Dolby, remote voice,
 * sound-process and device-switch methods return fixed values without calling anything.
 */
package com.pelraren.gmuiapi.api2

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.device.GmAudioManager
import com.pelraren.gmuiapi.base.BaseGmAudioManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.GmProductUtils

class V2GmAudioManager : BaseGmAudioManager() {

    /**
     * Volatile so the callback, which reads it outside the lock, sees the latest listener;
     * audioListenerRegistered is touched only inside the synchronized setter.
     */
    @Volatile
    private var audioListener: GmAudioManager.AudioListener? = null
    private var audioListenerRegistered = false

    @Synchronized
    override fun setAudioListener(listener: GmAudioManager.AudioListener?) {
        // One PelrarenListener is registered on the first call; later calls only replace the
        // forwarded listener, and null stops forwarding.
        audioListener = listener
        if (audioListenerRegistered) return
        pelrarenManager.registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_AUDIO) {
            override fun onCommonNotify(code: Int, name: String?) {
                // Only AudioSourceState codes are mapped through oldChannel2NewChannel, so code 2
                // becomes 4; codes for any other name, or for a null name, are forwarded
                // unchanged.
                var code1 = code
                name?.let {
                    if ("AudioSourceState" == name) {
                        code1 = oldChannel2NewChannel(code)
                    }
                }
                // The event type is always 1, and the value is the code as a decimal string.
                audioListener?.onAudioEvent(1, code1.toString() + "")
            }
        })
        audioListenerRegistered = true
    }

    override fun getSoundOutputChannel(): Int {
        return oldChannel2NewChannel(PelrarenAudioManager.getInstance().audioOutputChannel)
    }

    override fun getDtsDialogClarityEnable(): Boolean {
        return false
    }

    override fun setDtsDialogClarityEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDtsTruBassEnable(): Boolean {
        return false
    }

    override fun setDtsTruBassEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDtsTruSurroundEnable(): Boolean {
        return false
    }

    override fun setDtsTruSurroundEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDtsTruVolumeEnable(): Boolean {
        return false
    }

    override fun setDtsTruVolumeEnable(enable: Boolean): Boolean {
        return false
    }

    override fun isAudioDeviceConnected(param: Byte): Boolean {
        return false
    }

    override fun getAudioDeviceSwitchMode(): Byte {
        return 1
    }

    override fun setAudioDeviceSwitchMode(model: Byte): Boolean {
        return false
    }

    override fun setSoundProcessType(process: Int): Boolean {
        return false
    }

    override fun getDolbySurroundVirtual(): Boolean {
        return false
    }

    override fun setDolbySurroundVirtual(enable: Boolean): Boolean {
        return false
    }

    override fun getDolbyVolumeLeveler(): Boolean {
        return false
    }

    override fun setDolbyVolumeLeveler(enable: Boolean): Boolean {
        return false
    }

    override fun getDolbySurroundEnable(): Boolean {
        return false
    }

    override fun setDolbySurroundEnable(enable: Boolean): Boolean {
        return false
    }

    override fun getDolbyDialogEnhancer(): Int {
        return 0
    }

    override fun setDolbyDialogEnhancer(mode: Int): Boolean {
        return false
    }

    override fun getDolbyAc4De(): Int {
        return 0
    }

    override fun setDolbyAc4De(mode: Int): Boolean {
        return false
    }

    override fun setEnableRemoteVoice(enable: Boolean): Boolean {
        return false
    }

    override fun getEnableRemoteVoice(): Boolean {
        return false
    }

    override fun getRemoteVoiceMute(): Boolean {
        return false
    }

    override fun setRemoteVoiceMute(enable: Boolean): Boolean {
        return false
    }

    override fun getSoundProcessType(): Int {
        return 0
    }

    /**
     * 获取当前的音频输出设备
     *
     * @return 当前音频输出设备
     */
    override fun getAudioOutputDevices(): Int {
        // A null result from getProp fails at the !! and a non-numeric value fails in toInt, so
        // the property must hold an integer.
        val devices = "pelraren.audio.available.outdevice"
        return GmProductUtils.getProp(
            devices, null
        )!!.toInt()
    }

    // Maps an output device index to the PelrarenAudioManager channel; -1 means not supported
    private fun newChannel2OldChannel(newChannel: Int): Int {
        var oldChannel: Int
        // Indexes 1 and 2 both map to channel 1, so setting 1 and reading back yields 2. Indexes 5
        // and 6 give -1, which setSoundOutputChannel skips, and any other value such as 0 or 7
        // maps to 0.
        oldChannel = when (newChannel) {
            1, 2 -> 1
            3 -> 3
            4 -> 2
            5, 6 -> -1
            else -> 0
        }
        return oldChannel
    }

    // Maps an PelrarenAudioManager channel back to the output device index
    internal fun oldChannel2NewChannel(oldChannel: Int): Int {
        // Channels 0 to 3 give indexes 0, 2, 4 and 3, and any unknown channel gives 0. As a
        // result, indexes 0, 2, 3 and 4 round-trip unchanged.
        return if (oldChannel == 0) {
            0
        } else if (oldChannel == 1) {
            2
        } else if (oldChannel == 2) {
            4
        } else if (oldChannel == 3) {
            3
        } else 0
    }

    override fun setSoundOutputChannel(value: Int) {
        // A negative result marks an unsupported index, so nothing is written. The map is pure, so
        // computing it twice gives the same channel.
        if (newChannel2OldChannel(value) >= 0) {
            PelrarenAudioManager.getInstance()
                .setAudioOutputChannel(newChannel2OldChannel(value))
        }
    }
}
