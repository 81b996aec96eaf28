package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenAudioManager
import com.pelraren.api.PelrarenManager
import com.pelraren.gmpf.api.GmAudioManager

/**
 * Subclasses implement the audio calls. The handles below are fetched lazily on first use.
 */
@Suppress("UNUSED", "MemberVisibilityCanBePrivate")
abstract class BaseGmAudioManager {
    /**
     * Audio master entrance;
     * The naming method is:
     * get/set + Content + (get/set) + option (option, descriptive name) (value type = bool, enum, byte...)
     */
    @get:JvmName("gmAudioManager")
    protected val gmAudioManager by lazy { getModuleImpl<GmAudioManager>(ManagerName.MANAGER_AUDIO) }
    protected fun getGmAudioManager(): GmAudioManager = gmAudioManager

    protected val pelrarenManager by lazy { getModuleImpl<PelrarenManager>(ManagerName.MANAGER_PELRAREN) }

    /**
     * 其他 : pelrarenManager.pelrarenAudioManager + name + (获/设) + (value类型=bool(false=0,true=1),enum,byte..)
     *
     */

    @get:JvmName("pelrarenAudioManager")
    val pelrarenAudioManager: PelrarenAudioManager by lazy {
        // This calls getModuleImpl itself instead of reading pelrarenManager, so using it does not
        // initialise pelrarenManager. It is public and typed as non-null.
        getModuleImpl<PelrarenManager>(ManagerName.MANAGER_PELRAREN).pelrarenAudioManager
    }
    fun getPelrarenAudioManager(): PelrarenAudioManager = pelrarenAudioManager

    abstract fun setAudioListener(listener: com.pelraren.device.GmAudioManager.AudioListener?)

    abstract fun getRemoteVoiceMute(): Boolean

    /**
     * Returns a Boolean result, unlike setSoundOutputChannel.
     */
    abstract fun setRemoteVoiceMute(enable: Boolean): Boolean


    abstract fun getAudioDeviceSwitchMode(): Byte

    /**
     * Takes the same Byte form that getAudioDeviceSwitchMode returns, so a value read there can be
     * written back unchanged.
     */
    abstract fun setAudioDeviceSwitchMode(model: Byte): Boolean

    abstract fun getAudioOutputDevices(): Int

    abstract fun isAudioDeviceConnected(param: Byte): Boolean

    //获取dts-dialog-clarity开关状态
    abstract fun getDtsDialogClarityEnable(): Boolean

    //设置dts-dialog-clarity开关状态
    abstract fun setDtsDialogClarityEnable(enable: Boolean): Boolean

    //获取dts-tru-surround开关状态
    abstract fun getDtsTruSurroundEnable(): Boolean

    //设置dts-tru-surround开关状态
    abstract fun setDtsTruSurroundEnable(enable: Boolean): Boolean

    //获取dts-tru-bass开关状态
    abstract fun getDtsTruBassEnable(): Boolean

    //设置dts-tru-bass开关状态
    abstract fun setDtsTruBassEnable(enable: Boolean): Boolean

    //获取dts-tru-volume开关状态
    abstract fun getDtsTruVolumeEnable(): Boolean

    //设置dts-tru-volume开关状态
    abstract fun setDtsTruVolumeEnable(enable: Boolean): Boolean



    //dolby surround enable

    abstract fun getDolbySurroundEnable(): Boolean

    abstract fun setDolbySurroundEnable(enable: Boolean): Boolean
    //dolby VirtualSpeaker enable

    abstract fun getDolbySurroundVirtual(): Boolean


    abstract fun setDolbySurroundVirtual(enable: Boolean): Boolean
    //dolby VolumeLeveler enable

    abstract fun getDolbyVolumeLeveler(): Boolean


    abstract fun setDolbyVolumeLeveler(enable: Boolean): Boolean

    //getDolbyDialogEnhancer
    abstract fun getDolbyDialogEnhancer(): Int

    /**
     * The dialogue enhancer is an Int mode, not an on/off switch like the Dolby settings above.
     */
    abstract fun setDolbyDialogEnhancer(mode: Int): Boolean


    abstract fun getDolbyAc4De(): Int


    /**
     * Uses the same Int mode form that getDolbyAc4De returns.
     */
    abstract fun setDolbyAc4De(mode: Int): Boolean

    /**
     * 功能描述：设置语音控制开关
     *
     * @param enable true:打开，false:关闭
     * @return the boolean 返回状态，true:设置成功，false:设置失败
     */
    abstract fun setEnableRemoteVoice(enable: Boolean): Boolean


    //获取语音控制状态
    abstract fun getEnableRemoteVoice(): Boolean

    abstract fun getSoundProcessType(): Int

    /**
     * The setter returns nothing, so a failed channel change can only be seen by reading this
     * value back.
     */
    abstract fun getSoundOutputChannel(): Int
    // 设置音频输出
    abstract fun setSoundOutputChannel(index: Int)

    abstract fun setSoundProcessType(process: Int): Boolean

}
