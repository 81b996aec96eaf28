/*
 * Presents one app-wide audio facade that sends each call to one of three backends. The overrides
 * of BaseGmAudioManager go to a second BaseGmAudioManager built lazily by ApiCreator. Output and
 * sound-effect calls go to the device manager from getGmAudioManager, and data format, microphone
 * and device-on calls go to getPelrarenAudioManager. Most calls run inside simpleCatch, or inside
 * catchWithListener when an IErrorCallBack is given. Their untyped result is recovered with as?
 * plus a fallback value. When ApiCheck reports VERSION20, reading the output and switching the
 * device use the created manager's output-channel index instead.
 */
package com.pelraren.gmuiapi.manager

import android.util.Log
import com.pelraren.api.PelrarenAudioManager
import com.pelraren.device.GmAudioManager.AudioListener
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGmAudioManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GmAudioManager : BaseGmAudioManager() {

    /**
     *音频输出源
     */
    const val EN_AUDIO_BUILD_IN_SPEAKER: Byte = 0 //内置喇叭
    /**
     * Output codes are Bytes so they match the Byte taken by setAudioOutput and returned by
     * getAudioOutput.
     */
    const val EN_AUDIO_SPDIF: Byte = 1 //光纤输出
    const val EN_AUDIO_ARC: Byte = 2  //arc输出
    const val EN_AUDIO_BT: Byte = 3 //蓝牙输出
    const val EN_AUDIO_HEADSET: Byte = 4 //耳机输出
    const val EN_AUDIO_LINEOUT: Byte = 5 //线路输出

    /**
     * 音效
     */
    const val EN_AMP_SOUND_EFFECTS_MOVIE: Byte = 1 //电影
    /**
     * Byte-typed to match the mode parameter of setSoundEffect.
     */
    const val EN_AMP_SOUND_EFFECTS_MUSIC: Byte = 2 //音乐

    /**
     * Built once, on first use, by Kotlin's default synchronized lazy. Every overridden method
     * forwards here, so the object acts as a proxy for whatever ApiCreator returns.
     */
    private val manager: BaseGmAudioManager by lazy { ApiCreator.createManager() }

    /**
     * Cached device manager used by the output and sound-effect methods. The dtsEffectsEnable and
     * volumeBalanceEnable properties fetch it again on each access instead.
     */
    private val audioManager by lazy { getGmAudioManager() }

    /**
     * 音频数据格式
     */
    val audioDataFormat: Int
        get() {
            // Not wrapped in simpleCatch, so a failure here reaches the caller.
            val pelrarenAudioManager = getPelrarenAudioManager()
            // The enum's declaration index. It matches the 1 and 2 codes of setAudioFormat only if
            // the enum is declared in that order.
            return pelrarenAudioManager.audioDataFormat.ordinal
        }
    /**
     * 设置音频监听
     * @param listener
     */
    override fun setAudioListener(listener: AudioListener?) {
        simpleCatch { manager.setAudioListener(listener) }
    }

    /**
     * 设置音频监听
     * @param listener
     * @param errorListener
     */
    fun setAudioListener(listener: AudioListener?,  errorListener: IErrorCallBack) {
        // Same call as the overload above, but it reports through the supplied callback instead of
        // simpleCatch.
        catchWithListener({ manager.setAudioListener(listener) }, errorListener)
    }

    fun getAudioOutput(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener({
            when (ApiCheck.getApiVersion()) {
                // The labeled return ends only the lambda. toByte keeps the low 8 bits, so channel
                // 300 comes back as 44.
                ApiCheck.GmuiVersion.VERSION20 -> return@catchWithListener manager.getSoundOutputChannel().toByte()
                else -> {}
            }
            // Reached for every API version other than VERSION20.
            audioManager.audioOutput
        }, errorListener) as? Byte

    }

    /**
     * Same version branch as the overload above. A null or non-Byte result becomes null through
     * as?.
     */
    fun getAudioOutput(): Byte? {
        return simpleCatch {
            when (ApiCheck.getApiVersion()) {
                ApiCheck.GmuiVersion.VERSION20 -> return@simpleCatch manager.getSoundOutputChannel().toByte()
                else -> {}
            }
            audioManager.audioOutput
        } as? Byte
    }

    fun getSoundEffect(errorListener: IErrorCallBack?): Byte? {
        // Unlike the Boolean and Int getters below, there is no fallback, so callers must handle
        // null.
        return catchWithListener({ audioManager.soundeffect}, errorListener) as? Byte
    }

    fun getSoundEffect(): Byte? {
        return simpleCatch{ audioManager.soundeffect } as? Byte
    }

    fun setAudioOutput(output: Byte, errorListener: IErrorCallBack?) {
        catchWithListener({ audioManager.setAudioOutput(output) }, errorListener)
    }

    fun setAudioOutput(output: Byte) {
        simpleCatch { audioManager.setAudioOutput(output) }
    }

    fun setSoundEffect(mode: Byte, errorListener: IErrorCallBack?) {
        catchWithListener({ audioManager.setSoundeffect(mode) }, errorListener)
    }

    fun setSoundEffect(mode: Byte) {
        simpleCatch { audioManager.setSoundeffect(mode) }
    }
    /**
     * DTS音效开关
     */
    var dtsEffectsEnable: Boolean
        get() {
            // Uses !!, so a null manager throws NullPointerException. Nothing here catches it.
            val gmAudioManager = getGmAudioManager()!!
            return gmAudioManager.dtsEffectsEnable
        }
        set(dts) {
            val gmAudioManager = getGmAudioManager()!!
            gmAudioManager.dtsEffectsEnable = dts
        }

    /**
     * The channel pair is forwarded unwrapped, so any exception from the created manager
     * propagates.
     */
    override fun getSoundOutputChannel(): Int {
        return manager.getSoundOutputChannel()
    }

    override fun setSoundOutputChannel(index: Int) {
        manager.setSoundOutputChannel(index)
    }

    override fun getAudioOutputDevices(): Int {
        // If the wrapped call yields null or a non-Int, 21 is returned.
        return simpleCatch { manager.getAudioOutputDevices() } as? Int ?: 21
    }

    override fun setAudioDeviceSwitchMode(model: Byte): Boolean {
        return simpleCatch { manager.setAudioDeviceSwitchMode(model) } as? Boolean ?: false
    }

    override fun getAudioDeviceSwitchMode(): Byte {
        // Fallback is mode 1 when the result is null or not a Byte.
        return simpleCatch { manager.getAudioDeviceSwitchMode() } as? Byte ?: 1
    }

    override fun isAudioDeviceConnected(param: Byte): Boolean {
        return simpleCatch { manager.isAudioDeviceConnected(param) } as? Boolean ?: false
    }

    /**
     * 设置远程语音开关
     */
    override fun setEnableRemoteVoice(enable: Boolean): Boolean {
        // Each remote-voice, DTS and Dolby setter below reports success as a Boolean. Any null or
        // mistyped result collapses to false, so false does not tell a refused change from a
        // failed call.
        return simpleCatch { manager.setEnableRemoteVoice(enable) } as? Boolean ?: false
    }

    /**
     * 获取远程语音开关
     */
    override fun getEnableRemoteVoice(): Boolean {
        return simpleCatch { manager.getEnableRemoteVoice() } as? Boolean ?: false
    }

    /**
     * 设置远程语音静音
     */
    override fun setRemoteVoiceMute(enable: Boolean): Boolean {
        return simpleCatch { manager.setRemoteVoiceMute(enable) } as? Boolean ?: false
    }

    /**
     * 获取远程语音静音
     */
    override fun getRemoteVoiceMute(): Boolean {
        return simpleCatch { manager.getRemoteVoiceMute() } as? Boolean ?: false
    }

    /**
     * 设置音频处理
     */
    override fun setSoundProcessType(process: Int): Boolean {
        // The process code is passed through unchanged. No range check is done here.
        return simpleCatch { manager.setSoundProcessType(process) } as? Boolean ?: false
    }

    /**
     * 获取音频处理
     */
    override fun getSoundProcessType(): Int {
        // Int getters in this group fall back to 0, which cannot be told apart from a real 0
        // result.
        return simpleCatch { manager.getSoundProcessType() } as? Int ?: 0
    }

    /**
     * 设置DTS HD低音增强
     */
    override fun setDtsTruBassEnable(enable: Boolean): Boolean {
        return simpleCatch { manager.setDtsTruBassEnable(enable) } as? Boolean ?: false
    }

    /**
     * 获取DTS HD低音增强
     */
    override fun getDtsTruBassEnable(): Boolean {
        return simpleCatch { manager.getDtsTruBassEnable() } as? Boolean ?: false
    }

    /**
     * 设置DTS环绕声
     */
    override fun setDtsTruSurroundEnable(enable: Boolean): Boolean {
        return simpleCatch { manager.setDtsTruSurroundEnable(enable) } as? Boolean ?: false
    }

    /**
     * 获取DTS环绕声
     */
    override fun getDtsTruSurroundEnable(): Boolean {
        return simpleCatch { manager.getDtsTruSurroundEnable() } as? Boolean ?: false
    }

    /**
     * 设置DTS 音量平衡
     */
    override fun setDtsTruVolumeEnable(enable: Boolean): Boolean {
        return simpleCatch { manager.setDtsTruVolumeEnable(enable) } as? Boolean ?: false
    }

    /**
     * 获取DTS 音量平衡
     */
    override fun getDtsTruVolumeEnable(): Boolean {
        return simpleCatch { manager.getDtsTruVolumeEnable() } as? Boolean ?: false
    }

    /**
     * 设置DTS对白清晰度
     */
    override fun setDtsDialogClarityEnable(enable: Boolean): Boolean {
        return simpleCatch { manager.setDtsDialogClarityEnable(enable) } as? Boolean ?: false
    }

    /**
     * 获取DTS对白清晰度
     */
    override fun getDtsDialogClarityEnable(): Boolean {
        return simpleCatch { manager.getDtsDialogClarityEnable() } as? Boolean ?: false
    }

    /**
     * 设置杜比环绕声
     */
    override fun setDolbySurroundEnable(enable: Boolean): Boolean {
        // Dolby methods follow the same wrap, cast and false fallback as the DTS methods above.
        return simpleCatch { manager.setDolbySurroundEnable(enable) } as? Boolean ?: false
    }

    /**
     * 获取杜比环绕声
     */
    override fun getDolbySurroundEnable(): Boolean {
        return simpleCatch { manager.getDolbySurroundEnable() } as? Boolean ?: false
    }

    /**
     * 设置杜比Auto Volume
     */
    override fun setDolbyVolumeLeveler(enable: Boolean): Boolean {
        return simpleCatch { manager.setDolbyVolumeLeveler(enable) } as? Boolean ?: false
    }

    /**
     * 获取杜比Auto Volume
     */
    override fun getDolbyVolumeLeveler(): Boolean {
        return simpleCatch { manager.getDolbyVolumeLeveler() } as? Boolean ?: false
    }

    /**
     * 设置杜比对白增强
     */
    override fun setDolbyDialogEnhancer(mode: Int): Boolean {
        // Takes an Int mode, not a Boolean, and returns whether the backend accepted it.
        return simpleCatch { manager.setDolbyDialogEnhancer(mode) } as? Boolean ?: false
    }

    /**
     * 获取杜比对白增强
     */
    override fun getDolbyDialogEnhancer(): Int {
        // Same 0 fallback as getSoundProcessType.
        return simpleCatch { manager.getDolbyDialogEnhancer() } as? Int ?: 0
    }

    /**
     * 设置杜比虚拟环绕声
     */
    override fun setDolbySurroundVirtual(enable: Boolean): Boolean {
        return simpleCatch { manager.setDolbySurroundVirtual(enable) } as? Boolean ?: false
    }

    /**
     * 获取杜比虚拟环绕声
     */
    override fun getDolbySurroundVirtual(): Boolean {
        return simpleCatch { manager.getDolbySurroundVirtual() } as? Boolean ?: false
    }

    /**
     * 设置杜比AC4 DE
     */
    override fun setDolbyAc4De(mode: Int): Boolean {
        // Mode goes to the backend unchanged.
        return simpleCatch { manager.setDolbyAc4De(mode) } as? Boolean ?: false
    }

    /**
     * 获取杜比AC4 DE
     */
    override fun getDolbyAc4De(): Int {
        // Same 0 fallback as getDolbyDialogEnhancer.
        return simpleCatch { manager.getDolbyAc4De() } as? Int ?: 0
    }

    /**
     * 1 raw, 2 auto, 其他 pcm
     * 设置音频格式
     */
    fun setAudioFormat(format: Int) {
        simpleCatch {
            // PCM is the default, so any code other than 1 or 2 selects it. For example, 1 gives
            // RAW, 2 gives AUTO, and 0 or 5 give PCM.
            var audioFormat = PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_PCM
            if (format == 1) {
                audioFormat = PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_RAW
            } else if (format == 2) {
                audioFormat = PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_AUTO
            }
            // Logs at error level on every call, whatever the format.
            Log.e("setAudioFormat", format.toString())
            // This local shadows the manager property, so this call goes to the PelrarenAudioManager.
            val manager = getPelrarenAudioManager()
            manager.setAudioDataFormat(audioFormat)
        }
    }

    /**
     * 音量平衡功能
     */
    var volumeBalanceEnable: Boolean
        get() {
            // Same unguarded !! access as dtsEffectsEnable. The device manager is fetched fresh,
            // not taken from audioManager.
            val gmAudioManager = getGmAudioManager()!!
            return gmAudioManager.volumeBalanceEnable
        }
        set(volumeBalance) {
            val gmAudioManager = getGmAudioManager()!!
            gmAudioManager.volumeBalanceEnable = volumeBalance
        }
    /**
     * 麦克风效果
     */
    var microphoneMode: Int
        get() {
            // Falls back to 0 when the effect read yields null or a non-Int.
            return simpleCatch {
                val pelrarenAudioManager = getPelrarenAudioManager()
                pelrarenAudioManager.microphoneEffect
            } as? Int ?: 0
        }
        set(mode) {
            // The mode is passed through unchanged. Any failure is handled by simpleCatch, like
            // the other wrapped setters.
            simpleCatch {
                val pelrarenAudioManager = getPelrarenAudioManager()
                pelrarenAudioManager.setMicrophoneEffect(mode)
            }
        }

    fun setAudioDeviceOn(device: Int, flag: Int) {
        simpleCatch {
            when (ApiCheck.getApiVersion()) {
                // On VERSION20 the device is treated as an output-channel index, and flag is
                // ignored.
                ApiCheck.GmuiVersion.VERSION20 -> {
                    manager.setSoundOutputChannel(device)
                    // Skips the Pelraren path so that only one backend is switched.
                    return@simpleCatch
                }
                else -> {}
            }
            val pelrarenAudioManager = getPelrarenAudioManager()
            // On all other versions both device and flag go to the Pelraren manager.
            pelrarenAudioManager.setAudioDeviceOn(device, flag)
        }
    }

}
