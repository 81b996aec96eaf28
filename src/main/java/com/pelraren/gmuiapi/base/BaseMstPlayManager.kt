/*
 * Declares the playback contract: switching and querying the input source by String id, checking
 * whether a source has signal, and reading game-mode and playing state, all with nullable results.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.video.MstPlayManager

/**
 * 播放管理类
 */
abstract class BaseMstPlayManager {
    /**
     * Public lazy holder, so MstPlayManager.getInstance() runs only on the first read.
     */
    val mstPlayManager by lazy { MstPlayManager.getInstance() }

    /**
     * 切换信号源
     * @param src 切换到的信号源对应Policy.Gm_MST_SOURCE_MATRIX中的对应值
     */
    abstract fun switchToSignalSource(input: String?, src: String?)
    /**
     * Overload that adds an IErrorCallBack. getGameModeOption and isVideoPlaying have no such
     * variant.
     */
    abstract fun switchToSignalSource(input: String?, src: String?, errorListener: IErrorCallBack?)

    /**
     * 获取当前信号源
     * @return 当前信号源对应Policy.Gm_MST_SOURCE_MATRIX中的对应值
     */
    abstract fun getCurrentInputSource(): String?
    abstract fun getCurrentInputSource(errorListener: IErrorCallBack?): String?

    /**
     * 检测信号源是否有信号
     * @param source 要检测的信号源对应Policy.Gm_MST_SOURCE_MATRIX中的对应值
     * @return 是否有信号源
     */
    abstract fun checkSignalSource(source: String?): Boolean?
    abstract fun checkSignalSource(source: String?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 获取游戏模式状态
     * @return 0:关闭,1:开启
     */
    abstract fun getGameModeOption():Int?

    abstract fun isVideoPlaying(): Boolean?

}
