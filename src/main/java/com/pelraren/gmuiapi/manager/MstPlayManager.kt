/*
 * Answers signal-source and playback queries, forwarding most calls to the inherited
 * mstPlayManager inside catchWithListener when an IErrorCallBack is given, or simpleCatch when
 * not. When AIDLConnectHelper.checkVersionP() is true, checking and switching a source also go
 * through Android's TvInputManager via AIDLConnectHelper.mContext, with the source treated as a
 * TvInputInfo id. The supported-source list is built separately from the JSON HDMI info of
 * GimiConfigManager.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.util.Log
import com.pelraren.device.bean.Signal
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseMstPlayManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import org.json.JSONObject

/**
 * describe：投屏相关接口
 */
object MstPlayManager : BaseMstPlayManager() {
    //检测指定的信号源是否可用
    override fun checkSignalSource(source: String?,errorListener: IErrorCallBack?):Boolean?{
        // On this branch a null source gives null rather than false, and the platform call is
        // skipped.
        return if (AIDLConnectHelper.checkVersionP()){
            source?.let { checkSignalSourceVersionP(source) }
        }else{
            { mstPlayManager.checkSignalSource(source) }.catchWithListener(errorListener)
        }
    }
    //获取当前的信号源
    override fun getCurrentInputSource(errorListener: IErrorCallBack?):String?{
        return { mstPlayManager.getCurrentInputSource() }.catchWithListener(errorListener)
    }

    //获取当前信号源
    fun getCurrentInputSourceLauncher(errorListener: IErrorCallBack?):String?{
        // The platform source name is fetched on both branches; on the P branch it only serves as
        // the key for finding the matching TV input.
        val one = { mstPlayManager.getCurrentInputSource() }.catchWithListener(errorListener)
        return if (AIDLConnectHelper.checkVersionP()){
            val tvInput = AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.TV_INPUT_SERVICE)
            val tvInputManager = tvInput as TvInputManager
            val tvInputList = tvInputManager.tvInputList
            Log.d("DDD","tvInputList: $tvInputList")
            tvInputList.forEach {
                Log.d("DDD","first: E_INPUT_SOURCE_${it.loadLabel(AIDLConnectHelper.mContext)}")
            }
            Log.d("DDD","second: $one")
            // An input labelled HDMI1 yields E_INPUT_SOURCE_HDMI1, which must equal the platform
            // name exactly; with no match or a null name the result is null, not the name.
            val tvInputInfo = tvInputList.find {
                "E_INPUT_SOURCE_" + it.loadLabel(AIDLConnectHelper.mContext) == one
            }
            tvInputInfo?.id
        }else{
            one
        }
    }

    //获取当前信号源，取不到时走兜底方案
    fun getCurrentInputSourceCompat(errorListener: IErrorCallBack?):String?{
        val inputSource = { mstPlayManager.getCurrentInputSource() }.catchWithListener(errorListener)
        // A null result triggers one more attempt at the same platform call through
        // getCurrentInputSource, whose simpleCatch is not given errorListener.
        if (inputSource == null){
            val one = { getCurrentInputSource() }.simpleCatch()
            return one
        }
        return inputSource
    }

    //设置当前的信号源
    override fun switchToSignalSource(input: String?, src: String?,errorListener: IErrorCallBack?) {
        // The intent is sent first, and the platform switch below still runs afterwards, so on P
        // both act; a null input skips only the intent.
        if (AIDLConnectHelper.checkVersionP() && input != null){
            switchToSignalSourceP(input)
        }
        { mstPlayManager.switchToSignalSource(input, src) }.catchWithListener(errorListener)
    }

    //获取当前视频播放状态
    override fun isVideoPlaying():Boolean?{
        return { mstPlayManager.isVideoPlaying() }.simpleCatch()
    }

    /**切换到指定的信号源
     */
    private fun switchToSignalSourceP(inputInfoId: String) {
        try {
            val tvInput = AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.TV_INPUT_SERVICE)
            val tvInputManager = tvInput as TvInputManager
            val tvInputList = tvInputManager.tvInputList
            val tvInputInfo = tvInputList.find {
                it.id == inputInfoId
            }
            // An id not found in tvInputList counts as not passthrough, so the channels URI is
            // used.
            val isPassthroughInput: Boolean = tvInputInfo?.isPassthroughInput ?: false
            val intent = Intent()
            intent.action = "com.pelraren.action.hdmiPlayer"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Passthrough inputs have a single channel URI of their own; other inputs are
            // addressed by the URI listing their channels.
            intent.data = if (isPassthroughInput) TvContract.buildChannelUriForPassthroughInput(inputInfoId) else TvContract.buildChannelsUriForInput(inputInfoId)
            // Any failure here, such as no activity handling the action, is only printed, so the
            // caller sees no error.
            AIDLConnectHelper.mContext.startActivity(intent)
        }catch (throwable: Throwable){
            throwable.printStackTrace()
        }
    }


    /**检测指定信号源，输入状态为已连接时可用
     */
    private fun checkSignalSourceVersionP(inputInfoId: String):Boolean{
        try {
            val tvInput = AIDLConnectHelper.mContext.getSystemService(Context.TV_INPUT_SERVICE)
            val tvInputManager = tvInput as TvInputManager
            val state = tvInputManager.getInputState(inputInfoId)
            // 0 is TvInputManager.INPUT_STATE_CONNECTED; standby or disconnected inputs, and any
            // exception, give false.
            return state == 0
        }catch (throwable: Throwable){
            throwable.printStackTrace()
        }
        return false
    }
    //获取当前的信号源
    override fun getCurrentInputSource():String?{
        return { mstPlayManager.getCurrentInputSource() }.simpleCatch()
    }

    //获取游戏模式
    override fun getGameModeOption():Int?{
        return { mstPlayManager.getGameModeOption() }.simpleCatch()
    }


    //设置当前的信号源
    override fun switchToSignalSource(input: String?, src: String?) {
        if (AIDLConnectHelper.checkVersionP() && input != null){
            switchToSignalSourceP(input)
        }
        { mstPlayManager.switchToSignalSource(input, src) }.simpleCatch()
    }


    //检测指定的信号源是否可用
    override fun checkSignalSource(source: String?):Boolean?{
        return if (AIDLConnectHelper.checkVersionP()){
            source?.let { checkSignalSourceVersionP(source) }
        }else{
            { mstPlayManager.checkSignalSource(source) }.simpleCatch()
        }
    }

    /**
     * The device's signal sources: the "signal" list of the platform's HDMI info (getHdmiInfo),
     * each entry's name, source and switch (sw).
     */
    fun getSupportSignalSourceList(): List<Signal>? {
        // Null when getHdmiInfo gives null or there is no signal array; text that is not a JSON
        // object makes the constructor throw, uncaught here.
        val signals = JSONObject(GimiConfigManager.getHdmiInfo() ?: return null).optJSONArray("signal") ?: return null
        // Every element must be an object or getJSONObject throws; missing keys become empty
        // strings, order follows the array.
        return (0 until signals.length()).map { signals.getJSONObject(it) }
            .map { Signal(it.optString("name"), it.optString("source"), it.optString("sw")) }
    }

    /**
     * The same list without the USB storage source (E_INPUT_SOURCE_STORAGE).
     */
    fun getSupportSignalSourceWithoutUsb(): List<Signal>? =
        getSupportSignalSourceList()?.filter { it.source != "E_INPUT_SOURCE_STORAGE" }
}
