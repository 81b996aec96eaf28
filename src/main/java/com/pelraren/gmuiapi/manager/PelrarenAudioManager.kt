/*
 * A singleton that forwards audio control calls to the inherited audioManager: volume per output,
 * sound mode, output channel, mute, data format and microphone volume. Most operations come in two
 * overloads. Each wraps the call in a lambda and passes it to catchWithListener with the caller's
 * IErrorCallBack, or to simpleCatch when no listener is given. Getters cast the wrapper's result
 * back to the expected nullable type. The nested enums mirror the enums of
 * com.pelraren.api.PelrarenAudioManager, which are the types the overrides actually take. Callers
 * holding a local constant convert it with toApiEnum first, and map results back with reverseEnum.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenAudioManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * As a Kotlin object there is a single shared instance, so every caller goes through the same
 * inherited audioManager. The listener and no-listener overloads of each operation run the same
 * audioManager call and differ only in which catch helper wraps it.
 */
object PelrarenAudioManager : BasePelrarenAudioManager() {
    /**
     * 获取指定输出设备的音量
     * @return 音量值
     */
    override fun getAudioVolume(
        volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?,
        errorListener: IErrorCallBack?
    ) =
        { audioManager.getAudioVolume(volumeSource) }.catchWithListener(errorListener) as Int?

    /**
     * 获取指定输出设备的音量
     * @return 音量值
     */
    override fun getAudioVolume(volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?) =
        { audioManager.getAudioVolume(volumeSource) }.simpleCatch() as Int?

    /**
     * 设置指定输出设备的音量
     * @param volumeSource 想要控制的设备
     * @param volume 音量值
     */
    override fun setAudioVolume(
        volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?,
        volume: Byte,
        errorListener: IErrorCallBack?
    ) {
        { audioManager.setAudioVolume(volumeSource, volume) }.catchWithListener(errorListener)
    }

    /**
     * 设置指定输出设备的音量
     * @param volumeSource 想要控制的设备
     * @param volume 音量值
     */
    override fun setAudioVolume(
        volumeSource: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType?,
        volume: Byte
    ) {
        { audioManager.setAudioVolume(volumeSource, volume) }.simpleCatch()
    }

    /**
     * 获取音效模式
     * @return 音效模式标识
     */
    override fun getSoundMode(errorListener: IErrorCallBack?) =
        { audioManager.soundMode }.catchWithListener(errorListener) as Int?

    /**
     * 获取音效模式
     * @return 音效模式标识
     */
    override fun getSoundMode() =
        { audioManager.soundMode }.simpleCatch() as Int?

    /**
     * 设置音效模式
     * @param index 音效模式标识
     */
    override fun setSoundMode(index: Int, errorListener: IErrorCallBack?) {
        { audioManager.setSoundMode(index) }.catchWithListener(errorListener)
    }

    /**
     * 设置音效模式
     * @param index 音效模式标识
     */
    override fun setSoundMode(index: Int) {
        { audioManager.setSoundMode(index) }.simpleCatch()
    }

    /**
     * 切换音频输出通道
     * @param index 音频输出通道索引
     */
    override fun setAudioOutputChannel(index: Int, errorListener: IErrorCallBack?) {
        { audioManager.setAudioOutputChannel(index) }.catchWithListener(errorListener)
    }


    /**
     * 切换音频输出通道
     * @param index 音频输出通道索引
     */
    override fun setAudioOutputChannel(index: Int) {
        { audioManager.setAudioOutputChannel(index) }.simpleCatch()
    }


    /**
    获取音频输出通道
     * @return 音频输出通道索引
     */

    override fun getAudioOutputChannel(errorListener: IErrorCallBack?) =
        { audioManager.audioOutputChannel }.catchWithListener(errorListener) as Int?


    /**
    获取音频输出通道
     * @return 音频输出通道索引
     */

    override fun getAudioOutputChannel() =
        { audioManager.audioOutputChannel }.simpleCatch() as Int?

    /**
     * 音频禁止输出
     * @param type 参考枚举 MuteType
     */

    override fun enableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?, errorListener: IErrorCallBack?) {
        { audioManager.enableMute(type) }.catchWithListener(errorListener)
    }

    /**
     * 音频禁止输出
     * @param type 参考枚举 MuteType
     */

    override fun enableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?) {
        { audioManager.enableMute(type) }.simpleCatch()
    }

    /**
     * 取消音频禁止输出
     * @param type 参考枚举 MuteType
     */

    override fun disableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?, errorListener: IErrorCallBack?) {
        { audioManager.disableMute(type) }.catchWithListener(errorListener)
    }


    /**
     * 取消音频禁止输出
     * @param type 参考枚举 MuteType
     */

    override fun disableMute(type: com.pelraren.api.PelrarenAudioManager.AudioMuteType?) {
        { audioManager.disableMute(type) }.simpleCatch()
    }


    /**
     *  获取当前音量格式(PCM，RAW或自动)
     * @return 当前音频格式
     */

    override fun getAudioDataFormat(errorListener: IErrorCallBack?) =
        { audioManager.audioDataFormat }.catchWithListener(errorListener) as com.pelraren.api.PelrarenAudioManager.AudioDataFormat?

    /**
     *  获取当前音量格式(PCM，RAW或自动)
     * @return 当前音频格式
     */

    override fun getAudioDataFormat() =
        { audioManager.audioDataFormat }.simpleCatch() as com.pelraren.api.PelrarenAudioManager.AudioDataFormat?

    /**
     * 设置音量格式
     * @param mode 音频格式
     */

    override fun setAudioDataFormat(mode: com.pelraren.api.PelrarenAudioManager.AudioDataFormat?, errorListener: IErrorCallBack?) {
        { audioManager.setAudioDataFormat(mode) }.catchWithListener(errorListener)
    }

    /**
     * 设置音量格式
     * @param mode 音频格式
     */

    override fun setAudioDataFormat(mode: com.pelraren.api.PelrarenAudioManager.AudioDataFormat?) {
        { audioManager.setAudioDataFormat(mode) }.simpleCatch()
    }

    /**
     * Mirrors the api volume-source enum constant for constant, with identical names. Both
     * mappings are exhaustive `when` expressions, so adding a constant on either side stops
     * compilation until both mappings gain a branch.
     */
    enum class AudioVolumeSourceType {
        E_VOL_SOURCE_SPEAKER_OUT, // 扬声器输出
        E_VOL_SOURCE_HP_OUT, // 耳机输出
        E_VOL_SOURCE_LINE_OUT, // 线路输出
        E_VOL_SOURCE_SCART1_OUT, // SCART1输出
        E_VOL_SOURCE_SCART2_OUT, // SCART2输出
        E_VOL_SOURCE_SPDIF_OUT, // SPDIF输出
        E_VOL_SOURCE_COMPENSATION; // 音量补偿

        /**
         * Maps by identical name. For example, E_VOL_SOURCE_HP_OUT becomes the api
         * E_VOL_SOURCE_HP_OUT, the type that getAudioVolume and setAudioVolume accept.
         */
        fun toApiEnum(): com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType {
            return when (this) {
                E_VOL_SOURCE_SPEAKER_OUT -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT
                E_VOL_SOURCE_HP_OUT -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_HP_OUT
                E_VOL_SOURCE_LINE_OUT -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_LINE_OUT
                E_VOL_SOURCE_SCART1_OUT -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART1_OUT
                E_VOL_SOURCE_SCART2_OUT -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART2_OUT
                E_VOL_SOURCE_SPDIF_OUT -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPDIF_OUT
                E_VOL_SOURCE_COMPENSATION -> com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_COMPENSATION
            }
        }

        companion object {
            /**
             * Inverse of toApiEnum, so x.toApiEnum() followed by reverseEnum gives back x. The
             * parameter is non-null, so a null api value must be handled before calling it.
             */
            fun reverseEnum(format: com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType): AudioVolumeSourceType {
                return when (format) {
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPEAKER_OUT -> E_VOL_SOURCE_SPEAKER_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_HP_OUT -> E_VOL_SOURCE_HP_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_LINE_OUT -> E_VOL_SOURCE_LINE_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART1_OUT -> E_VOL_SOURCE_SCART1_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SCART2_OUT -> E_VOL_SOURCE_SCART2_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_SPDIF_OUT -> E_VOL_SOURCE_SPDIF_OUT
                    com.pelraren.api.PelrarenAudioManager.AudioVolumeSourceType.E_VOL_SOURCE_COMPENSATION -> E_VOL_SOURCE_COMPENSATION
                }
            }
        }
    }


    /**
     * Each constant carries an int. 0x4000, 0x8000 and 0x10000 are three different single bits, so
     * no two values overlap.
     */
    enum class AudioMuteType(private val value: Int) {
        E_USER_SPEAKER(0x4000), // 扬声器
        E_USER_HP(0x8000), // 耳机
        E_USER_SPDIF(0x10000); // 数字音频接口

        /**
         * A plain accessor, needed because the constructor property is private.
         */
        fun value(): Int {
            return value
        }

        /**
         * Maps by name only; the int from value() is not what the api receives.
         */
        fun toApiEnum(): com.pelraren.api.PelrarenAudioManager.AudioMuteType {
            return when (this) {
                E_USER_SPEAKER -> com.pelraren.api.PelrarenAudioManager.AudioMuteType.E_USER_SPEAKER
                E_USER_HP -> com.pelraren.api.PelrarenAudioManager.AudioMuteType.E_USER_HP
                E_USER_SPDIF -> com.pelraren.api.PelrarenAudioManager.AudioMuteType.E_USER_SPDIF
            }
        }

        companion object {
            /**
             * Takes an Int, so it does not clash with the enum's built-in valueOf(String). It
             * matches only the three exact values: 0x8000 gives E_USER_HP, while 0, unknown values
             * or a combination such as 0xC000 give null.
             */
            fun valueOf(value: Int): AudioMuteType? {
                return when (value) {
                    0x4000 -> E_USER_SPEAKER
                    0x8000 -> E_USER_HP
                    0x10000 -> E_USER_SPDIF
                    else -> null
                }
            }
        }
    }

    /**
     * 音频格式
     */

    enum class AudioDataFormat {
        /**
         * Local copy of the api audio data format enum, mapped one-to-one by name in both
         * directions.
         */
        AUDIO_DATA_FORMAT_PCM, // PCM模式
        AUDIO_DATA_FORMAT_RAW, // RAW模式
        AUDIO_DATA_FORMAT_AUTO; // 自动模式

        /**
         * Converts a local format to the api type taken by setAudioDataFormat. For example,
         * AUDIO_DATA_FORMAT_RAW becomes the api AUDIO_DATA_FORMAT_RAW.
         */
        fun toApiEnum(): com.pelraren.api.PelrarenAudioManager.AudioDataFormat {
            return when (this) {
                AUDIO_DATA_FORMAT_PCM -> com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_PCM
                AUDIO_DATA_FORMAT_RAW -> com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_RAW
                AUDIO_DATA_FORMAT_AUTO -> com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_AUTO
            }
        }

        companion object {
            /**
             * getAudioDataFormat returns the api type, so this turns that result into the local
             * enum. A null result must be checked before calling, because the parameter is
             * non-null.
             */
            fun reverseEnum(format: com.pelraren.api.PelrarenAudioManager.AudioDataFormat): AudioDataFormat {
                return when (format) {
                    com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_PCM -> AUDIO_DATA_FORMAT_PCM
                    com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_RAW -> AUDIO_DATA_FORMAT_RAW
                    com.pelraren.api.PelrarenAudioManager.AudioDataFormat.AUDIO_DATA_FORMAT_AUTO -> AUDIO_DATA_FORMAT_AUTO
                }
            }
        }
    }


    /**
     * 获取麦克风当前的音量大小
     * @return 返回麦克风的音量大小，获取失败时返回0。
     */
    override fun getMicrophoneVolume(): Int {
        // Unlike the other getters, the return type is a non-null Int with no listener overload.
        // When the wrapped read yields null, the elvis operator substitutes 0, so a result of 0
        // can mean either a real volume of 0 or no value.
        return ({
            // Property syntax, so this reads through the microphoneVolume getter on audioManager.
            audioManager.microphoneVolume
        }.simpleCatch() as Int?) ?: 0
    }

    /**
     * 设置麦克风的音量大小
     * @param value 要设置的音量大小。
     */
    fun isSupportSoundMode(): Boolean = audioManager.isSupportSoundMode

    /**
     * Only the simpleCatch form exists here, so a failed write cannot reach an IErrorCallBack. The
     * method returns nothing either way.
     */
    override fun setMicrophoneVolume(value: Int) {
        ({
            // Assigning the property calls its setter. The lambda's result is Unit, and the
            // wrapper's result is discarded.
            audioManager.microphoneVolume = value
        }.simpleCatch())
    }
}
