/*
 * Implements the music calls in two ways. Calls that have an INUI12Collection counterpart pass
 * their arguments through unchanged. The others build key-value pairs and go through report, which
 * puts the pairs into a map and sends it to DataAllocation under the given
 * MusicSituationCategoryEnum entry with the Batch strategy. The only state is the context and one
 * INUI12Collection.
 */
package com.pelraren.userbehavior.collection.musicsituation

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory.MusicSituationCategoryEnum
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.userbehavior.collection.inui.INUI12Collection

/**
 * Music events under MusicSituationCategoryEnum, Batch. INUI12Collection already reports most of
 * them there and is handed those; the session, theme change and the older overloads are reported
 * here.
 */
class MusicSituationCollection(private val context: Context) : IMusicSituationCollection {
    /**
     * Created once from the same context and used by every call that does not go through report.
     */
    private val inui12 = INUI12Collection(context)

    /**
     * The key is curr_theme, taken from the snake_case parameter name.
     */
    @Deprecated("已有同名新接口")
    override fun musicEnter(trigger: String?, curr_theme: String?) =
        report(MusicSituationCategoryEnum.MusicEnter, "trigger" to trigger, "curr_theme" to curr_theme)

    override fun musicEnter(trigger: String?, currTheme: String?, sessionId: String?) =
        inui12.MusicEnter(trigger, currTheme, sessionId)

    /**
     * A null time is put into the map as a null value; nothing is dropped here.
     */
    override fun musicSession(session_id: String?, time: Int?) =
        report(MusicSituationCategoryEnum.MusicSession, "session_id" to session_id, "time" to time)

    /**
     * The key is playlist in lower case, although the parameter is named playList.
     */
    @Deprecated("已有同名新接口")
    override fun playMusic(title: String?, playList: String?, source: String?) =
        report(MusicSituationCategoryEnum.PlayMusic, "title" to title, "playlist" to playList, "source" to source)

    override fun playMusic(sessionId: String?, title: String?, playlist: String?, source: String?) =
        inui12.PlayMusic(sessionId, title, playlist, source)

    /**
     * The previous theme goes out under the key pre_theme.
     */
    override fun changeTheme(prevTheme: String?, currTheme: String?) =
        report(MusicSituationCategoryEnum.ChangeTheme, "pre_theme" to prevTheme, "curr_theme" to currTheme)

    override fun topicSelect(topicName: String?, sessionId: String?, action: String?) =
        inui12.MusicTopicSelect(topicName, sessionId, action)

    override fun topicOperation(topicName: String?, sessionId: String?, action: String?, title: String?) =
        inui12.MusicTopicOp(topicName, sessionId, action, title)

    override fun musicOperation(sessionId: String?, title: String?, action: String?) =
        inui12.MusicOp(sessionId, title, action)

    override fun searchQuery(queryKey: String?, resultsList: List<String>?) =
        inui12.MusicSearchQuery(queryKey, resultsList)

    override fun searchResultClick(fromQueryKey: String?, resultType: String?, title: String?, artist: String?, resultLength: Int, rank: Int) =
        inui12.MusicSearchResultClick(fromQueryKey, resultType, title, artist, resultLength, rank)

    /**
     * Spreads the pairs into a new mutable map. Keys keep the order of the arguments, a repeated
     * key keeps its last value, and null values stay in the map. For example, ("title" to "A",
     * "source" to null) gives a two-entry map whose source entry is null.
     */
    private fun report(category: MusicSituationCategoryEnum, vararg values: Pair<String, Any?>) {
        DataAllocation.report(context, category, mutableMapOf(*values), IStrategy.Strategy.Batch)
    }
}
