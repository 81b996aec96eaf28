package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.app.IAppCollection
import com.pelraren.userbehavior.collection.app.ResourceManagerCollection
import com.pelraren.userbehavior.entity.app.FileceventNewUI

/**
 * DataReporter.resourceManager: forwards to a ResourceManagerCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterResourceManager : IAppCollection.IResourceManager {
    private val delegate: ResourceManagerCollection?
        get() = ContextManager.context?.let { ResourceManagerCollection(it) }

    override fun fileCEvent(fileceventNewUI: FileceventNewUI?) {
        delegate?.fileCEvent(fileceventNewUI)
    }
}
