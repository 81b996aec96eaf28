/*
 * Exposes the TV's audio settings as static calls. Nearly every call is forwarded to the gmuiapi
 * GmAudioManager, PelrarenAudioManager or GmTvManager, and a null result from simpleCatch becomes
 * a fixed default. Sound effect reads and writes are the only calls with their own logic. At API
 * version 300 and above they use the manager's byte-valued calls. Below that, they pick a path by
 * whether the product is the laser TV model and by notNewSoundDevice. getSoundEffect can call
 * setSoundEffect to store a default before it returns, so the two must pick their branches in the
 * same order.
 */
package com.pelraren.device

import com.pelraren.device.bean.SoundEffectBean
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.PelrarenAudioManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager
import com.pelraren.utils.GmConfigUtils
import com.pelraren.utils.GmProductUtils
import kotlin.jvm.JvmStatic

object GmAudioManager {
    private const val TAG = "GmAudioManager"


    // 数据输出格式设置
    /**
     * 自动匹配
     */
    const val AUDIO_DATA_FORMAT_AUTO = 2
    /**
     * 原始音源
     */
    const val AUDIO_DATA_FORMAT_RAW = 1
    /**
     * PCM
     */
    const val AUDIO_DATA_FORMAT_PCM = 0


    // 音量事件
    /**
     * 音源切换
     */
    const val AUDIO_EVENT_SOURCE_CHANGE = 1
    /**
     * 音频设备已可用
     */
    const val AUDIO_EVENT_DEVICE_AVAILABLE = 3
    /**
     * 音频设备不可用
     */
    const val AUDIO_EVENT_DEVICE_UNAVAILABLE = 4

    /**
     * 内置扬声器
     */
    const val EN_AUDIO_BUILD_IN_SPEAKER = 0

    /**
     * 数字输出
     */
    const val EN_AUDIO_SPDIF = 1

    const val EN_AUDIO_ARC = 2

    const val EN_AUDIO_BT = 3

    /**
     * 耳机
     */
    const val EN_AUDIO_HEADSET = 4

    /**
     * 模拟输出
     */
    const val EN_AUDIO_LINEOUT = 5

    /**
     * The EN_AUDIO_* codes run from 0 to 6 for single devices, and 21 stands apart.
     * getAudioOutputDevices returns 21 when its call yields null.
     */
    const val EN_AUDIO_USB_DEVICE = 6

    /**
     * 多种方案组合输出
     */
    const val EN_AUDIO_DEVICE_DEFAULT = 21


    // EN_AMP_SOUND_EFFECTS_MODE
    /**
     * 默认
     */
    const val EN_AMP_SOUND_EFFECTS_AUTO = 3

    /**
     * 电影
     */
    const val EN_AMP_SOUND_EFFECTS_MOVIE = 1

    /**
     * 音乐
     */
    const val EN_AMP_SOUND_EFFECTS_MUSIC = 2

    // SOUND_EFFECTS
    const val SOUND_EFFECTS_STANDARD = 0

    /**
     * 电影
     */
    const val SOUND_EFFECTS_MOVIE = 1

    /**
     * 音乐
     */
    const val SOUND_EFFECTS_MUSIC = 2

    /**
     * 新闻
     */
    const val SOUND_EFFECTS_NEWS = 3

    /**
     * 运动
     */
    const val SOUND_EFFECTS_SPORT = 4

    /**
     * 游戏
     */
    const val SOUND_EFFECTS_GAME = 5

    /**
     * 软件处理 取消低音
     */
    const val EN_SOUND_PROCESS_NONE = 0

    /**
     * 软件处理 低音
     */
    const val EN_SOUND_PROCESS_SUB = 1

    /**
     * 软件处理 功放
     */
    const val EN_SOUND_PROCESS_AMP = 2

    /**
     * DOLBY ATMOS
     */
    const val EN_SOUND_PROCESS_DAP_ATMOS = 3

    /**
     * DTS SS1
     */
    const val EN_SOUND_PROCESS_DTS_SS1 = 4

    /**
     * DTS VX
     */
    const val EN_SOUND_PROCESS_DTS_VX = 5

    /**
     * Callback whose event argument takes the AUDIO_EVENT_* values 1, 3 and 4. The return type is
     * nullable, and nothing here reads the return value.
     */
    interface AudioListener {
        /**
         * @param event     事件  参考 AUDIO_EVENT_*
         * @param eventType 事件值描述
         */
        fun onAudioEvent(event: Int, eventType: String?): Boolean?

    }

    @JvmStatic
    fun setAudioListener(listener: AudioListener) {
        // The listener goes straight to the gmuiapi manager, and this object keeps no reference to
        // it.
        simpleCatch<Unit> { com.pelraren.gmuiapi.manager.GmAudioManager.setAudioListener(listener) }
    }


    /**
     * 设置音频设备
     *
     * @param device 设备类型
     * @param flag   true:打开指定设备 ,false:关闭指定设备
     */
    @JvmStatic
    fun setAudioDeviceOn(device: Int, flag: Int) {
        // Both ints are passed through unchanged, and nothing is returned to say whether the call
        // worked.
        simpleCatch<Unit> { com.pelraren.gmuiapi.manager.GmAudioManager.setAudioDeviceOn(device, flag) }
    }


    // 声道
    /**
     * 获取当前的声道
     */
    @JvmStatic
    fun getSoundOutputChannel(): Int =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getSoundOutputChannel() } ?: -1

    /**
     * 设置声道
     */
    @JvmStatic
    fun setSoundOutputChannel(index: Int) {
        // Unlike getSoundOutputChannel, this call is not wrapped in simpleCatch, so anything the
        // manager call throws reaches the caller.
        com.pelraren.gmuiapi.manager.GmAudioManager.setSoundOutputChannel(index)
    }
    // 数据格式设置
    /**
     * 获取当前数据输出格式
     */
    @JvmStatic
    fun getAudioFormat(): Int = com.pelraren.gmuiapi.manager.GmAudioManager.audioDataFormat

    // 传音模式设置
    /**
     * 获取当前传音模式
     */
    @JvmStatic
    fun getMicrophoneMode(): Int = com.pelraren.gmuiapi.manager.GmAudioManager.microphoneMode

    /**
     * 设置数据输出格式
     */
    @JvmStatic
    fun setAudioFormat(format: Int) {
        // Not wrapped in simpleCatch either; the same goes for getAudioFormat, getMicrophoneMode
        // and setMicrophoneMode.
        com.pelraren.gmuiapi.manager.GmAudioManager.setAudioFormat(format)
    }

    /**
     * 设置传音模式
     */
    @JvmStatic
    fun setMicrophoneMode(mode: Int) {
        com.pelraren.gmuiapi.manager.GmAudioManager.microphoneMode = mode
    }


    // 传音音量设置
    /**
     * 设置传音音量
     *
     * @param value 音量值
     */
    @JvmStatic
    fun setMicrophoneVolume(value: Int) {
        // Microphone volume goes through PelrarenAudioManager, not the gmuiapi GmAudioManager used
        // for the other microphone settings. getMicrophoneVolume falls back to 0.
        simpleCatch<Unit> { PelrarenAudioManager.setMicrophoneVolume(value) }
    }

    /**
     * 获取传音音量
     */
    @JvmStatic
    fun getMicrophoneVolume(): Int =
        simpleCatch { PelrarenAudioManager.getMicrophoneVolume() } ?: 0

    // dts虚拟环绕音设置
    /**
     * dts虚拟环绕音设置
     *
     * @param dts 是否开关
     */
    @JvmStatic
    fun setDtsEffectsEnable(dts: Boolean) {
        // The property assignment runs inside simpleCatch. getDtsEffectsEnable reads the same
        // property and gives false when its call yields null.
        simpleCatch<Unit> { com.pelraren.gmuiapi.manager.GmAudioManager.dtsEffectsEnable = dts }
    }

    /**
     * 获取dts虚拟环绕音设置
     */
    @JvmStatic
    fun getDtsEffectsEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.dtsEffectsEnable } ?: false

    /**
     * 设置平衡
     */
    @JvmStatic
    fun setVolumeBalanceEnable(volumeBalance: Boolean) {
        simpleCatch<Unit> {
            // Same pattern as the DTS switch: a property write here, and a read with false as the
            // fallback.
            com.pelraren.gmuiapi.manager.GmAudioManager.volumeBalanceEnable = volumeBalance
        }
    }

    /**
     * 获取平衡
     */
    @JvmStatic
    fun getVolumeBalanceEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.volumeBalanceEnable } ?: false


    /**
     * 获取音质设置
     */
    @JvmStatic
    fun getSoundEffect(): Int = simpleCatch {
        // The same version-300 threshold gates setSoundEffect and isNewSoundEffect, so a change to
        // it must be made in all three places.
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            // The byte from the manager widens to Int with its sign kept, so byte 2 gives 2. A
            // null byte gives -1.
            com.pelraren.gmuiapi.manager.GmAudioManager.getSoundEffect()?.toInt() ?: -1
        } else {
            // Laser TV is checked first, as in setSoundEffect, so the read and write branches
            // mirror each other.
            if (isLaserTV() || notNewSoundDevice()) {
                // The second isLaserTV check splits the laser TV case from the case where
                // notNewSoundDevice is true.
                if (isLaserTV()) {
                    var amp_model =
                        GmSystemManager.getEnvironment("lasertv_amp_model")

                    // A null value, an empty value and the literal text null in any case all count
                    // as unset.
                    if (amp_model.isNullOrEmpty() || amp_model.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) {
                        // With no stored value, the default of 1 is pushed through setSoundEffect,
                        // which is still on the below-300 laser TV branch. The method then returns
                        // 1 without reading the value back.
                        val default = EN_AMP_SOUND_EFFECTS_MOVIE
                        setSoundEffect(default)
                        amp_model = default.toString()
                    }
                    // A non-numeric stored value makes toInt throw inside the simpleCatch block,
                    // so nothing is stored in its place.
                    amp_model.toInt()
                } else {
                    // 新声学方案
                    PelrarenAudioManager.getSoundMode()
                }

            } else {
                // This branch is taken on a non-laser TV when notNewSoundDevice is false,
                // including when its own call yields null.
                var pelraren_amp_sound_effects_mode =
                    GmSystemManager.getEnvironment("pelraren_amp_sound_effects_mode")

                // Same unset test as the laser TV branch, but on the
                // pelraren_amp_sound_effects_mode key.
                if (pelraren_amp_sound_effects_mode.isNullOrEmpty() || pelraren_amp_sound_effects_mode.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    // Example: API version 250, not the laser TV, isSupportSoundMode false, and
                    // the key unset. setSoundEffect(1) sends amp_sound_effects_mode_cmd with the
                    // text 1, and this method returns 1.
                    val default = EN_AMP_SOUND_EFFECTS_MOVIE
                    setSoundEffect(default)
                    pelraren_amp_sound_effects_mode = default.toString()
                }
                pelraren_amp_sound_effects_mode.toInt()
            }
        }
    } ?: -1

    /**
     * 设置音质
     */
    @JvmStatic
    fun setSoundEffect(mode: Int) {
        // Returns nothing, so the caller cannot tell whether any of the three write paths took
        // effect.
        simpleCatch<Unit> {
            if (GmSystemInfo.mPelrarenApiVersion >= 300) {
                // toByte keeps only the low 8 bits, so a mode of 300 would be sent as 44. The
                // sound effect codes 0 to 5 pass through unchanged.
                com.pelraren.gmuiapi.manager.GmAudioManager.setSoundEffect(mode.toByte())
            } else {
                if (isLaserTV()) {
                    // The mode goes as decimal text, and the two trailing nulls are passed
                    // unchanged to pelrarenAudio.
                    PelrarenManager.pelrarenAudio(
                        "lasertv_2k_amp_model",
                        mode.toString() + "",
                        null,
                        null
                    )
                } else if (!notNewSoundDevice()) {
                    // This runs when isSupportSoundMode reports false or yields null. It uses the
                    // same command path that getSoundEffect reads back through
                    // pelraren_amp_sound_effects_mode.
                    PelrarenManager.pelrarenAudio(
                        "amp_sound_effects_mode_cmd",
                        mode.toString() + "",
                        null,
                        null
                    )
                } else {
                    // 新声学方案id
                    PelrarenAudioManager.setSoundMode(mode)


                }
            }

        }
    }

    /**
     * 是否是新声学方案
     */
    @JvmStatic
    fun isNewSoundEffect(): Boolean =
        GmSystemInfo.mPelrarenApiVersion >= 300


    fun notNewSoundDevice(): Boolean =
        simpleCatch { PelrarenAudioManager.isSupportSoundMode() } ?: false

    /**
     * 是否是激光电视
     */
    fun isLaserTV(): Boolean =
        "mangosteen_T1" == GmProductUtils.getProductName()


    /**
     * 获取音质模式列表
     */
    @JvmStatic
    fun getSoundEffectList(): List<SoundEffectBean> {
        // The list is created outside simpleCatch, so a null config or a failure inside the block
        // still returns a list. That list is empty or partly filled.
        val list = ArrayList<SoundEffectBean>()
        simpleCatch {
            GmConfigUtils.getSoundEffect()?.forEach {
                // Each map entry becomes a bean with the value first, the key second and 0 third.
                list.add(SoundEffectBean(it.value, it.key, 0))
            }
        }

        return list
    }

    /**
     *  单独设置仅解码不出声：
     */
    @JvmStatic
    fun setVideoMute() {
        // Forwarded to GmTvManager rather than an audio manager. setVideoUnmute reverses it
        // through the same manager.
        simpleCatch<Unit> { GmTvManager.setVideoMute() }
    }

    /**
     * 取消设置仅解码不出声
     */
    @JvmStatic
    fun setVideoUnmute() {
        simpleCatch<Unit> { GmTvManager.setVideoUnmute() }
    }

    /**
     * Falls back to EN_AUDIO_DEVICE_DEFAULT (21), not to a single-device code.
     */
    @JvmStatic
    fun getAudioOutputDevices(): Int =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getAudioOutputDevices() }
            ?: EN_AUDIO_DEVICE_DEFAULT


    /**
     * Has no fallback: a null from simpleCatch reaches the caller as a null Byte.
     */
    @JvmStatic
    fun getAudioOutput(): Byte? =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getAudioOutput() }

    @JvmStatic
    fun setAudioOutput(output: Byte) {
        simpleCatch<Unit> { com.pelraren.gmuiapi.manager.GmAudioManager.setAudioOutput(output) }
    }

    /**
     * Returns false both when the manager reports false and when simpleCatch yields null, so the
     * caller cannot tell the two apart. The same holds for every Boolean setter below.
     */
    @JvmStatic
    fun setAudioDeviceSwitchMode(model: Byte): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setAudioDeviceSwitchMode(model) }
            ?: false


    /**
     * The fallback mode is byte 1.
     */
    @JvmStatic
    fun getAudioDeviceSwitchMode(): Byte =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getAudioDeviceSwitchMode() }
            ?: 1.toByte()


    /**
     * The byte argument is passed through unchanged, and a null result counts as not connected.
     */
    @JvmStatic
    fun isAudioDeviceConnected(param: Byte): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.isAudioDeviceConnected(param) }
            ?: false

    /**
     * 设置远场语音
     * 或者语音控制状态
     */
    @JvmStatic
    fun setEnableRemoteVoice(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setEnableRemoteVoice(enable) }
            ?: false


    /**
     * Reads the remote voice state, and a null result gives false.
     */
    @JvmStatic
    fun getEnableRemoteVoice(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getEnableRemoteVoice() } ?: false

    @JvmStatic
    fun setRemoteVoiceMute(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setRemoteVoiceMute(enable) }
            ?: false


    /**
     * Reads the remote voice mute state set by setRemoteVoiceMute, and a null result gives false.
     */
    @JvmStatic
    fun getRemoteVoiceMute(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getRemoteVoiceMute() } ?: false

    /**
     * The process argument takes the EN_SOUND_PROCESS_* codes 0 to 5.
     */
    @JvmStatic
    fun setSoundProcessType(process: Int): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setSoundProcessType(process) }
            ?: false


    /**
     * Falls back to EN_SOUND_PROCESS_NONE (0) when its call yields null.
     */
    @JvmStatic
    fun getSoundProcessType(): Int =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getSoundProcessType() }
            ?: EN_SOUND_PROCESS_NONE

    /**
     * The DTS TruBass, TruSurround, TruVolume and Dialog Clarity pairs all work the same way. Each
     * setter forwards its flag and returns the manager's Boolean, and each getter reports false
     * when its call yields null.
     */
    @JvmStatic
    fun setDtsTruBassEnable(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDtsTruBassEnable(enable) }
            ?: false


    @JvmStatic
    fun getDtsTruBassEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDtsTruBassEnable() } ?: false

    @JvmStatic
    fun setDtsTruSurroundEnable(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDtsTruSurroundEnable(enable) }
            ?: false


    @JvmStatic
    fun getDtsTruSurroundEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDtsTruSurroundEnable() } ?: false

    @JvmStatic
    fun setDtsTruVolumeEnable(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDtsTruVolumeEnable(enable) }
            ?: false

    @JvmStatic
    fun getDtsTruVolumeEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDtsTruVolumeEnable() } ?: false

    @JvmStatic
    fun setDtsDialogClarityEnable(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDtsDialogClarityEnable(enable) }
            ?: false

    @JvmStatic
    fun getDtsDialogClarityEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDtsDialogClarityEnable() } ?: false

    /**
     * eARC goes through GmTvManager like video mute, not through an audio manager.
     */
    @JvmStatic
    fun setEarcEnable(enable: Boolean): Boolean =
        simpleCatch { GmTvManager.setEarcEnable(enable) }
            ?: false

    @JvmStatic
    fun getEarcEnableState(): Boolean =
        simpleCatch { GmTvManager.getEarcEnableState() } ?: false

    // Dolby DS
    @JvmStatic
    fun setDolbySurroundEnable(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDolbySurroundEnable(enable) }
            ?: false


    @JvmStatic
    fun getDolbySurroundEnable(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDolbySurroundEnable() } ?: false

    // volume leveler
    @JvmStatic
    fun setDolbyVolumeLeveler(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDolbyVolumeLeveler(enable) }
            ?: false

    /**
     * The Dolby getters map a null result to false. The Int-valued dialog enhancer and AC4 DE
     * getters map it to 0.
     */
    @JvmStatic
    fun getDolbyVolumeLeveler(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDolbyVolumeLeveler() } ?: false

    // dialog enhancer
    @JvmStatic
    fun setDolbyDialogEnhancer(mode: Int): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDolbyDialogEnhancer(mode) }
            ?: false


    @JvmStatic
    fun getDolbyDialogEnhancer(): Int =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDolbyDialogEnhancer() } ?: 0

    /**
     * Forwards the virtualizer flag unchanged, with false as the fallback.
     */
    @JvmStatic
    fun setDolbySurroundVirtual(enable: Boolean): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDolbySurroundVirtual(enable) }
            ?: false


    @JvmStatic
    fun getDolbySurroundVirtual(): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDolbySurroundVirtual() } ?: false

    // AC4 DE
    @JvmStatic
    fun setDolbyAc4De(mode: Int): Boolean =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.setDolbyAc4De(mode) } ?: false

    /**
     * A 0 here can mean either a stored mode of 0 or a null result from simpleCatch.
     */
    @JvmStatic
    fun getDolbyAc4De(): Int =
        simpleCatch { com.pelraren.gmuiapi.manager.GmAudioManager.getDolbyAc4De() } ?: 0


    @JvmStatic
    fun getBootMusicStatus(): Boolean = false

    @JvmStatic
    fun setBootMusicStatus(isBootMusic: Boolean) {}


    @JvmStatic
    fun isHaManEffect(): Boolean = false

    @JvmStatic
    fun setHaManEffect(isEffect: Boolean) {}

}
