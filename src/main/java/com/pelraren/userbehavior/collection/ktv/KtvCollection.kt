/*
 * Builds parameter maps for the ktv events and passes them to DataAllocation.report under
 * KMusicCategoryEnum categories. Both ktvEnter overloads report the same KtvEnter category. The
 * one-argument form sends only trigger and goes through RxUtils.io without an explicit strategy.
 * The two-argument form and the other methods call report directly on the calling thread with the
 * Batch strategy.
 */
package com.pelraren.userbehavior.collection.ktv

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.strategy.IStrategy
import com.pelraren.commondr.util.RxUtils
import io.reactivex.functions.Consumer

class KtvCollection(private val context: Context) : IKtvCollection {
    override fun ktvEnter(trigger: String?) {
        // Reported on the io scheduler with the default strategy
        RxUtils.io(Consumer {
            val params = mutableMapOf<String, Any?>(
                "trigger" to trigger
            )
            DataAllocation.report(
                context,
                ICategory.KMusicCategoryEnum.KtvEnter, params
            )
        })
    }

    override fun ktvEnter(trigger: String?, session_id: String?) {
        val params = mutableMapOf<String, Any?>(
            "trigger" to trigger,
            "session_id" to session_id
        )
        DataAllocation.report(context, ICategory.KMusicCategoryEnum.KtvEnter, params, IStrategy.Strategy.Batch)
    }

    /**
     * time is a non-null Int, so a session always carries a number, and sessionId is written under
     * the snake_case key session_id.
     */
    override fun ktvSession(sessionId: String?, time: Int) {
        val params = mutableMapOf<String, Any?>(
            "session_id" to sessionId,
            "time" to time
        )
        DataAllocation.report(
            context,
            ICategory.KMusicCategoryEnum.KtvSession, params, IStrategy.Strategy.Batch
        )
    }

    override fun ktvClick(
        sessionId: String?,
        uri: String?,
        page: String?,
        id: String?,
        nonChangbaButton: String?
    ) {
        // Camel-case parameters are mapped to snake_case keys here, so renaming a parameter does
        // not change the keys that are reported.
        val params = mutableMapOf<String, Any?>(
            "session_id" to sessionId,
            "uri" to uri,
            "page" to page,
            "id" to id,
            "non_changba_button" to nonChangbaButton
        )
        DataAllocation.report(
            context,
            ICategory.KMusicCategoryEnum.KtvClick, params, IStrategy.Strategy.Batch
        )
    }
}
