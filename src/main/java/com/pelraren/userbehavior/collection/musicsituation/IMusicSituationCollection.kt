/*
 * Music event reporting calls. Two of them keep an older overload alongside a newer one that adds
 * a session id, and MusicSituationCollection reports the older forms itself.
 */
package com.pelraren.userbehavior.collection.musicsituation

interface IMusicSituationCollection {
    /**
     * Callers should move to the overload below, which adds a session id.
     */
    @Deprecated("已有同名新接口")
    fun musicEnter(trigger: String?, curr_theme: String?)
    fun musicEnter(trigger: String?, currTheme: String?, sessionId: String?)
    fun musicSession(session_id: String?, time: Int?)
    /**
     * Replaced by the four-argument form, which takes the session id first.
     */
    @Deprecated("已有同名新接口")
    fun playMusic(title: String?, playList: String?, source: String?)
    fun playMusic(sessionId: String?, title: String?, playlist: String?, source: String?)
    fun changeTheme(prevTheme: String?, currTheme: String?)
    fun topicSelect(topicName: String?, sessionId: String?, action: String?)
    fun topicOperation(topicName: String?, sessionId: String?, action: String?, title: String?)
    fun musicOperation(sessionId: String?, title: String?, action: String?)
    /**
     * The search results arrive as a list of strings, and the list may be null.
     */
    fun searchQuery(queryKey: String?, resultsList: List<String>?)
    fun searchResultClick(fromQueryKey: String?, resultType: String?, title: String?, artist: String?, resultLength: Int, rank: Int)
}
