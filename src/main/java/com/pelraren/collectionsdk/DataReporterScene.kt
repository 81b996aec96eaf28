package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.scene.ISceneCollection
import com.pelraren.userbehavior.collection.scene.SceneCollection

/**
 * DataReporter.scene: forwards to a SceneCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterScene : ISceneCollection {
    private val delegate: SceneCollection?
        get() = ContextManager.context?.let { SceneCollection(it) }

    override fun sceneDownload(action: String?, status: Int?) {
        delegate?.sceneDownload(action, status)
    }

    override fun sceneInstall(action: String?, status: Int?) {
        delegate?.sceneInstall(action, status)
    }

    override fun sceneSwitch(action: String?) {
        delegate?.sceneSwitch(action)
    }

    override fun sceneSwitch(action: String?, fromScene: String?, toScene: String?) {
        delegate?.sceneSwitch(action, fromScene, toScene)
    }
}
