/*
 * Scene download, install and switch calls. The one-argument switch is deprecated in favour of the
 * form that names both scenes.
 */
package com.pelraren.userbehavior.collection.scene

interface ISceneCollection {
    fun sceneDownload(action: String?, status: Int?)
    fun sceneInstall(action: String?, status: Int?)
    @Deprecated("使用新的sceneSwitch")
    fun sceneSwitch(action: String?)
    fun sceneSwitch(action: String?, fromScene: String?, toScene: String?)
}
