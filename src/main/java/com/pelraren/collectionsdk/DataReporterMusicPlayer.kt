package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.entity.MusicEntity
import com.pelraren.userbehavior.collection.app.IAppCollection
import com.pelraren.userbehavior.collection.app.MusicPlayerCollection

/**
 * DataReporter.musicPlayer: forwards to a MusicPlayerCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterMusicPlayer : IAppCollection.IMusicPlayer {
    private val delegate: MusicPlayerCollection?
        get() = ContextManager.context?.let { MusicPlayerCollection(it) }

    override fun init(mode: String?, priority: Int, type: Int) {
        delegate?.init(mode, priority, type)
    }

    override fun cevent(entity: MusicEntity?) {
        delegate?.cevent(entity)
    }
}
