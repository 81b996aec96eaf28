/*
 * Passes local player events unchanged to a LocalPlayerCollection that is built from the current
 * context on each call, and drops them silently when there is no context. It stores nothing, so
 * calls may come in any order and from any caller.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.app.IAppCollection
import com.pelraren.userbehavior.collection.app.LocalPlayerCollection
import com.pelraren.userbehavior.entity.app.ChangePlayerSetting
import com.pelraren.userbehavior.entity.app.PlayerLaunch

/**
 * DataReporter.localPlayer: forwards to a LocalPlayerCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterLocalPlayer : IAppCollection.ILocalPlayer {
    /**
     * Computed on every access, so each forward uses a fresh LocalPlayerCollection and whatever
     * context is current at that moment.
     */
    private val delegate: LocalPlayerCollection?
        get() = ContextManager.context?.let { LocalPlayerCollection(it) }

    override fun play(fileType: String?) {
        delegate?.play(fileType)
    }

    override fun playerCodecError(stream: String?) {
        delegate?.playerCodecError(stream)
    }

    override fun changePlayerSetting(changePlayerSetting: ChangePlayerSetting?) {
        delegate?.changePlayerSetting(changePlayerSetting)
    }

    override fun playerLaunch(playerLaunch: PlayerLaunch?) {
        delegate?.playerLaunch(playerLaunch)
    }

    override fun playerPlaybackEvent(session_id: String?, action: String?) {
        delegate?.playerPlaybackEvent(session_id, action)
    }

    override fun playerSubtitleLoad(sub_file_name: String?) {
        delegate?.playerSubtitleLoad(sub_file_name)
    }

    /**
     * from and to are plain strings forwarded as given; the two positions are not parsed or
     * compared here.
     */
    override fun playerPositionChange(from: String?, to: String?) {
        delegate?.playerPositionChange(from, to)
    }

    override fun playerSubtitleTimeSync(from: String?, to: String?) {
        delegate?.playerSubtitleTimeSync(from, to)
    }
}
