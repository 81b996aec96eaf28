package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.artmode.ArtModeCollection
import com.pelraren.userbehavior.collection.artmode.IArtModeCollection

/**
 * DataReporter.artMode: forwards to an ArtModeCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterArtMode : IArtModeCollection {
    private val delegate: ArtModeCollection?
        get() = ContextManager.context?.let { ArtModeCollection(it) }

    override fun playInfo(cid: String?, rid: String?, url: String?, type: String?, describe: String?) {
        delegate?.playInfo(cid, rid, url, type, describe)
    }

    override fun playInfo(json: String?) {
        delegate?.playInfo(json)
    }
}
