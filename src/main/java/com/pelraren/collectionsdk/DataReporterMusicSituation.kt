/*
 * Relays music-situation events to a MusicSituationCollection made from the current context for
 * each call, and drops them when no context is set. Each overloaded method maps one to one onto
 * the delegate overload with the same parameter list, so the caller's choice of overload decides
 * which delegate method runs. This object adds no session id or default values of its own.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.musicsituation.IMusicSituationCollection
import com.pelraren.userbehavior.collection.musicsituation.MusicSituationCollection

/**
 * DataReporter.musicSituation: forwards to a MusicSituationCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterMusicSituation : IMusicSituationCollection {
    /**
     * Built anew on every read; nothing from an earlier event is kept on this object.
     */
    private val delegate: MusicSituationCollection?
        get() = ContextManager.context?.let { MusicSituationCollection(it) }

    override fun musicEnter(trigger: String?, curr_theme: String?) {
        delegate?.musicEnter(trigger, curr_theme)
    }

    override fun musicEnter(trigger: String?, currTheme: String?, sessionId: String?) {
        delegate?.musicEnter(trigger, currTheme, sessionId)
    }

    /**
     * time is Int?, so a missing duration is passed on as null rather than being turned into zero.
     */
    override fun musicSession(session_id: String?, time: Int?) {
        delegate?.musicSession(session_id, time)
    }

    override fun playMusic(title: String?, playList: String?, source: String?) {
        delegate?.playMusic(title, playList, source)
    }

    override fun playMusic(sessionId: String?, title: String?, playlist: String?, source: String?) {
        delegate?.playMusic(sessionId, title, playlist, source)
    }

    override fun changeTheme(prevTheme: String?, currTheme: String?) {
        delegate?.changeTheme(prevTheme, currTheme)
    }

    override fun topicSelect(topicName: String?, sessionId: String?, action: String?) {
        delegate?.topicSelect(topicName, sessionId, action)
    }

    override fun topicOperation(topicName: String?, sessionId: String?, action: String?, title: String?) {
        delegate?.topicOperation(topicName, sessionId, action, title)
    }

    override fun musicOperation(sessionId: String?, title: String?, action: String?) {
        delegate?.musicOperation(sessionId, title, action)
    }

    override fun searchQuery(queryKey: String?, resultsList: List<String>?) {
        delegate?.searchQuery(queryKey, resultsList)
    }

    /**
     * resultLength and rank are plain Int and cannot be null. A caller with no rank must still
     * pass a number, which is forwarded without any range check.
     */
    override fun searchResultClick(
        fromQueryKey: String?,
        resultType: String?,
        title: String?,
        artist: String?,
        resultLength: Int,
        rank: Int
    ) {
        delegate?.searchResultClick(fromQueryKey, resultType, title, artist, resultLength, rank)
    }
}
